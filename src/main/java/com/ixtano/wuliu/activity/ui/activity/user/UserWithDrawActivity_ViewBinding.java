/*
 * Connects a UserWithDrawActivity to its layout. The constructor finds the bank icon, bank name,
 * card number and no-card views, the amount field and the submit button, and stores them on the
 * activity's fields. The submit button, back button, card row and withdrawal-list button each
 * forward clicks to the activity's click method through a debouncing listener. Those four views
 * are kept in fields so that unbind can remove their listeners; unbind also clears the activity's
 * fields and its own, and a second call throws.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserWithDrawActivity_ViewBinding implements Unbinder {
  private UserWithDrawActivity target;

  private View view7f0800af;

  private View view7f0803e4;

  private View view7f080033;

  private View view7f0803fe;

  public UserWithDrawActivity_ViewBinding(UserWithDrawActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserWithDrawActivity_ViewBinding(final UserWithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.user_bank_icon, "field 'ivBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.user_bank_cardno, "field 'tvCardNo'", TextView.class);
    target.tvNoCard = Utils.findRequiredViewAsType(source, R.id.tv_no_card, "field 'tvNoCard'", TextView.class);
    // The submit button is looked up once as a plain View and then cast to TextView for the field,
    // so the same object receives both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.user_withdraw_price, "field 'tvPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_withdraw_bankcard_rellay, "method 'click'");
    view7f0803e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_list_btn, "method 'click'");
    view7f0803fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserWithDrawActivity target = this.target;
    // target doubles as the bound flag; once it is null, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvNoCard = null;
    // After this the activity's view fields are null, so none of its methods that touch them may
    // run after unbind.
    target.btnCommit = null;
    target.tvPrice = null;

    // Detaching each listener drops the listener's reference to the activity along with the view
    // reference.
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f0803e4.setOnClickListener(null);
    view7f0803e4 = null;
    view7f0803fe.setOnClickListener(null);
    view7f0803fe = null;
  }
}
