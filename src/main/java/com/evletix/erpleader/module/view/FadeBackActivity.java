/*
 * Feedback screen: shows the typed length out of 200 as the user types. On submit it posts the
 * trimmed text as the form field content to AllUrl.POST_FADEBACK, with the stored token appended
 * to the URL. A progress dialog shows while waiting and is closed on both the success and the
 * failure path. A reply with code 1 closes the screen, any other only shows the server's message.
 */
package com.evletix.erpleader.module.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.AllUrl;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.bean.BaseBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FadeBackActivity extends BaseActivity {

    @BindView(R.id.et_fadeBack)
    EditText etFadeBack;
    @BindView(R.id.tv_numWord)
    TextView tvNumWord;

    /**
     * A plain BasePresenter, whose lifecycle methods do nothing, as all work here is in the
     * activity.
     */
    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_fade_back;
    }

    @Override
    protected void start() {
        setTitle("意见反馈");
        etFadeBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Untrimmed length, so spaces count here though submit trims; typing 12 characters
                // shows "12/200".
                tvNumWord.setText(s.length() + "/200");
            }
        });
    }

    @OnClick(R.id.btn_submit)
    void viewClick() {
        String content = etFadeBack.getText().toString().trim();
        // Whitespace-only text trims to empty and sends nothing.
        if (TextUtils.isEmpty(content)) {
            showToast("请先输入内容");
            return;
        }
        showDia();
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        // The activity is the tag, so OkHttpManager.cancel(this) drops this request and its
        // answer.
        OkHttpManager.postForm(AllUrl.POST_FADEBACK + SpUtils.getInstance().getString("tooken", null), map,
                this, new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        // analyseResult runs first for every 2xx answer, so the dialog closes
                        // before parsing.
                        cancelDia();
                        return result;
                    }

                    @Override
                    public void onSuccess(String s) {
                        checkToken(s);
                        BaseBean bean = ParseUtils.parseJson(s, BaseBean.class);
                        if (bean == null) {
                            showToast(R.string.net_error);
                        } else {
                            showToast(bean.getMessage());
                            // Any other code only shows the message; the screen and its text stay.
                            if (bean.getCode() == 1) {
                                close();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg, String url) {
                        // super logs and shows net_error; this path also covers exceptions thrown
                        // in onSuccess.
                        super.onFailed(code, msg, url);
                        cancelDia();
                    }
                });
    }
}
