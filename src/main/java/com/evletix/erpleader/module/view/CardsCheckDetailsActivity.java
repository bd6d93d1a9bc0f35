/*
 * Shows one approval: a header with the requester's details, a list of approval steps, and a
 * footer with the copied-to people. The injected presenter loads the data and handles approve and
 * reject, calling back through the contract methods here (notifyHeadView, notifyRv, notifyCc, the
 * visibility toggles and postDataFinish). Comment posting is done directly in this class. mId, set
 * when the header arrives, is shared by the linked-card button and the comment request. initRv
 * must run before initHeadView, because the header and footer are attached to the adapter that
 * initRv creates.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.CardsCheckDetailsContract;
import com.evletix.erpleader.module.view.bean.CardsCheckDetailsBean;
import com.evletix.erpleader.module.view.bean.DisSuccessBean;
import com.evletix.erpleader.utils.DateUtil;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CardsCheckDetailsActivity extends BaseActivity implements CardsCheckDetailsContract.View{

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_four)
    TextView mTvFour;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvState;
    private TextView mTvType;
    private TextView mTvNum;
    private TextView mTvLocation;
    private TextView mTvBm;
    private TextView mTvZw;
    private TextView mTvTime;
    private View mHeadView;
    private BaseQuickAdapter mAdapter;
    private List<CardsCheckDetailsBean.DataBean.DetailsBean> beanList = new ArrayList<>();
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.et_content)
    EditText mEtContent;
    private View mFootView;
    private TextView mTvContent;
    /**
     * Filled by build.inject in injectPresenter; it must be non-private for the members injector
     * to assign it.
     */
    @Inject
    CardsCheckDetailsContract.Presenter presenter;
    /**
     * Approval id from the header data; it stays null until notifyHeadView has run.
     */
    private String mId;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // Injection must happen before the field is returned, otherwise the base class would
        // receive null.
        build.inject(this);
        return presenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cards_details;
    }

    @Override
    protected void start() {
        setTitle("卡种审批详情");
        initRv();
        initHeadView();

    }

    private void initHeadView() {
        mHeadView = View.inflate(this,R.layout.item_cards_check_details_head,null);
        mFootView = View.inflate(this,R.layout.item_cards_check_details_foot,null);
        mIvHead = mHeadView.findViewById(R.id.iv_head);
        mTvName = mHeadView.findViewById(R.id.tv_name);
        mTvState = mHeadView.findViewById(R.id.tv_state);
        mTvType = mHeadView.findViewById(R.id.tv_type);
        mTvNum = mHeadView.findViewById(R.id.tv_num);
        mTvLocation = mHeadView.findViewById(R.id.tv_location);
        mTvBm = mHeadView.findViewById(R.id.tv_bm);
        mTvZw = mHeadView.findViewById(R.id.tv_zw);
        mTvTime = mHeadView.findViewById(R.id.tv_time);
        mTvContent = mFootView.findViewById(R.id.tv_content);
        // The header takes adapter position 0, so step rows start at position 1.
        mAdapter.addHeaderView(mHeadView);
        mAdapter.addFooterView(mFootView);
    }

    private void initRv() {
        mAdapter = new BaseQuickAdapter<CardsCheckDetailsBean.DataBean.DetailsBean,BaseViewHolder>(R.layout.item_cards_check_details,beanList) {
            @Override
            protected void convert(BaseViewHolder helper, final CardsCheckDetailsBean.DataBean.DetailsBean item) {
                Glide.with(mContext).load(item.getEmployee_pic()).placeholder(R.mipmap.place_holder).into((ImageView) helper.getView(R.id.iv_head));
                View viewOne = helper.getView(R.id.view_one);
                View viewTwo = helper.getView(R.id.view_two);
                // The first step is at position 1 because of the header, so its upper connector is
                // hidden; the last step sits at beanList.size(), e.g. position 3 of 3, so its
                // lower connector is hidden.
                viewOne.setVisibility(helper.getAdapterPosition()==1?View.GONE:View.VISIBLE);
                viewTwo.setVisibility(helper.getAdapterPosition()==beanList.size()?View.GONE:View.VISIBLE);
                helper.setText(R.id.tv_content,item.getDescribe());
                // create_at holds seconds, and appending "000" turns it into milliseconds, e.g.
                // "1500000000" becomes 1500000000000.
                helper.setText(R.id.tv_time, DateUtil.getDateToString(Long.parseLong(item.getCreate_at()+"000")));
                // Statuses 1 to 4 append a state label to the employee name; any other value
                // leaves tv_name as it was.
                switch (item.getStatus()) {
                    case 1:
                        helper.setText(R.id.tv_name,item.getEmployee_name()+"-审批中");
                        break;
                    case 2:
                        helper.setText(R.id.tv_name,item.getEmployee_name()+"-已通过");
                        break;
                    case 3:
                        helper.setText(R.id.tv_name,item.getEmployee_name()+"-已拒绝");
                        break;
                    case 4:
                        helper.setText(R.id.tv_name,item.getEmployee_name()+"-已撤销");
                        break;
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mAdapter);
    }

    /**
     * Replaces the step list; details must not be null, since addAll is called on it.
     */
    @Override
    public void notifyRv(List<CardsCheckDetailsBean.DataBean.DetailsBean> details){
        if (beanList!=null&&beanList.size()>0){
            beanList.clear();
        }
        // The received steps are serialised with Gson and logged under the tag "TAG".
        String s = new Gson().toJson(details);
        Log.d("TAG",s);
        beanList.addAll(details);
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void notifyCc(String cc){
        mTvContent.setText("抄送人："+cc);
    }

    @Override
    public void notifyHeadView(CardsCheckDetailsBean.DataBean data) {
        Glide.with(this).load(data.getCreate_pic()).placeholder(R.mipmap.place_holder).into(mIvHead);
        // Stores the id used later by the tv_one extras and the comment post.
        mId = data.getId();
        mTvName.setText(data.getCreate_name());
        switch (data.getStatus()) {
            case 1:
                mTvState.setText("审批中");
                break;
            case 2:
                mTvState.setText("已通过");
                break;
            case 3:
                mTvState.setText("已拒绝");
                break;
            case 4:
                mTvState.setText("已撤销");
                break;
        }
        mTvType.setText("审批类型："+data.getType_name());
        mTvNum.setText("审批标号："+data.getNumber());
        mTvLocation.setText("所在场馆："+data.getCreate_venue());
        mTvBm.setText("所在部门："+data.getCreate_organization());
        mTvZw.setText("所属职位："+data.getCreate_position());
        // Seconds are multiplied by 1000 to get milliseconds, the same conversion the step rows do
        // by appending "000".
        mTvTime.setText("发起时间："+DateUtil.getDateToString(Long.parseLong(data.getCreate_at())*1000));
    }

    @Override
    public void changedDisState(int visibility) {
        mTvFour.setVisibility(visibility);
    }

    @Override
    public void changedLLState(int visibility) {
        mLlContent.setVisibility(visibility);
    }

    @Override
    public void changedEtState(int visibility) {
        mEtContent.setVisibility(visibility);
    }

    @Override
    public String getDisText() {
        // Returns the trimmed comment text, so input made only of spaces becomes an empty string.
        return mEtContent.getText().toString().trim();
    }

    @Override
    public void postDataFinish() {
        Intent intent = new Intent();
        // Result code 1021 is set, but the list screen reloads on any result, so the value itself
        // is not checked there.
        setResult(1021,intent);
        finish();
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                Intent intent = new Intent(this, CardsDetailsActivity.class);
                // Forwards the "id2" extra from the list screen, the polymorphic id, as "id", and
                // this approval's id as "ids".
                intent.putExtra("id",getIntent().getStringExtra("id2"));
                intent.putExtra("ids",mId);
                startActivity(intent);
                break;
            case R.id.tv_two:
                presenter.consent();
                break;
            case R.id.tv_three:
                presenter.reject();
                break;
            case R.id.tv_four:
                // Sends the current comment text, even when it is empty.
                postDisContent(getDisText());
                break;
        }
    }

    private void postDisContent(String content) {
        // The progress dialog is dismissed in onSuccess.
        showDia();
        HashMap<String, String> map = new HashMap<>();
        // mId is null if the header has not loaded yet.
        map.put("id",mId);
        map.put("content",content);
        String url = "https://api.fitness-service.example/business/approval/comment?accesstoken="+ SpUtils.getInstance().getString("tooken", null);
        OkHttpManager.postForm(url, map, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                cancelDia();
                checkToken(s);
                DisSuccessBean bean = ParseUtils.parseJson(s, DisSuccessBean.class);
                if (bean!=null){
                    // Success requires both code 1 and a non-null data object; anything else shows
                    // the generic network error.
                    if (bean.getCode()==1&&bean.getData()!=null){
                        showToast(bean.getMessage());
                        close();
                    }else {
                        showToast(R.string.net_error);
                    }
                }else {
                    showToast(R.string.net_error);
                }
            }
        });
    }

}
