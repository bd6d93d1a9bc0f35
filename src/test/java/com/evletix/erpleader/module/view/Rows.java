package com.evletix.erpleader.module.view;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evletix.erpleader.Screens;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the card screens' lists: waits for rows, taps a row, reads a row's text. */
class Rows {

    /** Waits until the list shows this many rows (headers and footers counted). */
    static void await(final RecyclerView rv, final int count) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
            }
        });
    }

    /** Scrolls to the end, which asks for the next page, and waits for this many rows. */
    static void more(RecyclerView rv, int count) throws Exception {
        rv.scrollBy(0, 100000);
        await(rv, count);
    }

    /** Taps the row at this adapter position, as a finger would. */
    static void tap(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv);
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in the row at this adapter position. */
    static String text(RecyclerView rv, int position, int id) {
        rv.scrollToPosition(position);
        layout(rv);
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
    }
}
