/*
 * Shows one membership card's details. start() sets the title, calls postData() and attaches the
 * click listeners. postData() fetches the card by the "id" intent extra, stores the Gson-parsed
 * result in cardsDetailBean and calls bindData() to fill the text views. The section rows open
 * further detail screens, each given cardsDetailBean.getData() under the "data" extra, and the
 * contract row opens a web view with the deal content. The two action buttons send the trimmed
 * note and a status code of 2 or 3 as a form POST keyed by the "ids" extra, then toast the
 * server's message; both requests append the access token read from SpUtils.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.bean.CardsDetailBean;
import com.evletix.erpleader.module.view.bean.DisSuccessBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.StringUtil;
import com.google.gson.Gson;

import java.util.HashMap;

public class CardsDetailsActivity extends BaseActivity {
    /**
     * The view fields below are filled through ButterKnife.bind in onCreate and stay null until
     * then. They have no access modifier so the binding class in the same package can assign them.
     */
    @BindView(R.id.tv_1_left)
    TextView tv1Left;
    @BindView(R.id.tv_1_right)
    TextView tv1Right;
    @BindView(R.id.tv_2_left)
    TextView tv2Left;
    @BindView(R.id.tv_2_right)
    TextView tv2Right;
    @BindView(R.id.tv_3_left)
    TextView tv3Left;
    @BindView(R.id.tv_3_right)
    TextView tv3Right;
    @BindView(R.id.rl_all_1)
    RelativeLayout rlAll1;
    @BindView(R.id.tv_4_left)
    TextView tv4Left;
    @BindView(R.id.tv_4_right)
    TextView tv4Right;
    @BindView(R.id.tv_5_left)
    TextView tv5Left;
    @BindView(R.id.tv_5_right)
    TextView tv5Right;
    @BindView(R.id.tv_9_left)
    TextView tv9Left;
    @BindView(R.id.tv_9_right)
    TextView tv9Right;
    @BindView(R.id.rl_all_2)
    RelativeLayout rlAll2;
    @BindView(R.id.tv_12_left)
    TextView tv12Left;
    @BindView(R.id.tv_12_right)
    TextView tv12Right;
    @BindView(R.id.rl_all_3)
    RelativeLayout rlAll3;
    @BindView(R.id.tv_14_left)
    TextView tv14Left;
    @BindView(R.id.tv_14_right)
    TextView tv14Right;
    @BindView(R.id.tv_15_left)
    TextView tv15Left;
    @BindView(R.id.tv_15_right)
    TextView tv15Right;
    @BindView(R.id.rl_all_4)
    RelativeLayout rlAll4;
    @BindView(R.id.tv_18_left)
    TextView tv18Left;
    @BindView(R.id.tv_18_right)
    TextView tv18Right;
    @BindView(R.id.rl_all_5)
    RelativeLayout rlAll5;
    @BindView(R.id.tv_19_left)
    TextView tv19Left;
    @BindView(R.id.tv_19_right)
    TextView tv19Right;
    @BindView(R.id.tv_20_left)
    TextView tv20Left;
    @BindView(R.id.tv_20_right)
    TextView tv20Right;
    @BindView(R.id.tv_21_left)
    TextView tv21Left;
    @BindView(R.id.tv_21_right)
    TextView tv21Right;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.rl_hetong)
    RelativeLayout rlHetong;
    @BindView(R.id.et_content)
    EditText etContent;
    /**
     * Null until the detail GET succeeds. Every row click listener checks it and ignores taps
     * while it is null, and bindData reads all its values from it.
     */
    CardsDetailBean cardsDetailBean;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent mainComponent) {
        // A plain BasePresenter is enough because both requests go straight through OkHttpManager
        // from this activity.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_card_details_main;
    }

    @Override
    protected void start() {

        setTitle("会员卡详情");

        postData();


        // Rows 1 to 5 share one pattern: ignore the tap until the details have loaded, then start
        // the matching detail activity with the card's DataBean under the "data" extra.
        rlAll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardsDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(CardsDetailsActivity.this, CardsDetail_Basic_Activity.class);
                intent.putExtra("data", cardsDetailBean.getData());

                startActivity(intent);
            }
        });

        rlAll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardsDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(CardsDetailsActivity.this, CardsDetail_Out_Activity.class);
                intent.putExtra("data", cardsDetailBean.getData());
                startActivity(intent);
            }
        });

        rlAll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardsDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(CardsDetailsActivity.this, CardsDetail_Universal_Activity.class);
                intent.putExtra("data", cardsDetailBean.getData());
                startActivity(intent);
            }
        });

        rlAll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardsDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(CardsDetailsActivity.this, CardsDetail_Group_Activity.class);
                intent.putExtra("data", cardsDetailBean.getData());
                startActivity(intent);
            }
        });

        rlAll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardsDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(CardsDetailsActivity.this, CardsDetail_Private_Activity.class);
                intent.putExtra("data", cardsDetailBean.getData());
                startActivity(intent);

            }
        });


        // The contract row passes only the deal field of the data, plus a fixed title for the web
        // view screen.
        rlHetong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardsDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(CardsDetailsActivity.this, BaseWebViewActivity.class);
                intent.putExtra("data", cardsDetailBean.getData().getDeal());
                intent.putExtra("title","合同详情");
                startActivity(intent);
            }
        });

        // Both action buttons send the same request and differ only in the status value, 2 here
        // and 3 below. Unlike the rows, they do not wait for the card details to load.
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postState(2);

            }
        });

        tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                postState(3);
            }
        });
    }


    /**
     * Shows the loading dialog, then GETs the card. The "id" extra goes into the path and the
     * stored token goes into the accesstoken query parameter.
     */
    private void postData() {
        showDia();

        Log.d("TAG","https://api.fitness-erp.example/business/categories/" + getIntent().getStringExtra("id"));

        OkHttpManager.get("https://api.fitness-erp.example/business/categories/" + getIntent().getStringExtra("id") + "?accesstoken="
                + SpUtils.getInstance().getString("tooken", null), this
                , new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onCompleted() {
                        // Dismisses the dialog that postData opened with showDia.
                        super.onCompleted();
                        cancelDia();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.d("TAG",s);

                        // Replaces any earlier bean, so from then on the click listeners pass the
                        // newest data. bindData must come after this assignment because it reads
                        // the field.
                        cardsDetailBean = new Gson().fromJson(s, CardsDetailBean.class);

                        bindData();
                    }
                });
    }


    /**
     * Copies fields of the loaded DataBean into the text views. The first four groups each sit in
     * their own try block, so an exception in one group is printed and the later groups are still
     * set. The statements after those groups have no such guard.
     */
    private void bindData() {
        final CardsDetailBean.DataBean dataBean = cardsDetailBean.getData();
        try {
            tv1Left.setText("名称：" + dataBean.getCard_name());
            tv1Right.setText("类型：" + int2Str(dataBean.getCard_type()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tv2Left.setText("有效期：" + dataBean.getDuration() + "天");
            tv2Right.setText("激活期限：" + dataBean.getActive_time() + "天");
            tv3Left.setText("更多");
            tv3Right.setText(">");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The price shows a range only when both min and max are non-empty: min "100" and max
            // "300" give 100-300 followed by the yuan unit. If either is missing, it falls back to
            // the sell price, and if that is also empty, to the placeholder text.
            if (StringUtil.isNullOrEmpty(dataBean.getMin_price()) || StringUtil.isNullOrEmpty(dataBean.getMax_price())) {
                if (StringUtil.isNullOrEmpty(dataBean.getSell_price())) {
                    tv4Left.setText("售价：暂无");

                } else {
                    tv4Left.setText("售价：" + dataBean.getSell_price() + "元");

                }
            } else {
                tv4Left.setText("售价：" + dataBean.getMin_price() + "-" + dataBean.getMax_price() + "元");

            }


            // The offer price follows the same rule without a range: a non-empty value is shown
            // with the yuan unit, otherwise the placeholder.
            if (StringUtil.isNullOrEmpty(dataBean.getOffer_price())) {
                tv4Right.setText("优惠价：暂无");
            } else {
                tv4Right.setText("优惠价：" + dataBean.getOffer_price() + "元");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            tv5Left.setText("普通续费：" + dataBean.getOrdinary_renewal() + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Fixed row labels, each with a > marker; they need no card data.
        tv9Left.setText("售卖场馆");
        tv9Right.setText(">");
        tv12Left.setText("通用场馆");
        tv12Right.setText(">");
        tv15Left.setText("团课套餐");
        tv15Right.setText(">");
        tv18Left.setText("绑定私教课");
        tv18Right.setText(">");


        // The transfer count is concatenated into text before the empty check, and the minimum
        // leave days below are handled the same way.
        if (StringUtil.isNullOrEmpty("" + dataBean.getTransfer_number())) {
            tv19Left.setText("转让次数：暂无");
        } else {
            tv19Left.setText("转让次数：" + dataBean.getTransfer_number());

        }

        // The transfer price, total leave days and minimum leave days each show their value with a
        // unit when non-empty, or the placeholder text otherwise.
        if (StringUtil.isNullOrEmpty(dataBean.getTransfer_price())) {
            tv19Right.setText("转让金额：暂无");
        } else {
            tv19Right.setText("转让金额：" + dataBean.getTransfer_price() + "元");

        }


        if (StringUtil.isNullOrEmpty(dataBean.getLeave_total_days())) {
            tv20Left.setText("请假总天数：暂无");
        } else {
            tv20Left.setText("请假总天数：" + dataBean.getLeave_total_days() + "天");

        }


        if (StringUtil.isNullOrEmpty("" + dataBean.getLeave_least_Days())) {
            tv20Right.setText("每次最低天数：暂无");
        } else {
            tv20Right.setText("每次最低天数：" + dataBean.getLeave_least_Days() + "天");

        }

        // The contract title is a fixed string, not taken from the loaded data.
        tv21Left.setText("卡的合同：《通用版尊爵卡会员入会协议 》");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields after super.onCreate. The views must already be in the window
        // for the lookups to find them.
        ButterKnife.bind(this);
    }

    /**
     * Maps the card type code to a label. Codes 1, 2 and 3 each get their own label, while 4 and
     * any other value, including 0, all get the same fourth label.
     */
    private String int2Str(int num) {

        return num == 1 ? "瑜伽" : (
                num == 2 ? "健身" : (
                        num == 3 ? "舞蹈" : (
                                num == 4 ? "综合" : "综合"
                        ))
        );
    }

    /**
     * Maps a level code to a label: 2 gives VIP, and every other value gives the ordinary label.
     */
    private String level2Str(int num) {

        return num == 1 ? "普通" : (
                num == 2 ? "VIP" : "普通"
        );
    }

    /**
     * Returns the trimmed note from the input box. A note of only spaces becomes empty, which
     * makes postState leave out the describe field.
     */
    public String getDisText() {
        return etContent.getText().toString().trim();
    }

    /**
     * Sends the status change for the "ids" extra, not the "id" used by postData, with the current
     * note, and passes this activity as the request tag.
     */
    private void postState(int type) {
        postState(type,
                getDisText(), getIntent().getStringExtra("ids")
                , this, new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(String s) throws Exception {

                        // A null parse result shows the network error string. Otherwise the
                        // server's message is toasted whatever the code or data, so the user sees
                        // the outcome only through that message text.
                        DisSuccessBean disSuccessBean = ParseUtils.parseJson(s, DisSuccessBean.class);
                        if (disSuccessBean == null) {
                            showToast(R.string.net_error);
                        } else if (disSuccessBean.getCode() == 1) {
                            if (disSuccessBean.getData() != null) {
                                showToast(disSuccessBean.getMessage());
                            } else {
                                showToast(disSuccessBean.getMessage());
                            }
                        } else {
                            showToast(disSuccessBean.getMessage());
                        }

                    }
                }
        );

    }

    /**
     * Builds the form body: id is always sent, status as decimal text, and describe only when
     * non-empty. For example, status 3 with note "ok" sends id, describe=ok and status=3 to the
     * approval endpoint, with the stored token in the query string.
     */
    public void postState(int status, String describe, String id, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);

        if (!TextUtils.isEmpty(describe)) {
            params.put("describe", describe);
        }
        params.put("status", String.valueOf(status));
        OkHttpManager.postForm("https://api.fitness-erp.example/business/approval/details?accesstoken=" + SpUtils.getInstance().getString("tooken", null), params, tag, onResponse);
    }


}
