/*
 * injectPresenter has Dagger fill splashContract through build.inject and hands the presenter to
 * BaseActivity. start() does nothing. Each of the two navigation callbacks starts its target
 * activity and then calls close().
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.SplashContract;

import javax.inject.Inject;

/**
 * Launcher: its presenter opens the main screen after a saved login, the login screen otherwise.
 */
public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashContract.Presenter splashContract;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // Injection must come first; otherwise the field is still null when it is returned.
        build.inject(this);
        return splashContract;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void start() {

    }

    @Override
    public void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        close();
    }

    @Override
    public void toMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        close();
    }
}
