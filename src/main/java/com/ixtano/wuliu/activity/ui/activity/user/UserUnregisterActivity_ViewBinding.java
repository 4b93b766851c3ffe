/*
 * Connects UserUnregisterActivity to its views: it finds the content and help text views, stores
 * them in the activity's fields, and sends clicks on the confirm and back buttons to btnClicked.
 * unbind reverses all of this and can run only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserUnregisterActivity_ViewBinding implements Unbinder {
  private UserUnregisterActivity target;

  private View view2131230806;

  private View view2131230771;

  public UserUnregisterActivity_ViewBinding(UserUnregisterActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserUnregisterActivity_ViewBinding(final UserUnregisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // missing these ids fails here, at binding time.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnGenius = Utils.findRequiredViewAsType(source, R.id.btn_genius, "field 'btnGenius'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'btnClicked'");
    view2131230806 = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap does not queue two cancellation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserUnregisterActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnGenius = null;

    // The listeners are removed so the held buttons no longer point back at the activity.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
