/*
 * Connects the share dialog's cancel, chat and timeline buttons to its click method, and undoes
 * that in unbind. The one-argument constructor searches the dialog window's decor view, and each
 * lookup fails when a button is missing from the layout.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131230848;

  private View view2131231452;

  private View view2131231453;

  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    view2131230848 = view;
    // Each listener is a debouncing one, so a quick repeat tap is dropped instead of starting a
    // second share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_btn, "method 'click'");
    view2131231452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_moments_btn, "method 'click'");
    view2131231453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target and the views are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the buttons from keeping the dialog reachable after unbinding.
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131231452.setOnClickListener(null);
    view2131231452 = null;
    view2131231453.setOnClickListener(null);
    view2131231453 = null;
  }
}
