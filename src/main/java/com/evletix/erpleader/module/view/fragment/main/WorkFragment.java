/*
 * Shows the work menu: a title bar with the back button hidden and a set of tiles, each of which
 * opens a report or list screen. ButterKnife binds the views in onCreateView and sends a click on
 * any listed tile to onViewClicked, which picks the screen by view id. Some screens can be reached
 * from two tiles, which are told apart by a flag extra.
 */
package com.evletix.erpleader.module.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BaseFragment;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.view.CardsCheckActivity;
import com.evletix.erpleader.module.view.ChartBarActivity;
import com.evletix.erpleader.module.view.ChartHBarActivity;
import com.evletix.erpleader.module.view.ChartHPieActivity;
import com.evletix.erpleader.module.view.ChartPieActivity;
import com.evletix.erpleader.module.view.ChartYYActivity;
import com.evletix.erpleader.module.view.OrderListActivity;
import com.evletix.erpleader.module.view.RefundListActivity;
import com.evletix.erpleader.module.view.TopCardsActivity;
import com.evletix.erpleader.module.view.TopClassActivity;
import com.evletix.erpleader.module.view.TopSalesActivity;

public class WorkFragment extends BaseFragment {

    @BindView(R.id.iv_toolbarBack)
    ImageView ivToolbarBack;
    Unbinder unbinder;
    @BindView(R.id.tv_toolbarTitle)
    TextView tvToolbarTitle;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_work;
    }

    @Override
    protected void start() {
        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarTitle.setText("工作");
    }


    /**
     * Only the ids listed in this annotation reach the switch, so a new tile needs both an entry
     * here and a case below; an id without a case falls through to default and does nothing.
     */
    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_six, R.id.rl_seven, R.id.rl_eight, R.id.rl_tuikuan, R.id.rl_nine, R.id.rl_order, R.id.rl_ten, R.id.rl_one_s})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                startActivity(new Intent(mActivity,CardsCheckActivity.class));
                break;
            case R.id.rl_two:
                startActivity(new Intent(mActivity, ChartBarActivity.class));
                break;
            case R.id.rl_three:
                // rl_two and rl_three open the same ChartBarActivity; only rl_three adds the extra
                // flag 1.
                Intent intent = new Intent(mActivity, ChartBarActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
                break;
            case R.id.rl_four:
                startActivity(new Intent(mActivity, ChartPieActivity.class));
                break;
            case R.id.rl_five:
                startActivity(new Intent(mActivity, ChartHBarActivity.class));
                break;
            case R.id.rl_six:
                startActivity(new Intent(mActivity, ChartYYActivity.class));
                break;
            case R.id.rl_seven:
                startActivity(new Intent(mActivity, ChartHPieActivity.class));
                break;
            case R.id.rl_eight:
                startActivity(new Intent(mActivity, TopSalesActivity.class));
                break;
            case R.id.rl_tuikuan:
                startActivity(new Intent(mActivity, RefundListActivity.class));
                break;

            case R.id.rl_nine:
                startActivity(new Intent(mActivity, TopClassActivity.class));
                break;
            case R.id.rl_order:
                startActivity(new Intent(mActivity, OrderListActivity.class));
                break;
            case R.id.rl_one_s:
                startActivity(new Intent(mActivity, TopCardsActivity.class));
                break;
            case R.id.rl_ten:
                // rl_five and rl_ten both open ChartHBarActivity; only rl_ten adds flag 1.
                Intent intents = new Intent(mActivity, ChartHBarActivity.class);
                intents.putExtra("flag",1);
                startActivity(intents);
                break;
            default:
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields and the @OnClick wiring take effect here, after the base class has
        // created the root view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView() to release the bindings; it depends on unbinder
        // having been set in onCreateView.
        unbinder.unbind();
    }

}
