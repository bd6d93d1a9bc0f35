/*
 * Shows one order's details. start reads the order passed in the intent under "data" and wires the
 * refund button, and every onResume requests that order's details over HTTP with the stored access
 * token. The JSON reply is parsed with Gson and each field is written into its TextView, with
 * three helpers turning numeric status and payment codes into labels. A progress dialog is shown
 * before the request and cancelled in onCompleted. Because the request runs on each resume, the
 * details are fetched again after returning from the refund screen.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.bean.OrderBean;
import com.evletix.erpleader.module.view.bean.OrderListBean;
import com.evletix.erpleader.utils.DateUtil;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_textview1)
    TextView tvTextview1;
    @BindView(R.id.tv_textview2)
    TextView tvTextview2;
    @BindView(R.id.tv_textview3)
    TextView tvTextview3;
    @BindView(R.id.tv_textview4)
    TextView tvTextview4;
    @BindView(R.id.tv_textview5)
    TextView tvTextview5;
    @BindView(R.id.tv_textview6)
    TextView tvTextview6;
    @BindView(R.id.tv_textview7)
    TextView tvTextview7;
    @BindView(R.id.tv_textview8)
    TextView tvTextview8;
    @BindView(R.id.tv_textview9)
    TextView tvTextview9;
    @BindView(R.id.tv_textview10)
    TextView tvTextview10;
    @BindView(R.id.tv_textview11)
    TextView tvTextview11;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_butt)
    TextView tvButt;



    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void start() {
        setTitle("订单详情");
        // dataBean has to be non-null, since both onResume and the refund button read its id.
        dataBean = (OrderListBean.DataBean) getIntent().getSerializableExtra("data");
        tvButt.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Intent intent = new Intent(OrderDetailsActivity.this,OrderRefundActivity.class);
                // Only the order id is passed on to the refund screen.
                intent.putExtra("orderid",dataBean.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after start on first display and again on every return to this screen, so the
        // status and button are reloaded each time.
        postData(dataBean.getId());
    }

    OrderListBean.DataBean dataBean ;
    /**
     * Maps status codes 1 to 6 to their labels; any other code gets the same label as code 1.
     */
    private String int2String(int i) {
        if(i==1){
            return "未付款";
        }else if(i==2){
            return "已付款";
        }else if(i==3){
            return "其他";
        }else if(i==4){
            return "申请退款中";
        }else if(i==5){
            return "申请通过";
        }else if(i==6){
            return "申请被拒绝";
        }

        return "未付款";
    }

    /**
     * Maps single payment mode codes 1 to 4; anything else gets the code-1 label.
     */
    private String int2String2(int pay_money_mode) {
        if(pay_money_mode==1){
            return "现金";
        }else  if(pay_money_mode==2){
            return "支付宝";
        }else  if(pay_money_mode==3){
            return "微信";
        }else  if(pay_money_mode==4){
            return "pos刷卡";
        }
        return "现金";
    }

    /**
     * Maps codes of split-payment entries; 1 to 3 and 5 to 9 have labels, and any other code, 4
     * included, gets the fallback label, the same text the catch below shows when parsing fails.
     */
    private String int2String3(int i) {
        if(i==1){
            return "现金";
        }else if(i==2){
            return "支付宝";
        }else if(i==3){
            return "微信";
        }else if(i==5){
            return "建设分期";
        }else if(i==6){
            return "广发分期";
        }else if(i==7){
            return "招行分期";
        }else if(i==8){
            return "借记卡";
        }else if(i==9){
            return "贷记卡";
        }
        return "未知";
    }

    private void postData(String orderid) {
        //订单详情
        showDia();
        // The access token is read from SpUtils under the key "tooken" and sent with the order id
        // as query parameters.
        OkHttpManager.get("https://api.service.example/business/order/details?accesstoken="+ SpUtils.getInstance().getString("tooken", null)+"&orderid="+orderid, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                // Passes the raw body through unchanged so onSuccess does the parsing.
                return result;
            }

            @Override
            public void onSuccess(String response) {
                System.out.print(response);
                OrderBean base = new Gson().fromJson(response, OrderBean.class);
                OrderBean.DataBean data = base.getData();
                try {
                    tvTextview1.setText(data.getNote());
                    // Status 1 turns the status text red; only status 2 makes the refund button
                    // visible, and any other status hides it.
                    if(data.getStatus()==1){
                        tvTextview2.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    }

                    if(data.getStatus()==2){
                        tvButt.setVisibility(View.VISIBLE);
                    }else {
                        tvButt.setVisibility(View.GONE);
                    }
                    tvTextview2.setText(int2String(data.getStatus()));
                    tvTextview3.setText(data.getTotal_price());
                    // Shows either the single mode when pay_money_mode is non-empty, or the first
                    // entry of the many_pay_mode JSON list as its label followed by its price,
                    // e.g. [{"type":"5","price":"100"}] gives the code-5 label then 100. A
                    // non-numeric code, a null list or an empty list falls into the catch and
                    // shows the unknown label.
                    try {

                        if(!StringUtil.isNullOrEmpty(data.getPay_money_mode())){
                            tvTextview4.setText(int2String2(Integer.parseInt(data.getPay_money_mode())));
                        }else{
                            Type listType = new TypeToken<LinkedList<priceBean>>() {
                            }.getType();
                            List<priceBean> list = new Gson().fromJson(data.getMany_pay_mode(), listType);
                            tvTextview4.setText(int2String3(Integer.parseInt(list.get(0).getType()) )+list.get(0).getPrice());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        tvTextview4.setText("未知");
                    }

                    tvTextview5.setText(data.getVenue_name());
                    tvTextview6.setText(data.getOrder_number());
                    tvTextview7.setText(data.getCard_name());
                    tvTextview8.setText(data.getMember_name());
                    tvTextview9.setText(data.getEmployee_name());
                    tvTextview10.setText(data.getPayee_name());
                    // pay_money_time is in seconds and is scaled to milliseconds for formatting;
                    // the 1000L keeps the product in long, so 1600000000 becomes 1600000000000
                    // without int overflow.
                    tvTextview11.setText(DateUtil.getDateToString(data.getPay_money_time()*1000L));
                    // A non-empty other_note follows the note label; null or empty shows the label
                    // with a placeholder.
                    if(!StringUtil.isNullOrEmpty(data.getOther_note())){
                        tvNote.setText("备注："+data.getOther_note());
                    }else{
                        tvNote.setText("备注：暂无");
                    }
                }catch (Exception e){
                    // An exception while filling views is only printed; fields already set stay as
                    // they are and later ones are left unchanged.
                    e.printStackTrace();
                }
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Closes the progress dialog opened by showDia at the start of postData.
                cancelDia();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields from this activity's window once super.onCreate has returned.
        ButterKnife.bind(this);
    }


    /**
     * Shape of one element of the many_pay_mode JSON array; Gson fills type and price by field
     * name as strings, and type is parsed to an int only when displayed.
     */
    public static class priceBean {

        private String type;
        private String price;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
