/*
 * Finds the WebView with id user_webview and stores it in the activity's userWebview field; unbind
 * clears it and throws on a second call. The one-argument constructor searches the activity's
 * whole window.
 */
package com.android.fitness.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.fitness.R;

public class UserServiceActivity_ViewBinding implements Unbinder {
    private UserServiceActivity target;

    public UserServiceActivity_ViewBinding(UserServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserServiceActivity_ViewBinding(UserServiceActivity target, View source) {
        this.target = target;
        // Fails with the quoted field description if the id is missing or the view is not a
        // WebView.
        target.userWebview = Utils.findRequiredViewAsType(source, R.id.user_webview, "field 'userWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        UserServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userWebview = null;
    }
}
