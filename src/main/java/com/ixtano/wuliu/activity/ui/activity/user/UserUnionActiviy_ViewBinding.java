/*
 * Fills UserUnionActiviy's WebView and title fields from its layout and sends back-button taps to
 * click. unbind clears those fields and the listener, and may be called only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserUnionActiviy_ViewBinding implements Unbinder {
  private UserUnionActiviy target;

  private View view2131230771;

  @UiThread
  public UserUnionActiviy_ViewBinding(UserUnionActiviy target) {
    // The activity window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUnionActiviy_ViewBinding(final UserUnionActiviy target, View source) {
    this.target = target;

    View view;
    // Binding fails if the layout lacks the webview or title ids, or if those views have other
    // types.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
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
  @CallSuper
  public void unbind() {
    UserUnionActiviy target = this.target;
    // A repeated unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;

    // Dropping the listener stops the button from keeping a reference to the activity.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
