/*
 * View side of EditContract: clicks on save, on the content row and on popup items go to the
 * injected presenter. The presenter drives this screen back through setViewText, setEditEnable,
 * showPP, disPP, setEditText, setBeanList and getTime. The popup is built lazily over list.
 * Choosing an item passes its 1-based position and its text to the presenter and shows the text in
 * mTvContent.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.EditContract;
import com.evletix.erpleader.module.view.adapter.EditAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditActivity extends BaseActivity implements EditContract.View,
        PopupWindow.OnDismissListener {

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @Inject
    EditContract.Presenter presenter;
    PopupWindow mPopupWindow;
    RecyclerView mRvContent;
    private EditAdapter mAdapter;

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position + 1 gives the presenter a 1-based index; for example, the first row sends 1
            // together with list.get(0).
            presenter.itemClick(position + 1, list.get(position));
            mTvContent.setText(list.get(position));
        }
    };
    /**
     * Shared list backing the popup adapter; setBeanList replaces its contents in place.
     */
    private List<String> list = new ArrayList<>();

    /**
     * inject must run before presenter is returned, because the field stays null until the
     * component fills it.
     */
    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        build.inject(this);
        return presenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_edit;
    }

    @Override
    protected void start() {
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("保存");
        tvToolbarMenu.setOnClickListener(mClickListener);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.btnSaveClick();
        }
    };

    /**
     * Same popup setup as the other screens: it is focusable, closes on an outside touch or the
     * back key, and shows the strings from list.
     */
    private void initPPView() {
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentview = inflater.inflate(R.layout.popup_photo, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        contentview.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        mAdapter = new EditAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mAdapter);

        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    @OnClick(R.id.ll_content)
    public void onViewClicked() {
        presenter.editState();
    }

    @Override
    public void setViewText(String text) {
        mTvContent.setText(text);
    }

    @Override
    public void setEditEnable(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
        this.mEtContent.setVisibility(visible);
    }

    @Override
    public void showPP() {
        if (mPopupWindow == null) {
            initPPView();
        }
        setBackgroundAlpha(0.5f);
        // mTvContent serves only as the anchor for the window token; the popup appears at the
        // bottom of the screen.
        mPopupWindow.showAtLocation(mTvContent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public String getTime() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public void setEditText(String time) {
        mEtContent.setText(time);
    }

    /**
     * Replaces the contents without notifying the adapter; an adapter built on list shows the new
     * items when it next binds.
     */
    @Override
    public void setBeanList(List<String> strings) {
        if (list != null && list.size() > 0) list.clear();
        list.addAll(strings);
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window alpha after showPP dimmed it to 0.5.
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1);
    }
}
