/*
 * Connects UserProfileActivity's fields and click handler to a view tree. The constructor looks up
 * each id in the source view and writes the found view into the activity's field. It attaches a
 * debouncing listener that forwards to click for the eleven ids named in click's annotation. The
 * clickable views are also kept here so that unbind can detach their listeners. unbind then clears
 * every field and works only once. The one-argument constructor searches the window's decor view,
 * so the content layout must already be set when it runs.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that as its "already cleared" check.
   */
  private UserProfileActivity target;

  /**
   * Each view2131… field keeps one clickable view so unbind can remove its listener; they are
   * assigned in the constructor in the same order they are cleared.
   */
  private View view2131231680;

  private View view2131231678;

  private View view2131230983;

  private View view2131231670;

  private View view2131231209;

  private View view2131230771;

  private View view2131231674;

  private View view2131231668;

  private View view2131231676;

  private View view2131231675;

  private View view2131231672;

  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // The whole window is searched, so views anywhere in the activity's layout can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_profile_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIdCard = Utils.findRequiredViewAsType(source, R.id.user_profile_user_idcard, "field 'tvUserIdCard'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.user_profile_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvDriverPhoto = Utils.findRequiredViewAsType(source, R.id.user_profile_driver_photo, "field 'tvDriverPhoto'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    // These rows are both a field and a click source, so the view is fetched once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.user_profile_user_name_rellay, "field 'rellayUserName' and method 'click'");
    target.rellayUserName = Utils.castView(view, R.id.user_profile_user_name_rellay, "field 'rellayUserName'", RelativeLayout.class);
    view2131231680 = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_user_idcard_rellay, "field 'rellayUserIdCard' and method 'click'");
    target.rellayUserIdCard = Utils.castView(view, R.id.user_profile_user_idcard_rellay, "field 'rellayUserIdCard'", RelativeLayout.class);
    view2131231678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_publish_issuer_icon_rellay, "field 'rellayUserIcon' and method 'click'");
    target.rellayUserIcon = Utils.castView(view, R.id.delivery_order_detail_publish_issuer_icon_rellay, "field 'rellayUserIcon'", RelativeLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_driver_photo_rellay, "field 'rellayDriverPhoto' and method 'click'");
    target.rellayDriverPhoto = Utils.castView(view, R.id.user_profile_driver_photo_rellay, "field 'rellayDriverPhoto'", RelativeLayout.class);
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvUserIconStatus = Utils.findRequiredViewAsType(source, R.id.user_profile_icon_status, "field 'tvUserIconStatus'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.user_profile_wx_name, "field 'tvWxName'", TextView.class);
    target.rlRecommander = Utils.findRequiredViewAsType(source, R.id.user_profile_recommander, "field 'rlRecommander'", RelativeLayout.class);
    target.tvRecommander = Utils.findRequiredViewAsType(source, R.id.tv_recommander, "field 'tvRecommander'", TextView.class);
    // From here on the views only take clicks and have no field on the activity, so only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'click'");
    view2131231209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_uBind_wx, "method 'click'");
    view2131231674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_change_phone, "method 'click'");
    view2131231668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_update_pwd, "method 'click'");
    view2131231676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_unregister, "method 'click'");
    view2131231675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_profile_my_cars, "method 'click'");
    view2131231672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.tvUserName = null;
    target.tvUserIdCard = null;
    target.tvUserPhone = null;
    target.tvDriverPhoto = null;
    target.ivUserIcon = null;
    target.rellayUserName = null;
    target.rellayUserIdCard = null;
    target.rellayUserIcon = null;
    target.rellayDriverPhoto = null;
    target.tvUserIconStatus = null;
    target.tvWxName = null;
    target.rlRecommander = null;
    target.tvRecommander = null;

    // Each listener captures the activity, so removing it breaks the view-to-activity reference
    // before the kept view is dropped.
    view2131231680.setOnClickListener(null);
    view2131231680 = null;
    view2131231678.setOnClickListener(null);
    view2131231678 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231674.setOnClickListener(null);
    view2131231674 = null;
    view2131231668.setOnClickListener(null);
    view2131231668 = null;
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131231675.setOnClickListener(null);
    view2131231675 = null;
    view2131231672.setOnClickListener(null);
    view2131231672 = null;
  }
}
