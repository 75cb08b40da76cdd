/*
 * Finds the RecyclerView with id setp_ry and stores it in the activity's setpRy field; unbind
 * nulls that field once. The one-argument constructor searches the whole window's decor view.
 */
package com.android.fitness.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.fitness.R;

public class StepActivity_ViewBinding implements Unbinder {
    private StepActivity target;

    public StepActivity_ViewBinding(StepActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StepActivity_ViewBinding(StepActivity target, View source) {
        this.target = target;
        target.setpRy = Utils.findRequiredViewAsType(source, R.id.setp_ry, "field 'setpRy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StepActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setpRy = null;
    }
}
