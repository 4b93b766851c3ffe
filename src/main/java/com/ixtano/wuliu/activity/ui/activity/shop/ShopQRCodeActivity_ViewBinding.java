/*
 * Looks up ShopQRCodeActivity's QR image view and back button under a root view and stores the
 * image view in the activity's ivQRCode field. Back-button taps are routed to click through a
 * debouncing listener. unbind reverses both steps and may be called only once.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopQRCodeActivity_ViewBinding implements Unbinder {
  private ShopQRCodeActivity target;

  private View view7f080033;

  public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopQRCodeActivity_ViewBinding(final ShopQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws here if shop_qrcode_image is missing or is not a
    // SimpleDraweeView, so a layout mismatch fails at bind time instead of inside BindView.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.shop_qrcode_image, "field 'ivQRCode'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the activity's ivQRCode
    // can still be nulled after this.target is gone.
    ShopQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;

    // The anonymous listener holds the final target parameter, so removing it stops the view from
    // keeping the old activity reachable.
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
  }
}
