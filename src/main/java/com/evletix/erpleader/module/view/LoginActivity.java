/*
 * Login screen that serves as the view side of LoginContract. The presenter comes from Dagger in
 * injectPresenter, and the login button calls presenter.login. The presenter reads the entered
 * credentials through getName and getPswd, and toMain moves on to the main screen.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.LoginContract;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginContract.View {

  @Inject
  LoginContract.Presenter presenter;

  @BindView(R.id.et_userName)
  EditText etUserName;
  @BindView(R.id.et_pwd)
  EditText etPwd;


  @Override
  protected BaseContract.Presenter injectPresenter(MainComponent build) {
    // Injection must run before the field is returned, otherwise the base class would receive
    // null.
    build.inject(this);
    return presenter;
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_login;
  }

  @Override
  protected void start() {

  }

  @Override
  public String getName() {
    // Returns the raw field text without trimming or validation.
    return etUserName.getText().toString();
  }

  @Override
  public String getPswd() {
    return etPwd.getText().toString();
  }

  @Override
  public void toMain() {
    startActivity(new Intent(this, MainActivity.class));
    // The main screen is started first, then this screen is closed.
    close();
  }


  @OnClick({R.id.tv_forgetPwd, R.id.btn_login})
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_forgetPwd: //忘记密码?
        startActivity(new Intent(this, ForgetPwdActivity.class));
        break;
      case R.id.btn_login:
        presenter.login();
        break;
    }
  }


}
