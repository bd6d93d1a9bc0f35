/*
 * Shows one employee's details fetched over HTTP. start wires the pull-to-refresh listener and
 * triggers a refresh; the refresh runs getData, and a good response is parsed into PersonBean and
 * copied into the views by initView. initView also caches the id, status and work time that the
 * click handlers forward to EditPersonActivity and EditActivity. An event-bus event with code A
 * and isShow set reloads the data.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.evletix.erpleader.utils.StringUtil;
import com.evletix.erpleader.utils.UIUtils;
import com.evletix.erpleader.utils.glide.CenterInsideTransformation;
import com.evletix.erpleader.utils.glide.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PersonActivity extends BaseActivity {

    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    /**
     * mId is read at click time, so it is the id from the latest successful load, or 0 before any
     * load has succeeded.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(PersonActivity.this, EditPersonActivity.class);
            intent.putExtra("id", mId);
            startActivity(intent);
        }
    };

    /**
     * Status code from the last load; it goes to EditActivity as "type" from the status row.
     */
    private int mStatus;
    private int mId;
    private String mWork_time;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // A bare BasePresenter, because this screen loads and parses its data itself in getData.
        return new BasePresenter();
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == C.EventCode.A) {
            MsgEvent msgEvent = (MsgEvent) eventCenter.getData();
            if (msgEvent.isShow()) {
                srLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void start() {
        setTitle("个人资料");
        // The listener is set before autoRefresh, so the refresh that autoRefresh starts reaches
        // getData.
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        srLayout.autoRefresh();
        findViewById(R.id.view_s).setOnClickListener(mClickListener);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_person;
    }

    private void getData() {
        String tooken = SpUtils.getInstance().getString("tooken", null);
        // The employee id comes from this activity's own "id" extra, and the token comes from
        // SpUtils under "tooken", with null if it is absent.
        String url = "https://api.backend.example/business/employees/" + UIUtils.getInt4Intent(this, "id") + "?accesstoken=" + tooken;
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                // The refresh indicator stops before parsing, so it stops even when the parse or
                // the data check fails.
                if (srLayout != null) {
                    srLayout.finishRefresh();
                }
                PersonBean beans = ParseUtils.parseJson(response, PersonBean.class);
                if (beans != null) {
                    // Only code 1 with non-null data fills the views; a parsed reply without them
                    // shows a no-data toast, and a reply that cannot be parsed shows the
                    // network-error toast.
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

    /**
     * Copies one employee into the views and caches mId, mWork_time and mStatus for the click
     * handlers.
     */
    private void initView(PersonBean.DataBean bean) {
        mId = bean.getId();
        Glide.with(App.get())
                .load(bean.getPic())
                .bitmapTransform(new CenterInsideTransformation(App.get()), new GlideRoundTransform(App.get(), UIUtils.px2dip(App.get(), 8f)))
                .placeholder(R.mipmap.place_holder)
                .error(R.mipmap.place_holder)
                .into(mIvHead);
        mTvName.setText(bean.getName());
        mTvContent.setText(bean.getPosition());
        mTvLocation.setText(bean.getVenue_name());
        // Missing or empty fields show a placeholder text instead of an empty view.
        if (!StringUtil.isNullOrEmpty(bean.getMobile())) {
            mTvPhone.setText(bean.getMobile());
        } else {
            mTvPhone.setText("暂无");
        }

        mWork_time = bean.getWork_time();
        if (!StringUtil.isNullOrEmpty(bean.getWork_time())) {
            // The work time gets a year suffix, so "5" shows as "5年".
            mTvTime.setText(bean.getWork_time() + "年");
        } else {
            mTvTime.setText("暂无");
        }

        mStatus = bean.getStatus();
        // Codes 1 to 5 each map to a label; any other code leaves the current status text
        // unchanged.
        switch (mStatus) {
            case 1:
                mTvState.setText("在职");
                break;
            case 2:
                mTvState.setText("离职");
                break;
            case 3:
                mTvState.setText("调岗");
                break;
            case 4:
                mTvState.setText("全职");
                break;
            case 5:
                mTvState.setText("兼职");
                break;
            default:
                break;
        }
    }


    /**
     * Both rows open EditActivity. The status row sends the status code and the current label; the
     * work-time row sends type 0, a fixed prompt and the cached work time. The employee id is
     * added on every path, the default one included.
     */
    @OnClick({R.id.ll_content, R.id.rl_two})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, EditActivity.class);
        switch (view.getId()) {
            case R.id.ll_content:
                intent.putExtra("type", mStatus);
                intent.putExtra("flag", mTvState.getText().toString().trim());
                break;
            case R.id.rl_two:
                intent.putExtra("flag", "修改从业年限：");
                intent.putExtra("type", 0);
                intent.putExtra("time", mWork_time);
                break;
            default:
                break;
        }

        intent.putExtra("id", mId);
        startActivity(intent);
    }
}
