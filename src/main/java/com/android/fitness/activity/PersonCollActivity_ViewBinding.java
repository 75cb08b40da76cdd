/*
 * Finds the RecyclerView with id video_ry and stores it in the activity's videoRy field; unbind
 * clears that field once and throws if called again. The single-argument constructor searches the
 * activity's whole window.
 */
package com.android.fitness.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.fitness.R;

public class PersonCollActivity_ViewBinding implements Unbinder {
    private PersonCollActivity target;

    public PersonCollActivity_ViewBinding(PersonCollActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonCollActivity_ViewBinding(PersonCollActivity target, View source) {
        this.target = target;
        target.videoRy = Utils.findRequiredViewAsType(source, R.id.video_ry, "field 'videoRy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PersonCollActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoRy = null;
    }
}
