/*
 * Binds the zoom_image view to ZoomImageActivity.ivZoom and forwards its taps to click, which
 * finishes the activity. unbind clears the field and detaches the listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

import xyz.zpayh.hdimage.HDImageView;

public class ZoomImageActivity_ViewBinding implements Unbinder {
  private ZoomImageActivity target;

  private View view2131231749;

  public ZoomImageActivity_ViewBinding(ZoomImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoomImageActivity_ViewBinding(final ZoomImageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, so a missing or wrongly typed view
    // fails here with an exception.
    view = Utils.findRequiredView(source, R.id.zoom_image, "field 'ivZoom' and method 'click'");
    target.ivZoom = Utils.castView(view, R.id.zoom_image, "field 'ivZoom'", HDImageView.class);
    view2131231749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZoomImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZoom = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131231749.setOnClickListener(null);
    view2131231749 = null;
  }
}
