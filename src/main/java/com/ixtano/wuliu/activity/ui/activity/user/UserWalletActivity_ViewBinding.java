/*
 * Connects a UserWalletActivity to its layout. The constructor looks up the balance text view and
 * stores it on the activity. It also finds four clickable views by id and routes each of their
 * clicks to the activity's click method through a debouncing listener. Those four views are kept
 * in fields so that unbind can detach their listeners and drop every reference, after which the
 * binding cannot be used again.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  private View view7f080033;

  private View view7f0803e0;

  private View view7f0803e1;

  private View view7f0803e2;

  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    // Binding against the window's decor view lets every lookup search the whole activity
    // hierarchy, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.user_wallet_point_text, "field 'tvUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet_menu3, "method 'click'");
    view7f0803e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet_menu4, "method 'click'");
    view7f0803e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet_menu5, "method 'click'");
    view7f0803e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserBalance = null;

    // Each listener is removed because the anonymous listeners hold the activity; nulling only the
    // field would leave the view still referencing it.
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f0803e0.setOnClickListener(null);
    view7f0803e0 = null;
    view7f0803e1.setOnClickListener(null);
    view7f0803e1 = null;
    view7f0803e2.setOnClickListener(null);
    view7f0803e2 = null;
  }
}
