/*
 * Submits a refund request for the order whose id arrives as the "orderid" extra, using the reason
 * typed in etContent. The button checks both values, then posts them as a form with the stored
 * access token. It shows the server message and closes the screen when the reply code is 1.
 */
package com.evletix.erpleader.module.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.bean.BaseBean;
import com.evletix.erpleader.utils.SpUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class OrderRefundActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_butt)
    TextView tvButt;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return  new BasePresenter()
                ;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void start() {
        setTitle("申请退款");
        tvButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing order id also triggers the reason prompt, because both empty cases
                // share one toast.
                if (TextUtils.isEmpty(getContent()) || TextUtils.isEmpty(getOrderid()))
                    Toast.makeText(OrderRefundActivity.this,"请认真填写退款理由...",Toast.LENGTH_SHORT).show();
                else
                postData();
            }
        });
    }
    private void postData() {
        showDia();
        // The form fields orderid and refundNote carry the order id and the trimmed reason.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", getOrderid());
        map.put("refundNote", getContent());
        OkHttpManager.postForm( "https://api.service-host.example/business/order/apply-refund?accesstoken=" + SpUtils.getInstance().getString("tooken", null), map, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                System.out.print(s);
                BaseBean baseBean=new Gson().fromJson(s,BaseBean.class);
                // The message is shown whatever the code, so a failed request leaves the screen
                // open for another try.
                Toast.makeText(OrderRefundActivity.this,baseBean.getMessage(),Toast.LENGTH_SHORT).show();
                if (baseBean.getCode()==1){
                    finish();
                }
            }

            // The progress dialog opened in postData is closed here rather than in onSuccess.
            @Override
            public void onCompleted() {
                super.onCompleted();
                cancelDia();
            }
        });

    }

    protected String getOrderid() {
        return getIntent().getStringExtra("orderid");
    }
    /**
     * Trimmed, so a reason made only of spaces counts as empty.
     */
    protected String getContent() {
        return etContent.getText().toString().trim();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
