/*
 * Shared edit screen for either the name or the signature, chosen by the intent's int extra type.
 * A value of 1 or 2 sets the matching title and label; any other value leaves them as the layout
 * defines. The current value is shown as the hint, and the toolbar menu text becomes a visible
 * save action. That action hands off to the injected presenter, which can read the choice and the
 * typed text back through getType and getMsg.
 */
package com.evletix.erpleader.module.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.AlertNameSignatureContract;
import com.evletix.erpleader.utils.UIUtils;

import javax.inject.Inject;

public class AlertNameSignatureActivity extends BaseActivity implements AlertNameSignatureContract.View {
    @Inject
    AlertNameSignatureContract.Presenter alertNameSignaturePresenter;
    @BindView(R.id.tv_alertTitle)
    TextView tvAlertTitle;
    @BindView(R.id.et_msg)
    EditText editText;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_alert_name_signature;
    }

    @Override
    protected void start() {
        if (getType() == 1) {
            setTitle("更改姓名");
            tvAlertTitle.setText("修改姓名：");
        } else if (getType() == 2) {
            setTitle("更改签名");
            tvAlertTitle.setText("修改签名：");
        }
        editText.setHint(UIUtils.getStr4Intent(this, "msg"));
        tvToolbarMenu.setText("保存");
        tvToolbarMenu.setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // inject must run before the field is returned; otherwise alertNameSignaturePresenter
        // would still be null here.
        build.inject(this);
        return alertNameSignaturePresenter;
    }


    @Override
    public int getType() {
        // Reads the intent on every call rather than caching, so start and the presenter see the
        // same value.
        return UIUtils.getInt4Intent(this, "type");
    }

    @Override
    public String getMsg() {
        return editText.getText().toString();
    }

    @OnClick(R.id.tv_toolbarMenu)
    public void viewClick() {
        alertNameSignaturePresenter.saveMsg();
    }
}
