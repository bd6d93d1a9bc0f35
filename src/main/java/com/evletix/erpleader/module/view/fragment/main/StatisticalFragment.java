/*
 * Shows a business summary for the venues: a header with four totals and a ranked list of groups,
 * for a day, week or month period or for one picked date, optionally limited to one venue. start()
 * wires up the tabs, pull-to-refresh, the date picker and the venue drop-down, and each of these
 * ends in postData. postData clears the list, sends a GET with the stored token and the filters,
 * then fills beanList and the header through bindData. The fields type, venue_id, start, end and
 * isFilter carry the current filter between these callbacks.
 */
package com.evletix.erpleader.module.view.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.utils.DateUtil;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatisticalFragment extends BaseFragment {

    @BindView(R.id.tv_toolbarMenu)
    TextView tvToolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_toolbarMsg)
    TextView tvToolbarMsg;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    Unbinder unbinder;
    @BindView(R.id.iv_toolbarMenu)
    ImageView ivToolbarMenu;
    @BindView(R.id.iv_toolbarBack)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Created in initView over beanList; postData reads its header layout, so it must exist before
     * the first request.
     */
    BaseQuickAdapter adapter;
    TextView tvOne, tvTwo, tv_three,tv_four;
    LinearLayout ll_one, ll_two, ll_three,ll_four;
    PopupWindow pop;
    /**
     * An empty string means no venue filter; a venue picked in the popup sets it to that venue's
     * id, and it stays set for all later requests.
     */
    String venue_id = "";
    /**
     * Period code sent as the type parameter; checkIndex keeps it in step with the selected tab:
     * "d", "w" or "m".
     */
    String type = "d";
    /**
     * The list adapter shows this list directly, so postData changes its contents in place and
     * then notifies the adapter instead of replacing it.
     */
    List<CountBean.GroupRankBean> beanList = new ArrayList<>();
    /**
     * The date picker sets this to true just before it selects tab 0, and onCompleted clears it;
     * while it is true, the tab listener sends no request of its own.
     */
    boolean isFilter = false;//是否过滤

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_statistical;
    }

    /**
     * Window bounds in seconds, set by the date picker; they are only sent in the picker's own
     * request, never by tabs or refresh.
     */
    String start = "", end = "";

    @Override
    protected void start() {
        // Load-more is turned off because postData always fetches the whole list in one request.
        srLayout.setEnableLoadmore(false);
        // The tabs are added before the selection listener is registered, so selecting the first
        // added tab does not send a request; the first load comes from the postData call at the
        // end of start().
        tabLayout.addTab(tabLayout.newTab().setText("日"));
        tabLayout.addTab(tabLayout.newTab().setText("周"));
        tabLayout.addTab(tabLayout.newTab().setText("月"));

        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarTitle.setText("I LOVE SPORTS");
        tvToolbarMsg.setVisibility(View.VISIBLE);
        tvToolbarMsg.setText(App.venue_name);

//向下的三角图片监听
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the venue list, and postCg then opens it as a drop-down popup.
                postCg();
            }
        });

        ivToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePiker();
            }

        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // checkIndex runs first, so the request below uses the period of the tab just
                // chosen.
                checkIndex(tab.getPosition());
                // Skipped when the date picker selected the tab, so that only the picker's
                // start/end request is sent.
                if (!isFilter) {
                    postData("&type=" + type);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads the current period and venue; any picked date window is not
                // sent again.
                postData("&type=" + type);
            }
        });

        // initView has to run before postData, which hides and shows the adapter's header.
        initView();
        postData("&type=" + type);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Maps tab positions 0, 1 and 2 to "d", "w" and "m"; any other position leaves type unchanged.
     */
    private void checkIndex(int position) {
        switch (position) {
            case 0:
                type = "d";
                break;
            case 1:
                type = "w";
                break;
            case 2:
                type = "m";
                break;

            default:
                break;
        }
    }

    /**
     * params is a query fragment beginning with "&" that is appended after the token, e.g.
     * "&type=w" or "&start=...&end=...".
     */
    private void postData(String params) {
        showDia();
        // Clears the rows and hides the header while loading, so old figures are not shown; if the
        // reply code is not 1, they stay hidden.
        beanList.clear();
        adapter.getHeaderLayout().setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        // For example, "&type=w" with venue_id "12" becomes "&type=w&venue_id=12".
        if (!TextUtils.isEmpty(venue_id)) {
            params = params + "&venue_id=" + venue_id;
        }
        // The log line masks the token; the real request below reads it from SpUtils under the key
        // "tooken".
        Log.d("TAG", "https://api.venue-erp.example/business/count/index/?accesstoken=***" + params);
        OkHttpManager.get("https://api.venue-erp.example/business/count/index/?accesstoken=" + SpUtils
                .getInstance().getString("tooken", null) + params, getActivity(), new OkHttpManager
                .OnResponse<String>() {

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops the loading dialog and the refresh indicator, and clears isFilter so that
                // later tab taps send requests again.
                cancelDia();
                srLayout.finishRefresh();
                if (isFilter) {
                    isFilter = false;
                }
            }

            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String result) {
                Log.d("TAG", result);
                CountBean countBean = new Gson().fromJson(result, CountBean.class);
                // Only code 1 fills the screen; any other code leaves the list empty and the
                // header hidden, and shows the no-data toast.
                if (countBean.getCode() == 1) {
                    adapter.getHeaderLayout().setVisibility(View.VISIBLE);
                    // beanList is the adapter's backing list, so replacing its rows and notifying
                    // refreshes the rows.
                    beanList.clear();
                    beanList.addAll(countBean.getData().getGroup_rank());
                    adapter.notifyDataSetChanged();

                    bindData(countBean);
                    // An empty ranking still shows the header totals, along with the no-data
                    // toast.
                    if (countBean.getData().getGroup_rank().size() == 0) {
                        Toast.makeText(mActivity, "暂无相关数据", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(mActivity, "暂无相关数据", Toast.LENGTH_SHORT).show();
                }


            }

        });
    }


    private void initView() {
        adapter = new BaseQuickAdapter<CountBean.GroupRankBean, BaseViewHolder>(R.layout
                .item_tongji_list, beanList) {
            @Override
            protected void convert(BaseViewHolder helper, CountBean.GroupRankBean item) {
                // Fills one ranking row from a group: its member count, class count, position
                // number and name.
                helper.setText(R.id.tv_num1, item.getMember_num());
                helper.setText(R.id.tv_num2, item.getClass_num());
                // The header takes adapter position 0, so the first group row shows 1, the second
                // 2, and so on.
                helper.setText(R.id.tv_index,helper.getPosition()+"");
                helper.setText(R.id.tv_content, item.getName());
            }
        };
        // Inflated without a parent; the text views are kept in fields so that bindData can fill
        // them after each request.
        View mHeadView = View.inflate(getActivity(), R.layout.item_statistical_headview, null);
        tvOne = mHeadView.findViewById(R.id.tv_one);
        tvTwo = mHeadView.findViewById(R.id.tv_two);
        tv_three = mHeadView.findViewById(R.id.tv_three);
        tv_four = mHeadView.findViewById(R.id.tv_four);
        ll_four = mHeadView.findViewById(R.id.ll_four);
        ll_one = mHeadView.findViewById(R.id.ll_one);
        ll_two = mHeadView.findViewById(R.id.ll_two);
        ll_three = mHeadView.findViewById(R.id.ll_three);
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ll_one opens ChartBarActivity, and ll_two and ll_three both open
                // ChartHBarActivity; only ll_three adds the extra flag 1.
                startActivity(new Intent(mActivity, ChartBarActivity.class));
            }
        });
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, ChartHBarActivity.class));
            }
        });
        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intents = new Intent(mActivity, ChartHBarActivity.class);
                intents.putExtra("flag", 1);
                startActivity(intents);
            }
        });
        ll_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // postData toggles this header through getHeaderLayout, so it is added once here, before
        // the adapter is attached.
        adapter.addHeaderView(mHeadView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.setAdapter(adapter);
    }

    /**
     * Writes the four header totals; the sales total is divided by 10000 and shown with two
     * decimals.
     */
    private void bindData(CountBean countBean) {
        try {
            tvOne.setText(countBean.getData().getEntry_count() + "");
            DecimalFormat fnum = new DecimalFormat("##0.00");
            // For example, sale_count "123456" gives 12.3456, which is shown as "12.35". A null or
            // non-numeric value throws here, and the catch then skips the last two fields, which
            // keep their old text.
            tvTwo.setText(fnum.format(Float.parseFloat(countBean.getData().getSale_count()) / 10000) + "");
            tv_three.setText(countBean.getData().getPrivate_count() + "");
            tv_four.setText(countBean.getData().getFeedback_count() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new full-screen popup of venues on each call and stores it in pop so that its click
     * handlers can close it; list is final because the item click reads it.
     */
    private void bindEventsPop(final List<SelectCGBean.DataBean> list) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_listview_main, null);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT, false);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.lv_listview);
        View v_view = view.findViewById(R.id.v_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration
                .VERTICAL));
        listView.setLayoutManager(manager);

        BaseQuickAdapter<SelectCGBean.DataBean, BaseViewHolder> adapter = new
                BaseQuickAdapter<SelectCGBean.DataBean, BaseViewHolder>(R.layout.item_pp_tv, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, SelectCGBean.DataBean item) {
                        helper.setText(R.id.tv_content, item.getName());
                    }
                };
        listView.setAdapter(adapter);


        // A tap on v_view closes the popup.
        v_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });


        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The popup adapter has no header, so position indexes list directly.
                tvToolbarMsg.setText(list.get(position).getName());
                venue_id = list.get(position).getId() + "";
                // If another tab was selected, select() runs the tab listener, which sets type
                // back to "d" and sends a request. Either way, the request below uses "d" with the
                // new venue_id.
                tabLayout.getTabAt(0).select();
                postData("&type=" + type);
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }

            }
        });
        // With a background drawable, outside touch enabled and focus on, a touch outside the
        // window closes it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Drops the popup down from just below vLine.
        pop.showAsDropDown(vLine, 0, 0);

    }

    /**
     * 选择时间控件
     */

    private void showTimePiker() {
        String[] day = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
        List<String> dayList = Arrays.asList(day);    //每个月的天数
        List<List> listRun = new ArrayList<>();//润年每月天数
        List<List> listNoRun = new ArrayList<>();//平年每月天数
        //判断每个月的天数
        for (int j = 0; j < 12; j++) {
            // Month indexes start at 0, so 0, 2, 4, 6, 7, 9 and 11 are the 31-day months. Each
            // sublist is a view over the same dayList.
            if (j == 0 || j == 2 || j == 4 || j == 6 || j == 7 || j == 9 || j == 11) {
                listRun.add(dayList.subList(0, 31));
                listNoRun.add(dayList.subList(0, 31));
            }
            if (j == 1) {
                listRun.add(dayList.subList(0, 29));//润年的2月
                listNoRun.add(dayList.subList(0, 28));//平年的2月
            }
            if (j == 3 || j == 5 || j == 8 || j == 10) {
                listRun.add(dayList.subList(0, 30));
                listNoRun.add(dayList.subList(0, 30));
            }

        }
        List<List<List>> listAll = new ArrayList<>();//年月日
        List listYear = new ArrayList(); //年
        List listMon = new ArrayList(); //月
        List<List> listYearMon = new ArrayList<>(); //年月

        //月
        for (int i = 0; i < 12; i++) {
            listMon.add(i + 1);
        }

        //年月
        for (int i = 2017; i < 2020; i++) {
            if (i % 4 == 0) {
                listAll.add(listRun);//闰年的多一天2月
            } else {
                listAll.add(listNoRun);//平年的少一天
            }
            listYear.add(i);
            listYearMon.add(listMon);
        }
        //时间选择器
        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String dateStr = listYear.get(options1) + "-" + listYearMon.get(options1).get(option2) + "-" + listAll.get(options1).get(option2).get(options3);
                //开始时间是dateStr,结束时间是明天
                try {
                    start = Long.parseLong(DateUtil.dateToStamp(dateStr)) / 1000 + "";//以秒为单位
                    // end is start plus 86400 seconds, a one-day window. If the date does not
                    // parse, start and end keep their previous values, and the request below is
                    // still sent.
                    end = Long.parseLong(DateUtil.dateToStamp(dateStr)) / 1000 + 24 * 60 * 60 + "";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Set before the tab switch, so that the tab listener does not send a period
                // request as well.
                isFilter = true;//赋值表示通过过滤获取的日期

                tabLayout.getTabAt(0).select();
                postData("&start=" + start + "&end=" + end);
            }
        }).setContentTextSize(18)
                .setSubmitColor(Color.WHITE)
                .setLabels("年", "月", "日")
                .isDialog(false)
                .setLineSpacingMultiplier(4f)
                .build();
        //三级联动效果
        pvOptions.setPicker(listYear, listYearMon, listAll);
        pvOptions.show();
    }

    /**
     * Fetches the venues for the token and passes the parsed data to bindEventsPop, so each tap on
     * the arrow opens a new popup.
     */
    private void postCg() {
        OkHttpManager.get("https://api.venue-erp.example/business/organization/venues?accesstoken=" +
                SpUtils.getInstance().getString("tooken", null), getActivity(), new OkHttpManager
                .OnResponse<String>() {

            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                Log.d("TAG", s);
                SelectCGBean bean = ParseUtils.parseJson(s, SelectCGBean.class);
                bindEventsPop(bean.getData());

            }

        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the @BindView fields once the base class has built the root view;
        // before this they are null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed releases the bound view references; unbinder must
        // have been set in onCreateView.
        unbinder.unbind();
    }
}
