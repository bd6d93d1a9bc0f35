// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/** The refresh layout as handed to listeners and creators. */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** true: there are no more pages, onLoadmore is not fired until set back to false. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(boolean success);

    boolean autoRefresh();

    boolean autoRefresh(int delayed);

    boolean isRefreshing();

    boolean isLoading();
}
