/*
 * Stacks a HeaderView over the content from createSuccessView(); showHead can hide the header so
 * the content takes its space.
 */
package com.android.fitness.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A screen's page: the HeaderView above the view from createSuccessView(). Once built it hands
 * itself to init.
 */
public abstract class LoadingPage extends LinearLayout {
    private final HeaderView headerView;

    public LoadingPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        headerView = new HeaderView(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the content fill the height the header leaves.
        addView(createSuccessView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Runs from this constructor, before a subclass's own field initialisers, so init and
        // createSuccessView must not rely on those fields.
        init(this);
    }

    public HeaderView getHeaderView() {
        return headerView;
    }

    public void showHead(boolean show) {
        headerView.setVisibility(show ? VISIBLE : GONE);
    }

    protected abstract void init(View view);

    public abstract View createSuccessView();
}
