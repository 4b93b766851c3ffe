/*
 * Connects UserQRCodeActivity's image field and back-button click to a view tree. unbind clears
 * both and can run only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserQRCodeActivity_ViewBinding implements Unbinder {
  private UserQRCodeActivity target;

  private View view2131230771;

  public UserQRCodeActivity_ViewBinding(UserQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserQRCodeActivity_ViewBinding(final UserQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserQRCode = Utils.findRequiredViewAsType(source, R.id.user_qrcode_image, "field 'ivUserQRCode'", ImageView.class);
    // The back button has no field, so only this reference is kept for unbind to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserQRCodeActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserQRCode = null;

    // Removing the listener drops its captured reference to the activity.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
