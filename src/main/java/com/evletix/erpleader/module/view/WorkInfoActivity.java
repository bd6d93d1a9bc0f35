/*
 * Shows the operations statistics menu and opens a chart screen for each of its three entries.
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

public class WorkInfoActivity extends BaseActivity {

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_work;
    }

    @Override
    protected void start() {
        setTitle("营运统计");
    }

    /**
     * Rows one and two both open ChartBarActivity, and an int extra "flag" of 1 is the only
     * difference between the two launches. Row three opens ChartPieActivity.
     */
    @OnClick({R.id.ll_one, R.id.ll_three, R.id.ll_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                startActivity(new Intent(WorkInfoActivity.this,ChartBarActivity.class));
                break;
            case R.id.ll_two:
                Intent intent = new Intent(WorkInfoActivity.this,ChartBarActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
                break;
            case R.id.ll_three:
                startActivity(new Intent(WorkInfoActivity.this,ChartPieActivity.class));
                break;
        }
    }
}
