/*
 * Shows the week's business figures for the current venue: a header of four totals above a ranked
 * list of groups with their member and class numbers. The period is fixed to "&type=w"; start
 * prepares the list and requests it, and onResume requests it again. Each request sends the stored
 * access token, plus the venue when App.venue_id is set. A reply with code 1 goes to bindData,
 * which builds a fresh adapter and header from the reply.
 */
package com.evletix.erpleader.module.view.fragment.tongji;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.App;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BaseFragment;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.ChartBarActivity;
import com.evletix.erpleader.module.view.ChartHBarActivity;
import com.evletix.erpleader.module.view.bean.CountBean;
import com.evletix.erpleader.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;

public class WeekFragment extends BaseFragment {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    BaseQuickAdapter adapter;
    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        // Shares the day view's layout; only the requested period differs.
        return R.layout.fragment_tongji_day;
    }

    @Override
    protected void start() {
        // Only pull-to-refresh stays on, because the ranking arrives whole in one response.
        srLayout.setEnableLoadmore(false);

        LinearLayoutManager manager =new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        rvContent.setLayoutManager(manager);
        postData("&type=w");
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so figures are current after coming back from a chart screen.
        // Each reply rebuilds the list.
        postData("&type=w");
    }
    /**
     * Adds "&venue_id=" and the venue to params only when a venue is set. For example, "&type=w"
     * with venue 7 becomes "&type=w&venue_id=7"; a null or empty venue sends the period alone.
     */
    private void postData(String params) {
        String query="";
        if(!TextUtils.isEmpty(App.venue_id)){
            query=params+"&venue_id="+App.venue_id;
        }else{
            query=params;
        }

        // analyseResult returns the raw string unchanged for onSuccess to parse.
        OkHttpManager.get("https://api.gym-erp.example/business/count/index/?accesstoken="+ SpUtils.getInstance().getString("tooken",null)+query, getActivity(), new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String result) {
                CountBean countBean = new Gson().fromJson(result,CountBean.class);
                // Replies with any code other than 1 leave the list already on screen as it was.
                if(countBean.getCode()==1){
                    bindData(countBean);
                }
            }
        });
    }
    /**
     * Replaces the adapter on every call, inflating a new header and attaching its listeners again
     * for each response.
     */
    private void bindData(final CountBean countBean) {
        adapter = new BaseQuickAdapter<CountBean.GroupRankBean, BaseViewHolder>(R.layout.item_tongji_list,countBean.getData().getGroup_rank()) {
            @Override
            protected void convert(BaseViewHolder helper, CountBean.GroupRankBean item) {
                helper.setText(R.id.tv_num1,item.getMember_num());
                helper.setText(R.id.tv_num2,item.getClass_num());
                // Because the header holds adapter position 0, the first group row is numbered 1.
                helper.setText(R.id.tv_index,helper.getPosition()+"");
                helper.setText(R.id.tv_content,item.getName());
            }
        };
        View mHeadView = View.inflate(getActivity(), R.layout.item_statistical_headview, null);

        final TextView tvOne = (TextView) mHeadView.findViewById(R.id.tv_one);
        final TextView tvTwo = (TextView) mHeadView.findViewById(R.id.tv_two);
        final TextView tv_three = (TextView) mHeadView.findViewById(R.id.tv_three);
        final TextView tv_four = (TextView) mHeadView.findViewById(R.id.tv_four);
        LinearLayout ll_four = (LinearLayout) mHeadView.findViewById(R.id.ll_four);
        LinearLayout ll_one = (LinearLayout) mHeadView.findViewById(R.id.ll_one);
        LinearLayout ll_two = (LinearLayout) mHeadView.findViewById(R.id.ll_two);
        LinearLayout ll_three = (LinearLayout) mHeadView.findViewById(R.id.ll_three);
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ChartBarActivity.class);

                startActivity(intent);
            }
        });
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(mActivity, ChartHBarActivity.class));
            }
        });
        // Opens the horizontal bar screen like the second tile, but with the extra "flag" set to
        // 1.
        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intents = new Intent(mActivity, ChartHBarActivity.class);
                intents.putExtra("flag", 1);

                startActivity(intents);
            }
        });
        ll_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // One try covers all four totals. If the sale count fails to parse, the third and fourth
        // totals keep the layout's default text while the first already shows the new value.
        try {
            tvOne.setText(countBean.getData().getEntry_count()+"");
            DecimalFormat fnum  =   new DecimalFormat("##0.00");
            // Divides the sale count string by 10000 and formats it with two decimals: "123456"
            // shows "12.35", and "500" shows "0.05" because at least one integer digit is kept.
            tvTwo.setText(fnum.format(Float.parseFloat(countBean.getData().getSale_count())/10000)+"");
            tv_three.setText(countBean.getData().getPrivate_count()+"");
            tv_four.setText(countBean.getData().getFeedback_count()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.addHeaderView(mHeadView);
        // The new adapter replaces the previous list and its header.
        rvContent.setAdapter(adapter);
    }
}
