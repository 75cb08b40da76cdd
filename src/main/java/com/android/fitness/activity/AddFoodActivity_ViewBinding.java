/*
 * Connects AddFoodActivity's three view fields to views found by id under a source view, and
 * clears them again on unbind.
 */
package com.android.fitness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.fitness.R;

public class AddFoodActivity_ViewBinding implements Unbinder {
  private AddFoodActivity target;

  @UiThread
  public AddFoodActivity_ViewBinding(AddFoodActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFoodActivity_ViewBinding(AddFoodActivity target, View source) {
    this.target = target;

    target.addfootRy = Utils.findRequiredViewAsType(source, R.id.addfoot_ry, "field 'addfootRy'", RecyclerView.class);
    target.footNumTv = Utils.findRequiredViewAsType(source, R.id.foot_num_tv, "field 'footNumTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFoodActivity target = this.target;
    // A second unbind throws; target is nulled first, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addfootRy = null;
    target.footNumTv = null;
    target.sureTv = null;
  }
}
