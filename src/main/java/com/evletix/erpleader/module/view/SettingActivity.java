/*
 * Settings screen whose rows open the about and feedback screens, start a Bugly upgrade check, or
 * sign out after confirmation. Signing out removes the stored login state and token, finishes the
 * main and settings screens through ActivityStack, and opens the login screen.
 */
package com.evletix.erpleader.module.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.utils.ActivityStack;
import com.evletix.erpleader.utils.SpUtils;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseActivity {


    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void start() {
        setTitle("设置");
    }

    @OnClick({R.id.ll_aboutOur, R.id.ll_check_version, R.id.ll_fade_back, R.id.btn_sign_out})
    public void view(View v) {
        switch (v.getId()) {
            case R.id.ll_aboutOur:
                startActivity(new Intent(this, AboutOurActivity.class));
                break;
            case R.id.ll_fade_back:
                startActivity(new Intent(this, FadeBackActivity.class));
                break;
            case R.id.ll_check_version:
                // Bugly's Beta module runs the version check and shows any upgrade prompt itself.
                Beta.checkUpgrade();
                break;
            case R.id.btn_sign_out:
                // The dialog is not cancelable, so the back key and outside taps do nothing and
                // only the two buttons close it.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.dia_title)
                        .setMessage("是否退出登录？")
                        .setCancelable(false)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            // Empty handler: the button click alone dismisses the dialog.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SpUtils instance = SpUtils.getInstance();
                                // Both keys are removed, so neither the login flag nor the
                                // "tooken" value that SellInfoListActivity puts into request URLs
                                // survives.
                                instance.remove("loginState");
                                instance.remove("tooken");

                                ActivityStack.get().finishActivity(MainActivity.class);
                                ActivityStack.get().finishActivity(SettingActivity.class);
                                // The login screen is started from this activity's context after
                                // both screens have been asked to finish.
                                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            }
                        }).show();
                break;
        }
    }
}
