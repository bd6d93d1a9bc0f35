/*
 * Shows a card's basic details (name, category, validity and activation period) from the
 * CardsDetailBean.DataBean passed in the "data" extra. The extra is required: if it is absent, the
 * first getter call throws. int2Str turns the numeric card type into a text label.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.view.bean.CardsDetailBean;

public class CardsDetail_Basic_Activity extends BaseActivity {
    @BindView(R.id.tv_1_left)
    TextView tv1Left;
    @BindView(R.id.tv_1_right)
    TextView tv1Right;
    @BindView(R.id.tv_2_left)
    TextView tv2Left;
    @BindView(R.id.tv_2_right)
    TextView tv2Right;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cardsdetail_basic;
    }

    @Override
    protected void start() {
        setTitle("基本详情");
        Intent intent = getIntent();
        // Cast of the serialisable extra; the caller must put a CardsDetailBean.DataBean under
        // "data".
        CardsDetailBean.DataBean dataBean = (CardsDetailBean.DataBean) intent.getSerializableExtra("data");
        tv1Left.setText("名称：" + dataBean.getCard_name());
        tv1Right.setText("类型：" + int2Str(dataBean.getCard_type()));
        tv2Left.setText("有效期：" + dataBean.getDuration());
        // The activation period is a count of days, so the day suffix is appended to the raw
        // number.
        tv2Right.setText("激活期限：" + dataBean.getActive_time() + "天");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Maps the codes 1 to 4 to fixed category labels; any other value, including 0, gives an empty
     * string, so only the "类型：" prefix is shown.
     */
    private String int2Str(int i) {
        if (i == 1) {
            return "瑜伽";
        } else if (i == 2) {
            return "健身";
        } else if (i == 3) {
            return "舞蹈";
        } else if (i == 4) {
            return "综合";
        }
        return "";
    }
}
