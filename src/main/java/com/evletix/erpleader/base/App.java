/*
 * Application subclass that keeps a static handle to the running instance and sets process-wide
 * defaults once at startup. onCreate stores the instance before init runs, so App.get() already
 * returns it when the refresh header and footer creators are invoked; before onCreate it returns
 * null. venue_id and venue_name are static fields shared by the whole process, starting empty and
 * with a prompt text until other code assigns them.
 */
package com.evletix.erpleader.base;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;

public class App extends Application {
    private static App ins;
    public static String venue_id = "";
    public static String venue_name = "请选择场馆";

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        init();
    }

    public static Context get() {
        return ins;
    }

    /**
     * 初始化配置
     */
    private void init() {
        //刷新框架配置
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The passed context is ignored; footers and headers are built on the application
                // context instead.
                return new ClassicsFooter(App.get());
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(App.get());
            }
        });
        //开启Bugly
        Bugly.init(getApplicationContext(), "BUGLY_APP_ID", false);

    }

}
