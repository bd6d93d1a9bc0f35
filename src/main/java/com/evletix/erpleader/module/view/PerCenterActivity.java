/*
 * Shows and edits the current user's profile. start reads a parcelable from the intent and hands
 * it to the injected presenter, which fills the avatar, name, sex, department, venue and duty
 * through the view setters. Tapping the avatar or the sex row opens a popup that is built on first
 * use and then reused; both popups dim the window and share onDismiss to restore it. A photo
 * choice goes through mCustomHelper and the inherited take-photo flow, which ends in takeSuccess.
 * Name and signature edits open AlertNameSignatureActivity, and the edited text comes back as an
 * event-bus event handled in onEventComing.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.App;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MineMsgEvent;
import com.evletix.erpleader.module.contract.PerCenterContract;
import com.evletix.erpleader.module.view.bean.MineMsgBean;
import com.evletix.erpleader.utils.CustomHelper;
import com.evletix.erpleader.utils.StringUtil;
import com.evletix.erpleader.utils.UIUtils;
import com.evletix.erpleader.utils.glide.CenterInsideTransformation;
import com.evletix.erpleader.utils.glide.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.util.ArrayList;

import javax.inject.Inject;

public class PerCenterActivity extends TakePhotoActivity implements PerCenterContract.View, PopupWindow.OnDismissListener, View.OnClickListener {

    @Inject
    PerCenterContract.Presenter perCenterPresenter;

    @BindView(R.id.iv_headPortrait)
    ImageView ivHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.tv_venueName)
    TextView tvVenueName;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    private PopupWindow mPhotoPopupWindow;
    private PopupWindow mSexPopupWindow;
    private TextView tvPhoto;
    private TextView tvSelectPhoto;
    private TextView tvMan;
    private TextView tvWomen;
    private CustomHelper mCustomHelper;
    /**
     * Kept as a field because no view on this screen shows the signature; start seeds it from the
     * intent data, the signature row sends it to the editor, and type-2 events replace it.
     */
    private String signature;
    /**
     * Compressed path of the last photo taken here; it stays null until takeSuccess runs, and
     * onEventComing only reloads the avatar from it when it is non-empty.
     */
    private String path;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // Injection must run before the field is returned, or the base class would receive a null
        // presenter.
        build.inject(this);
        return perCenterPresenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_per_center;
    }

    @Override
    protected void start() {
        // The helper is built around the container that holds the department row; later it gets
        // the clicked popup option and the take-photo instance.
        mCustomHelper = CustomHelper.of(((View) tvDep.getParent()));

        setTitle("个人资料");

        // The key "minMsg" must match the key the sender used; the signature is cached here
        // because the presenter only drives the visible fields.
        MineMsgBean.DataBean mineMsg = getIntent().getParcelableExtra("minMsg");
        signature = mineMsg.getSignature();
        perCenterPresenter.initData(mineMsg);

    }

    @Override
    public void setName(String name) {
        tvName.setText(name);
    }

    @Override
    public void setSex(String sex) {
        tvSex.setText(sex);
    }

    @Override
    public void setHeadPortrait(String path) {
        // Uses the application context, and the same round placeholder covers both loading and
        // load failure.
        Glide.with(App.get())
                .load(path)
                .bitmapTransform(new CenterInsideTransformation(App.get()), new GlideRoundTransform(App.get(), UIUtils.px2dip(App.get(), 75f)))
                .placeholder(R.mipmap.place_round_holder)
                .error(R.mipmap.place_round_holder)
                .into(ivHeadPortrait);
    }

    @Override
    public void setDep(String dep) {
        tvDep.setText(dep);
    }

    @Override
    public void setVenueName(String venueName) {
        tvVenueName.setText(venueName);
    }

    @Override
    public void setDuty(String duty) {
        tvDuty.setText(duty);
    }

    /**
     * Handles the profile rows: the avatar and sex rows show popups, while the name and signature
     * rows open the shared editor with a type code (1 for name, 2 for signature) and the current
     * text.
     */
    @OnClick({R.id.iv_headPortrait, R.id.ll_userName, R.id.ll_sex, R.id.ll_signature})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_headPortrait:
                if (mPhotoPopupWindow == null) {
                    initPhotoPPView();
                }
                // Dims the window before showing the popup; onDismiss sets alpha back to 1 however
                // the popup closes.
                setBackgroundAlpha(0.5f);
                mPhotoPopupWindow.showAtLocation(tvDep, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_userName:
                Intent userNameIntent = new Intent(this, AlertNameSignatureActivity.class);
                // The editor's result event carries the same type back, so onEventComing can tell
                // a name (1) from a signature (2).
                userNameIntent.putExtra("type", 1);
                userNameIntent.putExtra("msg", tvName.getText().toString());
                startActivity(userNameIntent);
                break;
            case R.id.ll_sex:
                if (mSexPopupWindow == null) {
                    initSexPPView();
                }
                setBackgroundAlpha(0.5f);
                mSexPopupWindow.showAtLocation(tvDep, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_signature:
                Intent signatureIntent = new Intent(this, AlertNameSignatureActivity.class);
                signatureIntent.putExtra("type", 2);
                signatureIntent.putExtra("msg", signature);
                startActivity(signatureIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the photo popup: a full-width sheet with two options that both report to this
     * activity's onClick.
     */
    private void initPhotoPPView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentview = inflater.inflate(R.layout.popup_percenter_photo, null);
        // The content view must be focusable in touch mode, or its key listener never receives the
        // back key.
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPhotoPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPhotoPopupWindow.setFocusable(true);
        mPhotoPopupWindow.setOutsideTouchable(true);
        mPhotoPopupWindow.setOnDismissListener(this);
        // A background drawable is set so that touching outside can close the popup; transparent
        // keeps the look of the inflated layout.
        mPhotoPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPhotoPopupWindow.setAnimationStyle(R.style.PPAnimation);

        // Consumes the back key to close only the popup instead of the activity, and the dismissal
        // then fires onDismiss.
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPhotoPopupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        tvPhoto = (TextView) contentview.findViewById(R.id.tv_photo);
        tvSelectPhoto = (TextView) contentview.findViewById(R.id.tv_selectPhoto);
        tvPhoto.setOnClickListener(this);
        tvSelectPhoto.setOnClickListener(this);
    }

    /**
     * Same setup as the photo popup, but with no animation style; viewClick shows it centered.
     */
    private void initSexPPView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentview = inflater.inflate(R.layout.popup_percenter_sex, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mSexPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSexPopupWindow.setFocusable(true);
        mSexPopupWindow.setOutsideTouchable(true);
        mSexPopupWindow.setOnDismissListener(this);
        mSexPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mSexPopupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        tvMan = (TextView) contentview.findViewById(R.id.tv_man);
        tvWomen = (TextView) contentview.findViewById(R.id.tv_women);
        tvMan.setOnClickListener(this);
        tvWomen.setOnClickListener(this);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha covers the whole activity window: 0.5 makes it half transparent behind the
        // popup, and 1 makes it opaque again.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * Handles the popup options. Each one first dismisses its popup, which restores the window
     * alpha, and then acts: the photo options go to mCustomHelper with the clicked view, and the
     * sex options pass the chosen label to the presenter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo:
                mPhotoPopupWindow.dismiss();
                mCustomHelper.onClick(v, getTakePhoto());
                break;
            case R.id.tv_selectPhoto:
                mPhotoPopupWindow.dismiss();
                mCustomHelper.onClick(v, getTakePhoto());
                break;
            case R.id.tv_man:
                mSexPopupWindow.dismiss();
                perCenterPresenter.saveSex("男");
                break;
            case R.id.tv_women:
                mSexPopupWindow.dismiss();
                perCenterPresenter.saveSex("女");
                break;
            default:
                break;
        }
    }

    /**
     * Only the first returned image is used; its compressed path is stored for the reload in
     * onEventComing and sent to the presenter to save.
     */
    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        path = images.get(0).getCompressPath();
        perCenterPresenter.savePhoto(images.get(0).getCompressPath());
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // The && short-circuits, so the data is cast to MineMsgEvent only for the C event code.
        if (eventCenter.getEventCode() == C.EventCode.C && ((MineMsgEvent) eventCenter.getData()).isUpdateMsg()) {
            if (!StringUtil.isNullOrEmpty(path)) {
                // Any update event reloads the avatar from the local photo path, if one exists,
                // using the activity context and a radius derived from 160f.
                Glide.with(this)
                        .load(path)
                        .bitmapTransform(new CenterInsideTransformation(this), new GlideRoundTransform(this, UIUtils.px2dip(this, 160f)))
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(ivHeadPortrait);

            }
            // The name changes only for type 1 with non-empty text; a type-2 event replaces the
            // signature even when its text is empty.
            if (!StringUtil.isNullOrEmpty(((MineMsgEvent) eventCenter.getData()).getMsg()) && ((MineMsgEvent) eventCenter.getData()).getType() == 1) {
                setName(((MineMsgEvent) eventCenter.getData()).getMsg());
            }
            if (((MineMsgEvent) eventCenter.getData()).getType() == 2) {
                signature = ((MineMsgEvent) eventCenter.getData()).getMsg();
            }
        }
    }
}
