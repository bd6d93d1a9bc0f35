// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A plain status line: 正在刷新... */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("正在刷新...");
    }

    @Override
    public View getView() {
        return this;
    }
}
