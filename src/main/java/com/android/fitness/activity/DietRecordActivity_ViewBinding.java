/*
 * Wires DietRecordActivity's two text fields and the click handlers of five views, each found by
 * id under a source view, and undoes all of it on unbind. The five clickable views are kept in
 * fields so unbind can remove their listeners. Both constructors and unbind are marked for the UI
 * thread.
 */
package com.android.fitness.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.fitness.R;

/**
 * Binds two text fields and routes five clickable views to onclick, which tells them apart by view
 * id.
 */
public class DietRecordActivity_ViewBinding implements Unbinder {
  private DietRecordActivity target;

  /**
   * Each of these five fields holds one clickable view so unbind can detach its listener; add_img,
   * breakfast_rela, lunch_rela, dinner_rela and snacks_rela are stored in that order.
   */
  private View view7f08005a;

  private View view7f080075;

  private View view7f080127;

  private View view7f0800b8;

  private View view7f0801be;

  @UiThread
  public DietRecordActivity_ViewBinding(DietRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietRecordActivity_ViewBinding(final DietRecordActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if an id is absent from the source tree,
    // so the layout must contain all seven ids looked up here.
    View view;
    target.dietTv = Utils.findRequiredViewAsType(source, R.id.diet_tv, "field 'dietTv'", TextView.class);
    target.dietRecordTv = Utils.findRequiredViewAsType(source, R.id.diet_record_tv, "field 'dietRecordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_img, "method 'onclick'");
    view7f08005a = view;
    // The debouncing listener guards against rapid repeated clicks reaching onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The remaining four rows follow the same pattern, each forwarding to the same onclick.
    view = Utils.findRequiredView(source, R.id.breakfast_rela, "method 'onclick'");
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lunch_rela, "method 'onclick'");
    view7f080127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dinner_rela, "method 'onclick'");
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.snacks_rela, "method 'onclick'");
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DietRecordActivity target = this.target;
    // A second unbind throws instead of touching the fields again, since target is nulled before
    // any clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dietTv = null;
    target.dietRecordTv = null;

    // Listeners are removed from the views before the references are dropped, so a later click on
    // a view that is still alive cannot reach the released activity.
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
  }
}
