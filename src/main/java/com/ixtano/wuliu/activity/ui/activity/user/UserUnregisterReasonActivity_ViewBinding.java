/*
 * Connects UserUnregisterReasonActivity to its views: it stores the radio group and the
 * reason-text container in the activity's fields, and sends clicks on the cancel and back buttons
 * to btnClicked. unbind reverses this and may be called only once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserUnregisterReasonActivity_ViewBinding implements Unbinder {
  private UserUnregisterReasonActivity target;

  private View view2131230825;

  private View view2131230771;

  public UserUnregisterReasonActivity_ViewBinding(UserUnregisterReasonActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserUnregisterReasonActivity_ViewBinding(final UserUnregisterReasonActivity target,
      View source) {
    this.target = target;

    View view;
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    // If either id is missing or has the wrong type, binding throws here, before BindView adds the
    // radio listener that reads llContents.
    target.llContents = Utils.findRequiredViewAsType(source, R.id.ll_contents, "field 'llContents'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_unregist, "method 'btnClicked'");
    view2131230825 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap sends
    // only one request.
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
    UserUnregisterReasonActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGroup = null;
    target.llContents = null;

    // Removing the listeners stops the held buttons from keeping the activity reachable.
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
