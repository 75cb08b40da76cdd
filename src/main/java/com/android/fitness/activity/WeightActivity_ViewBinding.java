/*
 * Binds the weight screen's views from the given root; two of them also forward clicks to the
 * activity's onclick, and unbind undoes all of it. Each click view is found once, cast into its
 * activity field and also kept in a field here, so unbind can detach its listener.
 */
package com.android.fitness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.fitness.R;

public class WeightActivity_ViewBinding implements Unbinder {
  private WeightActivity target;

  private View view7f08005a;

  private View view7f08018d;

  @UiThread
  public WeightActivity_ViewBinding(WeightActivity target) {
    // Binding from the decor view requires the content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightActivity_ViewBinding(final WeightActivity target, View source) {
    this.target = target;

    View view;
    target.currentWeightTv = Utils.findRequiredViewAsType(source, R.id.current_weight_tv, "field 'currentWeightTv'", TextView.class);
    // Looked up once, then used both for the field, after a type check by castView, and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onclick'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    view7f08005a = view;
    // Both listeners pass the clicked view on, so onclick tells the two apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.targetTv = Utils.findRequiredViewAsType(source, R.id.target_tv, "field 'targetTv'", TextView.class);
    target.weightRy = Utils.findRequiredViewAsType(source, R.id.weight_ry, "field 'weightRy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'recordTv' and method 'onclick'");
    target.recordTv = Utils.castView(view, R.id.record_tv, "field 'recordTv'", TextView.class);
    view7f08018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentWeightTv = null;
    target.addImg = null;
    target.targetTv = null;
    target.weightRy = null;
    target.recordTv = null;

    // Detaches the listeners so the views stop calling into the activity.
    view7f08005a.setOnClickListener(null);
    view7f08005a = null;
    view7f08018d.setOnClickListener(null);
    view7f08018d = null;
  }
}
