/*
 * Connects a HomeActivity to its views. The constructor looks up the content frame and three tabs
 * by id, stores them in the activity's fields and routes clicks on every tab to the activity's
 * onclick; unbind undoes this once. The three tab views are also held here, so their listeners can
 * still be removed after the activity's fields are cleared. A lookup that finds no view fails with
 * an error naming the field.
 */
package com.android.fitness.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.fitness.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;
    private View tvHomeView;
    private View tvVideoView;
    private View tvPersonView;

    /**
     * Searches the window's decor view, so any id anywhere in the activity's window can be found.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onclick'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        tvHomeView = view;
        // Clicks pass through a debouncing listener, which drops rapid repeat clicks. All three
        // tabs share one handler, which tells them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onclick'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
        tvVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onclick'");
        target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
        tvPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContent = null;
        target.tvHome = null;
        target.tvVideo = null;
        target.tvPerson = null;

        tvHomeView.setOnClickListener(null);
        tvHomeView = null;
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
        tvPersonView.setOnClickListener(null);
        tvPersonView = null;
    }
}
