/*
 * Shows the signed-in user's profile screen with name, venue, signature and avatar, reloaded by
 * pull-to-refresh each time the fragment resumes. The refresh listener asks the injected presenter
 * for the profile, and the presenter answers through refresh, endRefresh and showMsgData.
 * showMsgData fills the views, keeps the profile and mobile number for later taps and copies the
 * venue id and name into App statics. Click handlers pass the stored profile or mobile number on
 * to the personal-center, change-mobile and change-password screens. An event with code
 * C.EventCode.C asking for an update reloads the profile.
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
import com.evletix.erpleader.base.App;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BaseFragment;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MineMsgEvent;
import com.evletix.erpleader.module.contract.MineContract;
import com.evletix.erpleader.module.view.AlertMobileActivity;
import com.evletix.erpleader.module.view.AlertPwdActivity;
import com.evletix.erpleader.module.view.PerCenterActivity;
import com.evletix.erpleader.module.view.SettingActivity;
import com.evletix.erpleader.module.view.bean.MineMsgBean;
import com.evletix.erpleader.utils.UIUtils;
import com.evletix.erpleader.utils.glide.CenterInsideTransformation;
import com.evletix.erpleader.utils.glide.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import javax.inject.Inject;

public class MineFragment extends BaseFragment implements MineContract.View {

    @BindView(R.id.iv_toolbarBack)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comName)
    TextView tvComName;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout swipeRefreshLayout;

    @Inject
    MineContract.Presenter presenter;

    /**
     * Set by showMsgData; it stays null until the first profile arrives, and that is what a tap on
     * the profile area passes on before then.
     */
    private MineMsgBean.DataBean mineMsg;

    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            presenter.getMyMessage();
        }
    };

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // Fills the presenter field before it is handed back, so the base class receives the
        // injected instance.
        build.inject(this);
        return presenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void start() {
        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarTitle.setText("我的");

        // Only pull-to-refresh is used on this screen; there is no paging.
        swipeRefreshLayout.setEnableLoadmore(false);
        swipeRefreshLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the edit screens reloads the profile.
        swipeRefreshLayout.autoRefresh();
    }

    @Override
    public void refresh() {
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            // Starts with no delay, and the guard keeps a refresh already in progress from being
            // restarted.
            swipeRefreshLayout.autoRefresh(0);
        }
    }

    @Override
    public void endRefresh() {
        if (swipeRefreshLayout != null) {
            // Ends the spinner and reports the refresh as successful.
            swipeRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void showMsgData(MineMsgBean.DataBean dataBean) {
        mineMsg = dataBean;
        mobile = dataBean.getMobile();
        tvName.setText(dataBean.getName());
        tvLocation.setText(dataBean.getVenue_name());
        tvWork.setText(dataBean.getSignature());
        // Concatenation turns the numeric id into text, e.g. 12 becomes "12"; these App statics
        // are global and overwritten on each load.
        App.venue_id = dataBean.getVenue_id() + "";
        App.venue_name = dataBean.getVenue_name();
        // Uses the application context, applies the center-inside then the rounded-corner
        // transform with a radius from px2dip of 8, and shows the placeholder while loading and on
        // error.
        Glide.with(App.get())
                .load(dataBean.getPic())
                .bitmapTransform(new CenterInsideTransformation(App.get()), new GlideRoundTransform(App.get(), UIUtils.px2dip(App.get(), 8.0F)))
                .placeholder(R.mipmap.place_holder)
                .error(R.mipmap.place_holder)
                .into(ivHead);

    }

    /**
     * Filled together with mineMsg in showMsgData and passed to the change-mobile and
     * change-password screens.
     */
    private String mobile;

    /**
     * One handler for four views; the switch on the view id picks the screen to open.
     */
    @OnClick({R.id.view_s, R.id.rl_alertMobile, R.id.rl_alertPwd, R.id.rl_setting})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.view_s:
                intent = new Intent(mActivity, PerCenterActivity.class);
                intent.putExtra("minMsg", mineMsg);
                startActivity(intent);
                break;
            case R.id.rl_alertMobile:
                intent = new Intent(mActivity, AlertMobileActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                break;
            case R.id.rl_alertPwd:
                intent = new Intent(mActivity, AlertPwdActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                break;
            case R.id.rl_setting:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;

        }
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // The base handler runs first; only code C is handled here, with its payload cast to
        // MineMsgEvent.
        if (eventCenter.getEventCode() == C.EventCode.C) {
            MineMsgEvent msgEvent = (MineMsgEvent) eventCenter.getData();
            if (msgEvent.isUpdateMsg()) {
                presenter.getMyMessage();
            }
        }
    }

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
