/*
 * Screen that sets its title and shows the version string from UIUtils.getVersion in the bound
 * version TextView; it has no request or presenter logic of its own.
 */
package com.evletix.erpleader.module.view;

import android.widget.TextView;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.utils.UIUtils;

public class AboutOurActivity extends BaseActivity {


    @BindView(R.id.tv_versionNumber)
    TextView tvVersionNumber;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_about_our;
    }

    @Override
    protected void start() {
        setTitle("关于我们");
        // The version text is read each time start runs, so it always matches the installed build.
        tvVersionNumber.setText("版本" + UIUtils.getVersion());
    }

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // A plain BasePresenter satisfies the base class contract, since this screen makes no
        // requests.
        return new BasePresenter<>();
    }
}
