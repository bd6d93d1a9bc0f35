package com.evletix.erpleader.module.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: taps on list rows, dialog buttons and the date picker, as a user does. */
class Taps {


    /** Waits for the popup list (venues, positions, units) to show this row and taps it. */
    static void popupRow(int position) throws Exception {
        Screens.waitFor(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing() && list(shown).getAdapter().getItemCount() > position;
        });
        Screens.tap(list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()), position);
    }

    private static RecyclerView list(PopupWindow popup) {
        return (RecyclerView) popup.getContentView().findViewById(R.id.rv_content);
    }

    /** Taps the button with this text in the dialog showing last (an action sheet). */
    static void text(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Screens.click(found.get(0));
    }

    /** Sets the date picker showing last to this many days before today and confirms it; returns "yyyy-M-d". */
    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        Screens.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }
}
