/*
 * Menu screen with no presenter work of its own: start sets a fixed title, and tile clicks open
 * chart screens.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;

public class SellInfoActivity extends BaseActivity {


    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // A plain BasePresenter satisfies the base class contract; nothing is injected.
        return new BasePresenter<BaseContract.View>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sell_info;
    }

    @Override
    protected void start() {
        setTitle("销售统计");
    }


    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four})
    public void onViewClicked(View view) {
        // All four tiles are bound to this method, but only ll_one (ChartHBarActivity) and
        // ll_three (ChartHPieActivity) have a case in the switch.
        switch (view.getId()) {
            case R.id.ll_one:
                startActivity(new Intent(SellInfoActivity.this, ChartHBarActivity.class));
                break;
            case R.id.ll_three:
                startActivity(new Intent(SellInfoActivity.this, ChartHPieActivity.class));
                break;
        }
    }
}
