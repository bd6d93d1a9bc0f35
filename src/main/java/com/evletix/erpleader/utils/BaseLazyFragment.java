/*
 * Calls onLoadData whenever the page is both user-visible and prepared. It checks this at
 * onActivityCreated and at each setUserVisibleHint, so a hint that arrives before the activity
 * exists defers loading until then. The hooks onInVisible and onUnVisible fire from resume, pause
 * and each hint change.
 */
package com.evletix.erpleader.utils;

import android.os.Bundle;

import com.evletix.erpleader.base.BaseFragment;

public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean isViewInitiated;
    private boolean isVisibleToUser;
    private boolean isPrepared;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        isPrepared = true;
        //创建视图的时候也调用
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        viewHide();
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        onInVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onUnVisible();
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    protected abstract void onLoadData();

    protected void onUnVisible() {}

    protected void onInVisible() {}

    public void viewHide() {
        if (!isVisibleToUser) {
            onUnVisible();
        }else{
            onInVisible();
        }
    }

    private void lazyLoad() {
        // isPrepared is set only in onActivityCreated and is never cleared, so onLoadData can run
        // on every later visible hint; subclasses guard against repeats themselves.
        if (getUserVisibleHint() && isPrepared) {
            onLoadData();
        }
    }
}
