/*
 * Shows one employee's profile loaded from the server and opens editor screens for the department
 * and position rows. start wires pull-to-refresh to getData and triggers a refresh; onResume and a
 * matching event bus message also trigger refreshes, so the data reloads when the user comes back
 * from an editor. getData asks for the record named by the launching intent's "id" extra, parses
 * it into PersonBean and hands the data to initView, which fills the views and caches ids and
 * names in fields. onViewClicked reads only those cached fields, so the extras it sends depend on
 * a completed load.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.App;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.bean.PersonBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.UIUtils;
import com.evletix.erpleader.utils.glide.CenterInsideTransformation;
import com.evletix.erpleader.utils.glide.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EditPersonActivity extends BaseActivity {


    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rl_one)
    RelativeLayout mRlOne;
    @BindView(R.id.tv_bm)
    TextView mTvBm;
    @BindView(R.id.tv_hg)
    TextView mTvHg;
    @BindView(R.id.rl_two)
    RelativeLayout mRlTwo;

    /**
     * These fields are written only by initView from the last successful load and read back by
     * onViewClicked; before any load they hold null or 0.
     */
    String mPosition, mOrganization_id;

    int mCompany_id, mVenue_id;
    String mCompany_name, mVenue_name, mOrganization_name;
    int mId;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_person;
    }

    @Override
    protected void start() {
        setTitle("个人资料");
        // Both a user pull and autoRefresh end in getData; the refresh indicator is closed in
        // onSuccess.
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        srLayout.autoRefresh();

    }

    private void getData() {
        // The id comes from the intent's "id" extra and the access token from preferences under
        // the key "tooken". analyseResult returns the body unchanged, so onSuccess does the JSON
        // parsing itself.
        OkHttpManager.get("https://api.service.example/business/employees/" + UIUtils.getInt4Intent(this, "id") + "?accesstoken=" + SpUtils.getInstance().getString("tooken", null), this, new OkHttpManager.OnResponse<String>() {


            @Override
            public String analyseResult(String response) {
                return response;
            }

            @Override
            public void onSuccess(String response) {
                // The response may arrive after the views were unbound, so the layout is checked
                // before the indicator is stopped.
                if (srLayout != null) {
                    srLayout.finishRefresh();
                }
                // A null parse result shows the network error; a body that parses but has a code
                // other than 1, or no data, shows the no-data toast instead.
                PersonBean beans = ParseUtils.parseJson(response, PersonBean.class);
                if (beans != null) {
                    if (beans.getCode() == 1 && beans.getData() != null) {
                        initView(beans.getData());
                    } else {
                        showToast("没有相关数据");
                    }
                } else {
                    showToast(R.string.net_error);
                }

            }
        });
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only events with this code reload the profile, and only when their MsgEvent payload says
        // show; the cast assumes that payload type.
        if (eventCenter.getEventCode() == C.EventCode.B) {
            MsgEvent msgEvent = (MsgEvent) eventCenter.getData();
            if (msgEvent.isShow()) {
                srLayout.autoRefresh();
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, which picks up changes saved in
        // the editor screens.
        srLayout.autoRefresh();
    }

    private void initView(PersonBean.DataBean bean) {
        // Cache the values that onViewClicked forwards to the editor screens.
        mId = bean.getId();
        mPosition = bean.getPosition();
        mOrganization_id = bean.getOrganization_id();
        mCompany_id = bean.getCompany_id();
        mVenue_id = bean.getVenue_id();

        mCompany_name = bean.getCompany_name();
        mVenue_name = bean.getVenue_name();
        mOrganization_name = bean.getOrganization_name();


        // The avatar loads through the application context, is fitted center-inside and then
        // rounded with a 75 radius converted by px2dip; the round placeholder shows while loading
        // and on failure.
        Glide.with(App.get())
                .load(bean.getPic())//加载地址
                .bitmapTransform(new CenterInsideTransformation(App.get()),
                        new GlideRoundTransform(App.get(), UIUtils.px2dip(App.get(), 75f)))
                .placeholder(R.mipmap.place_round_holder)//占位图
                .error(R.mipmap.place_round_holder)//加载失败时显示的图片
                .into(mIvHead);
        mTvName.setText(bean.getName());
        mTvHg.setText(bean.getVenue_name());
        mTvBm.setText(bean.getOrganization_name());

        // An empty value shows the unknown label; a value of "1" shows male and any other number
        // shows female, so "2" or "0" both give female.
        if (TextUtils.isEmpty(bean.getSex())) {
            mTvSex.setText("未知");
        } else {
            if (Integer.parseInt(bean.getSex()) == 1) {
                mTvSex.setText("男");
            } else {
                mTvSex.setText("女");
            }

        }


    }


    @OnClick({R.id.rl_one, R.id.rl_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The department row sends the position as "flag", the employee id as "id" and the
            // organization id as the string extra "ids".
            case R.id.rl_one:
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("flag", mPosition);
                intent.putExtra("id", mId);
                intent.putExtra("ids", mOrganization_id);
                startActivity(intent);
                break;
            case R.id.rl_two:
                Intent positionIntent = new Intent(this, EditPositionActivity.class);
                positionIntent.putExtra("mCompany_name", mCompany_name);
                positionIntent.putExtra("mVenue_name", mVenue_name);
                positionIntent.putExtra("mOrganization_name", mOrganization_name);
                // Unlike the "ids" extra above, the position editor receives the organization id
                // parsed to an int.
                positionIntent.putExtra("mOrganization_id", Integer.parseInt(mOrganization_id));
                positionIntent.putExtra("mCompany_id", mCompany_id);
                positionIntent.putExtra("mVenue_id", mVenue_id);
                positionIntent.putExtra("id", mId);
                startActivity(positionIntent);
                break;
        }
    }
}
