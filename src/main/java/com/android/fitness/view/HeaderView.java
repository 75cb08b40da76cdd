/*
 * Lays out a back label and a title side by side on a light background. Callers set the title with
 * setTitle and attach the back action with setLeftClick.
 */
package com.android.fitness.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header of a screen: a back control and the title.
 */
public class HeaderView extends LinearLayout {
    private final TextView leftView;
    private final TextView titleView;

    public HeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setTextColor(Color.parseColor("#1976D2"));
        // The padding is in pixels and enlarges the tap area of the back label.
        leftView.setPadding(36, 36, 36, 36);
        addView(leftView);
        titleView = new TextView(context);
        // Size 18 is in sp, the TextView default unit.
        titleView.setTextSize(18);
        addView(titleView);
    }

    public void setLeftClick(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
