/*
 * Binds ShopWalletActivity's balance TextView and its back button under a root view. Back taps are
 * forwarded through a debouncing listener to click. unbind nulls the field and detaches the
 * listener, and throws if it is called a second time.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class ShopWalletActivity_ViewBinding implements Unbinder {
  private ShopWalletActivity target;

  private View view7f080033;

  public ShopWalletActivity_ViewBinding(ShopWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWalletActivity_ViewBinding(final ShopWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if shop_wallet_user_point is missing or is not a TextView.
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.shop_wallet_user_point, "field 'tvUserBalance'", TextView.class);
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
    // The target is copied into a local so tvUserBalance can be cleared after this.target has been
    // nulled.
    ShopWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserBalance = null;

    // The listener holds the final target parameter, so it is removed to release the activity.
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
  }
}
