/*
 * Connects a QrFailedActivity to its layout. The constructor binds the title field and routes
 * clicks on the back and second button to the activity's click method. unbind() clears the field
 * and both listeners. The two private view fields exist only so unbind() can reach those buttons
 * again. unbind() must not be called twice on the same instance.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class QrFailedActivity_ViewBinding implements Unbinder {
  private QrFailedActivity target;

  private View view2131230771;

  private View view2131230798;

  @UiThread
  public QrFailedActivity_ViewBinding(QrFailedActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrFailedActivity_ViewBinding(final QrFailedActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id or it is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The back button has no field in the activity and is bound only for its click. It is kept
    // here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same wiring as the back button. Both forward to click, which picks the action by view id.
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    view2131230798 = view;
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
    QrFailedActivity target = this.target;
    // target is null only after an earlier unbind(), so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
