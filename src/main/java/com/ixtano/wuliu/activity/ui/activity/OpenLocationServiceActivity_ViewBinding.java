/*
 * Attaches OpenLocationServiceActivity's switch field and back-button click to views found by id
 * under a source view, by default the window's decor view. unbind clears the field and detaches
 * the listener, and throws if called twice.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.gc.materialdesign.views.Switch;

public class OpenLocationServiceActivity_ViewBinding implements Unbinder {
  private OpenLocationServiceActivity target;

  private View backView;

  public OpenLocationServiceActivity_ViewBinding(OpenLocationServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenLocationServiceActivity_ViewBinding(final OpenLocationServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id or the view is not this Switch type.
    target.switchOpenLocation = Utils.findRequiredViewAsType(source, R.id.open_location_switchview, "field 'switchOpenLocation'", Switch.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backView = view;
    // The back click is debounced, so a rapid double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLocationServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchOpenLocation = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
