/*
 * Binds the offer price field of BulletinConfirmActivity and routes taps on back_btn and
 * commit_btn to its click method, keeping both clickable views so unbind can detach their
 * listeners. unbind clears the field and listeners and throws IllegalStateException if called
 * again.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class BulletinConfirmActivity_ViewBinding implements Unbinder {
  private BulletinConfirmActivity target;

  private View view2131230771;

  private View view2131230895;

  public BulletinConfirmActivity_ViewBinding(BulletinConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BulletinConfirmActivity_ViewBinding(final BulletinConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source; the typed one also throws if the view
    // is not an EditText.
    target.etOfferPrice = Utils.findRequiredViewAsType(source, R.id.set_offer_price_edittext, "field 'etOfferPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing anything is what makes a second unbind hit the check and
    // throw.
    BulletinConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOfferPrice = null;

    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
  }
}
