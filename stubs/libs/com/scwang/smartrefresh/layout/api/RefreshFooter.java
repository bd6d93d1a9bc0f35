// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The view shown below the content while loading more, or when there is no more data. */
public interface RefreshFooter {

    View getView();

    /** Switches between the "loading" and the "no more data" state. */
    void setLoadmoreFinished(boolean finished);
}
