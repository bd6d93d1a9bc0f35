// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** A plain status line: 正在加载... or 没有更多数据了 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setLoadmoreFinished(false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        setText(finished ? "没有更多数据了" : "正在加载...");
    }
}
