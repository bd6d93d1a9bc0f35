/*
 * Builds the dialog's content entirely in code: a centred vertical LinearLayout on a rounded,
 * translucent dark background that holds a spinner and a white caption. Every size is derived from
 * the display density, so the layout scales across screens.
 */
package com.evletix.erpleader.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading dialog: a spinning ProgressBar above the text "加载中...", built in code.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        // pad is 16 dp in pixels; at density 2.0 it is 32 px, giving 64 px at the sides, 32 px at
        // the top and bottom, and a 16 px gap above the text.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        // The alpha byte 0xCC makes the black about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar);

        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        root.addView(text);

        setContentView(root);
        // Only outside touches are kept from dismissing it; the back key is not affected by this
        // call.
        setCanceledOnTouchOutside(false);
    }
}
