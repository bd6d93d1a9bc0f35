package com.evletix.erpleader.base;

import com.evletix.erpleader.event.EventCenter;

/**
 * Contract between base screens and their presenters; BaseActivity and BaseFragment implement
 * View.
 */
public interface BaseContract {
    /**
     * Basic Interface of View.
     */
    interface View {

        /**
         * Set the title on toolbar where is on the top of the activity.
         * @param title
         */
        void setTitle(String title);

        /**
         * 显示进度对话框.
         */
        void showDia();

        /**
         * Pairs with showDia: each call undoes one showDia, and the dialog closes once every
         * showDia has been matched.
         */
        void cancelDia();

        /**
         * 弹出吐司
         * @param msg toast message.
         */
        void showToast(String msg);

        /**
         * 展示Toast.
         * @param strID String ID.
         */
        void showToast(int strID);

        /**
         * 关闭视图
         */
        void close();

        /**
         * 跳转到登录界面
         */
        void signIn();

        /**
         * 根据返回json来检查Token合法性
         * @param json 要检查的json字符串
         */
        void checkToken(String json);

        /**
         * openEventBus() == true 时,
         * 接受消息的执行方法.
         *
         * @param eventCenter
         */
        void onEventMianThread(EventCenter eventCenter);

        /**
         * openEventBus来开启EventBus.
         */
        boolean openEventBus();

        /**
         * 改写此方法，返回值不同，是否开启微信分享API也不同.
         * <p/>
         * true:开启微信分享功能.默认不开户：false.[返回不同的值,就会初始化微信API,同时,注册广播.]
         * @return false
         */
        boolean openWXShare();

        /**
         * @see BaseActivity#doShare() --> WXShare#share(String msg);
         *
         * 执行微信分享方法.
         * 使用此功能,openWXShare()返回值必须为true.
         */
        void doShare();

        /**
         * 隐藏软件盘
         * @param v
         */
        void hideSoftInput(android.view.View v);
    }

    /**
     * Basic Interface of Presenter.
     * @param <V> One of such a {@link com.evletix.erpleader.base.BaseActivity}
     */
    interface Presenter<V extends View> {

        /**
         * Associate View to Presente.
         * @param view View
         */
        void attchView(V view);

        /**
         * 创建P层.
         */
        void create();

        /**
         * 恢复P层.
         */
        void resume();

        /**
         * 暂停P层.
         */
        void pause();

        /**
         * 销毁P层.
         */
        void destroy();
    }
}
