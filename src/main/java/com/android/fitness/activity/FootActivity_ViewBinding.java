/*
 * Binds FootActivity's footRy list to the view with id foot_ry under a source view, the decor view
 * by default, and nulls it on unbind.
 */
package com.android.fitness.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.fitness.R;

public class FootActivity_ViewBinding implements Unbinder {
  private FootActivity target;

  @UiThread
  public FootActivity_ViewBinding(FootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootActivity_ViewBinding(FootActivity target, View source) {
    this.target = target;

    target.footRy = Utils.findRequiredViewAsType(source, R.id.foot_ry, "field 'footRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootActivity target = this.target;
    // Throws on a second unbind; target is cleared before footRy, so clearing runs once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footRy = null;
  }
}
