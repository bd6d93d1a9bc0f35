/*
 * Loads one complaint by the id passed from the list screen and fills five text views with its
 * venue name, content, member name, phone and creation time. start() triggers a single GET, and
 * onSuccess parses the raw body with Gson.
 */
package com.evletix.erpleader.module.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.bean.VIPComplaintsDetaisBean;
import com.evletix.erpleader.utils.SpUtils;
import com.google.gson.Gson;

public class VIPComplaintsDetailsActivity extends BaseActivity{

    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_tel)
    TextView tvVipTel;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_vipcomplaints_details;
    }

    @Override
    protected void start() {
        setTitle("投诉详情");
        postData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void postData(){
        // The list screen stores the id as a string extra; it is read back as a string and
        // inserted as a path segment.
        String id = getIntent().getStringExtra("id");
        // Uses the same access token source as the list request, read from SpUtils under "tooken".
        OkHttpManager.get("https://api.erp-service.example/business/complaints/"+id+"?accesstoken=" + SpUtils.getInstance().getString("tooken", null), this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                Log.d("TAG",s);
                // The whole body is mapped to VIPComplaintsDetaisBean, and every field shown below
                // is read from its data object.
                VIPComplaintsDetaisBean dataBean = new Gson().fromJson(s,VIPComplaintsDetaisBean.class);
                tvName.setText(dataBean.getData().getVenue_name());
                tvContent.setText(dataBean.getData().getContent());
                // Member name and phone get fixed prefixes. The creation time below is shown as
                // received, whereas the list screen formats it.
                tvVipName.setText("会员："+dataBean.getData().getUser_name());
                tvVipTel.setText("联系电话："+dataBean.getData().getPhone());
                tvVipTime.setText(dataBean.getData().getCreated_at());
            }
        });
    }
}
