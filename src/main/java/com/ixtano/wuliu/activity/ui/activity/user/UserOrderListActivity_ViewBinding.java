/*
 * Connects the views of the user order list screen to fields of a UserOrderListActivity and routes
 * clicks on its tabs, carry date and back views into that activity's click method. The constructor
 * looks up each view by id under a root view and stores it on the target. For clickable views it
 * also keeps the view in a private field here, so that unbind can later detach the listener.
 * unbind must run at most once after construction: it clears the target's view fields, then
 * removes each stored listener, and a second call throws because target is already null.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

/**
 * One instance is tied to one target. The view fields below exist so that unbind can reach the
 * same views whose listeners were set, including back_btn, which has no field on the activity.
 */
public class UserOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private UserOrderListActivity target;

  private View view2131231652;

  private View view2131231653;

  private View view2131231654;

  private View view2131231655;

  private View view2131231270;

  private View view2131230771;

  private View view2131231647;

  private View view2131231648;

  private View view2131231649;

  private View view2131231650;

  private View view2131231651;

  /**
   * Uses the activity's window decor view as the root, so the lookups search the whole window
   * content; the activity's layout must already be set or the required lookups fail.
   */
  @UiThread
  public UserOrderListActivity_ViewBinding(UserOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws if an id is absent under source, so the layout must contain
   * every id listed here; castView also checks that the found view has the named class before it
   * is assigned.
   */
  @UiThread
  public UserOrderListActivity_ViewBinding(final UserOrderListActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, from lookup through field assignment to
    // listener setup.
    View view;
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.user_order_listview, "field 'lvOrderList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    // Tab views are looked up untyped first so that one reference can be both cast into the target
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.user_delivery_order_tab1, "field 'btnTab1'", TextView.class);
    view2131231652 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one. All eleven listeners call the same click method, so click can tell the
    // sources apart only from the view p0 it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.user_delivery_order_tab2, "field 'btnTab2'", TextView.class);
    view2131231653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab3, "field 'btnTab3' and method 'click'");
    target.btnTab3 = Utils.castView(view, R.id.user_delivery_order_tab3, "field 'btnTab3'", TextView.class);
    view2131231654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab4, "field 'btnTab4' and method 'click'");
    target.btnTab4 = Utils.castView(view, R.id.user_delivery_order_tab4, "field 'btnTab4'", TextView.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The carry count text gets no listener, while the carry date next to it is clickable and
    // shares the same click handler.
    target.tvCarryCount = Utils.findRequiredViewAsType(source, R.id.order_list_carry_count, "field 'tvCarryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_list_carry_date, "field 'tvCarryDate' and method 'click'");
    target.tvCarryDate = Utils.castView(view, R.id.order_list_carry_date, "field 'tvCarryDate'", TextView.class);
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The second refresh layout, the second list and the two linear containers are bound as fields
    // only, without listeners.
    target.rellayCarryCount = Utils.findRequiredViewAsType(source, R.id.order_list_carry_count_rellay, "field 'rellayCarryCount'", RelativeLayout.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
    target.lvOrderList2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview2, "field 'lvOrderList2'", RecyclerView.class);
    target.linlayOrder1 = Utils.findRequiredViewAsType(source, R.id.user_order_linlay1, "field 'linlayOrder1'", LinearLayout.class);
    target.linlayOrder2 = Utils.findRequiredViewAsType(source, R.id.user_order_linlay2, "field 'linlayOrder2'", LinearLayout.class);
    // The five bulletin tabs follow the same pattern as the four delivery tabs, each reporting to
    // click.
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab1, "field 'btnBulletinTab1' and method 'click'");
    target.btnBulletinTab1 = Utils.castView(view, R.id.user_bulletin_order_tab1, "field 'btnBulletinTab1'", TextView.class);
    view2131231647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab2, "field 'btnBulletinTab2' and method 'click'");
    target.btnBulletinTab2 = Utils.castView(view, R.id.user_bulletin_order_tab2, "field 'btnBulletinTab2'", TextView.class);
    view2131231648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab3, "field 'btnBulletinTab3' and method 'click'");
    target.btnBulletinTab3 = Utils.castView(view, R.id.user_bulletin_order_tab3, "field 'btnBulletinTab3'", TextView.class);
    view2131231649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab4, "field 'btnBulletinTab4' and method 'click'");
    target.btnBulletinTab4 = Utils.castView(view, R.id.user_bulletin_order_tab4, "field 'btnBulletinTab4'", TextView.class);
    view2131231650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab5, "field 'btnBulletinTab5' and method 'click'");
    target.btnBulletinTab5 = Utils.castView(view, R.id.user_bulletin_order_tab5, "field 'btnBulletinTab5'", TextView.class);
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_btn is bound for its click only; no activity field receives it, so view2131230771 is
    // the only reference unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Order matters here. target is read and nulled first, so a repeat call throws instead of
   * touching the activity again. Then the activity's view fields are cleared, and last the
   * listeners are detached from the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserOrderListActivity target = this.target;
    // A second unbind reaches this check with target already null and fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to the views of this layout.
    target.lvOrderList = null;
    target.refreshLayout = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.btnTab3 = null;
    target.btnTab4 = null;
    target.tvCarryCount = null;
    target.tvCarryDate = null;
    target.rellayCarryCount = null;
    target.refreshLayout2 = null;
    target.lvOrderList2 = null;
    target.linlayOrder1 = null;
    target.linlayOrder2 = null;
    target.btnBulletinTab1 = null;
    target.btnBulletinTab2 = null;
    target.btnBulletinTab3 = null;
    target.btnBulletinTab4 = null;
    target.btnBulletinTab5 = null;

    // Each listener holds the final target from the constructor, so removing it cuts the path from
    // the views back to the activity; the kept view fields are then nulled too.
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131231653.setOnClickListener(null);
    view2131231653 = null;
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    view2131231647.setOnClickListener(null);
    view2131231647 = null;
    view2131231648.setOnClickListener(null);
    view2131231648 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131231650.setOnClickListener(null);
    view2131231650 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
