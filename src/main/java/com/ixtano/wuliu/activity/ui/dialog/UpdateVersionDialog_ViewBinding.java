/*
 * Attaches the update dialog's btnCommit and rellayForce fields and wires its commit, force-commit
 * and cancel buttons to click, then reverses all of it in unbind. Every lookup is required, so a
 * layout that lacks any of these ids fails when the binding is built.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;

  private View view2131230895;

  private View view2131231089;

  private View view2131230848;

  public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    // castView checks that the view already found for the click handler is a TextView before
    // storing it, so one lookup serves both the field and the listener.
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rellayForce = Utils.findRequiredViewAsType(source, R.id.force_rellay, "field 'rellayForce'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.force_commit_btn, "method 'click'");
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be nulled after this.target is
    // cleared, which also makes a repeat call throw.
    UpdateVersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the dialog with no view references after unbinding.
    target.btnCommit = null;
    target.rellayForce = null;

    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
