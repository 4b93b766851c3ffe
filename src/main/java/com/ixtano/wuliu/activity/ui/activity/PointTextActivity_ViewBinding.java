/*
 * Puts a debouncing click listener on back_btn in the PointTextActivity window, which forwards
 * clicks to the activity's click(View). unbind() removes that listener and throws if it is called
 * a second time.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class PointTextActivity_ViewBinding implements Unbinder {
  private PointTextActivity target;

  private View backBtnView;

  public PointTextActivity_ViewBinding(PointTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointTextActivity_ViewBinding(final PointTextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_btn is not in the view tree, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
