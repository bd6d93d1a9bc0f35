// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item touch listener for a RecyclerView whose adapter is a BaseQuickAdapter: a single tap on a
 * data row calls {@link #onSimpleItemClick} with the data index. Taps on the header or footer row
 * are ignored, and no event is ever consumed, so the rows' own click listeners still fire.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;

    /** @param position index into the adapter's data (header row not counted) */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent up) {
                    tap(rv, up);
                    return false;
                }
            });
            // Without a double-tap listener every quick tap counts as a single tap.
            mGestureDetector.setOnDoubleTapListener(null);
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void tap(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = rv.getChildAdapterPosition(child);
        int headers = adapter.getHeaderLayoutCount();
        if (position < headers || position >= adapter.getItemCount() - adapter.getFooterLayoutCount()) {
            return;
        }
        onSimpleItemClick(adapter, child, position - headers);
    }
}
