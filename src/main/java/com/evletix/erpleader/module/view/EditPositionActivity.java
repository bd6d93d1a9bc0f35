/*
 * View half of an MVP screen for picking a company, venue and department, with the presenter
 * injected by Dagger and handed to BaseActivity. Clicks on the three text rows and the toolbar
 * save item go to the presenter, which calls back through setGsText, setHgText, setBmText,
 * notifyView, showPP and disPP. The bottom popup is built on the first showPP, and its adapter
 * wraps the list field itself, so notifyView updates the content in place and item clicks read the
 * id and name from that same list. While the popup is shown the window is dimmed to 0.5 alpha, and
 * onDismiss restores it to 1.
 */
package com.evletix.erpleader.module.view;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.EditPositionContract;
import com.evletix.erpleader.module.view.adapter.EditPositionAdapter;
import com.evletix.erpleader.module.view.bean.StaffBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

    public class EditPositionActivity extends BaseActivity implements PopupWindow.OnDismissListener, EditPositionContract.View {

    @Inject
    EditPositionContract.Presenter presenter;
    @BindView(R.id.tv_gs)
    TextView mTvGs;
    @BindView(R.id.tv_hg)
    TextView mTvHg;
    @BindView(R.id.tv_bm)
    TextView mTvBm;
    PopupWindow mPopupWindow;
    private EditPositionAdapter mAdapter;
    private RecyclerView mRvContent;


    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // inject must run before the return, or BaseActivity would receive a null presenter.
        build.inject(this);
        return presenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit_position;
    }

    @Override
    protected void start() {
        // tvToolbarMenu belongs to BaseActivity's toolbar; here it becomes the save action.
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("保存");
        tvToolbarMenu.setOnClickListener(mClickListener);

    }


    private void initPPView() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentview = inflater.inflate(R.layout.popup_photo, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        // Full width and only as tall as its content; the inflated root's own layout params are
        // ignored because it was inflated without a parent.
        mPopupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup receive key events, which the back key handler below relies on.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        // A transparent background drawable is what lets touches outside dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key closes only the popup and consumes the event, so the activity stays
                // open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        // The adapter shares the list field rather than a copy; field initializers run at
        // construction, so list is already non-null here.
        mAdapter = new EditPositionAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mAdapter);
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    @OnClick({R.id.tv_gs, R.id.tv_hg, R.id.tv_bm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gs:
                presenter.clickGs();
                break;
            case R.id.tv_hg:
                presenter.clickHg();
                break;
            case R.id.tv_bm:
                presenter.clickBm();
                break;
        }
    }


    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.clickSave();
        }
    };

    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Indexing list with the adapter position is valid because the adapter is backed by
            // the same list.
            presenter.itemClick(list.get(position).getId(), list.get(position).getName());

        }
    };
    private List<StaffBean.DataBean.ItemsBean> list = new ArrayList<>();


    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void setGsText(String companyName) {
        mTvGs.setText(companyName);
    }

    @Override
    public void setHgText(String venueName) {
        mTvHg.setText(venueName);
    }

    @Override
    public void setBmText(String organizationName) {
        mTvBm.setText(organizationName);
    }

    @Override
    public void notifyView(List<StaffBean.DataBean.ItemsBean> items) {
        // Refills the shared list in place instead of replacing it, so the adapter keeps seeing
        // it. Before the popup exists only the list changes, and initPPView picks it up later.
        if (list != null && list.size() > 0) {
            list.clear();
        }
        list.addAll(items);
        if (mPopupWindow != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showPP() {
        // The popup is built on first use and reused after that.
        if (mPopupWindow == null) {
            initPPView();
        }
        setBackgroundAlpha(0.5f);
        // mTvBm only supplies the window token; Gravity.BOTTOM with zero offsets places the popup
        // at the bottom of the window.
        mPopupWindow.showAtLocation(mTvBm, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
