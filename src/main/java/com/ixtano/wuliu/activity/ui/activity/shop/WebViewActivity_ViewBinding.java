/*
 * Fills WebViewActivity's webView, tvTitle, xieyi and yinsi fields from a root view, and throws at
 * construction if any id is missing or has the wrong type. back_btn taps go through a debouncing
 * listener to click. unbind nulls those fields and detaches the listener, and it must be called
 * only once.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view7f080033;

  /**
   * The decor view is the root of the activity's window, so every view in the inflated layout can
   * be found under it.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.yinsi = Utils.findRequiredViewAsType(source, R.id.yinsi, "field 'yinsi'", TextView.class);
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
    // The target is copied into a local so its four fields can be cleared after this.target is
    // nulled.
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.xieyi = null;
    target.yinsi = null;

    // The listener holds the final target parameter, so it is removed to release the activity.
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
  }
}
