package com.evletix.erpleader.module.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evletix.erpleader.Screens;

import java.util.concurrent.Callable;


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


    /** The text of a view in the row at this adapter position. */
    static String text(RecyclerView rv, int position, int id) {
        return ((TextView) Screens.row(rv, position).findViewById(id)).getText().toString();
    }

}
