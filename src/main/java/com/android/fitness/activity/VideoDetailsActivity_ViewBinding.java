/*
 * Binds the video detail screen's views: the constructor looks up the player and the list by id
 * from the given root, stores them on the activity, and hooks the back view's click to the
 * activity's onclick. unbind then clears those fields and the listener, and may be called at most
 * once.
 */
package com.android.fitness.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.fitness.R;

import xyz.doikki.videoplayer.player.VideoView;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  private View view7f08006a;

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
    target.videoDetailTy = Utils.findRequiredViewAsType(source, R.id.video_detail_ty, "field 'videoDetailTy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    // The clicked view is kept so that unbind can remove its listener later.
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.videoDetailTy = null;

    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
  }
}
