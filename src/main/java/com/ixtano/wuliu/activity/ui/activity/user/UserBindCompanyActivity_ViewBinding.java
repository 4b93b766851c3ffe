/*
 * Connects UserBindCompanyActivity to its layout. Each view field is looked up by id in the source
 * view, and the commit, back and search views forward clicks to the activity's click method
 * through debouncing listeners. unbind clears the fields and listeners, and may run once.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class UserBindCompanyActivity_ViewBinding implements Unbinder {
  private UserBindCompanyActivity target;

  /**
   * Held so unbind can detach the commit view's listener; the two fields below do the same for
   * back and search.
   */
  private View view2131230895;

  private View view2131230771;

  private View view2131231408;

  /**
   * Searches the window's decor view, which covers the whole activity layout.
   */
  public UserBindCompanyActivity_ViewBinding(UserBindCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBindCompanyActivity_ViewBinding(final UserBindCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.user_bind_company_search_edittext, "field 'etSearch'", EditText.class);
    target.lvCompany = Utils.findRequiredViewAsType(source, R.id.user_bind_company_listview, "field 'lvCompany'", RecyclerView.class);
    target.linlaySearch = Utils.findRequiredViewAsType(source, R.id.user_bind_company_search_linlay, "field 'linlaySearch'", RelativeLayout.class);
    // Commit is found once, kept as a field and given a listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvBindText = Utils.findRequiredViewAsType(source, R.id.user_bind_company_text, "field 'tvBindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_driver_btn, "method 'click'");
    view2131231408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindCompanyActivity target = this.target;
    // Calling unbind again throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvCompany = null;
    target.linlaySearch = null;
    target.btnCommit = null;
    target.tvBindText = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
  }
}
