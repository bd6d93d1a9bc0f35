/*
 * Screen for writing a comment on an approval; the item's id comes from the intent extra "id".
 * Pressing the toolbar button trims the text and shows a toast if it is empty. Otherwise it posts
 * the id and the content as form fields with the stored token. A reply with code 1 and non-null
 * data closes the screen, a null parse shows the network error, and any other reply shows the
 * server's message.
 */
package com.evletix.erpleader.module.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.bean.DisSuccessBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.UIUtils;

import java.util.HashMap;

/**
 * 描述：点评审批
 */

public class DisActivity extends BaseActivity {

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_dis;
    }

    @Override
    protected void start() {
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("保存");
        tvToolbarMenu.setOnClickListener(mClickListener);
        // Read once in start; postDisContent sends it unchanged as the "id" form field.
        mId = UIUtils.getStr4Intent(this, "id");
    }

    String mId;
    @BindView(R.id.et_content)
    EditText mEtContent;

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Trimming makes input that is only whitespace count as empty, so no request is sent
            // for it.
            String content = mEtContent.getText().toString().trim();
            if (TextUtils.isEmpty(content))
                showToast("请先输入内容");
            else
                postDisContent(content);
        }
    };

    private void postDisContent(String content) {
        showDia();
        // Form body with exactly two fields, "id" and "content"; the token goes in the URL query,
        // not the body.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mId);
        map.put("content", content);
        OkHttpManager.postForm("https://api.fitness-erp.example/business/approval/comment?accesstoken=" +
                        SpUtils.getInstance().getString("tooken", null), map,
                        this, new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(String s) {
                        cancelDia();
                        checkToken(s);
                        DisSuccessBean bean = ParseUtils.parseJson(s, DisSuccessBean.class);
                        // Null means the reply could not be parsed; the screen stays open so the
                        // text can be sent again.
                        if (bean == null) {
                            showToast(R.string.net_error);
                        } else if (bean.getCode() == 1 && bean.getData() != null) {
                            showToast("没有相关数据");
                            close();
                        } else {
                            showToast(bean.getMessage());
                        }
                    }
                });
    }
}
