/*
 * Binds CropImageActivity's crop view field and routes clicks on the rotate-left, rotate-right and
 * done buttons to its click method through debouncing listeners. Each button is kept in a field so
 * that unbind can clear its listener. unbind may run only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.cropView.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View view7f080078;

  private View view7f080079;

  private View view7f080076;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // The crop view is only a field, not a click source, so no listener field is kept for it.
    target.mCropView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonRotateLeft, "method 'click'");
    view7f080078 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, which helps keep a quick double tap on Done from starting two crops.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRotateRight, "method 'click'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonDone, "method 'click'");
    view7f080076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropView = null;

    // Detaching each listener stops the buttons from keeping the activity reachable through the
    // captured target.
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080076.setOnClickListener(null);
    view7f080076 = null;
  }
}
