/*
 * Connects MainShopFragment to its layout. The constructor looks up the search box and view pager
 * and stores them in the fragment's fields. It then finds each of the fourteen clickable views and
 * attaches a listener that forwards the clicked view to the fragment's click method, keeping a
 * reference to each view. unbind reverses this, detaching the fragment and every listener; it may
 * run only once per binding, and source must contain every listed id.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class MainShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private MainShopFragment target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can later remove its listener.
   */
  private View view7f080209;

  private View view7f0802eb;

  private View view7f0802ed;

  private View view7f0802ec;

  private View view7f0802f5;

  private View view7f0802f6;

  private View view7f0802f7;

  private View view7f0802f8;

  private View view7f0802df;

  private View view7f0802de;

  private View view7f0802ef;

  private View view7f0802f1;

  private View view7f0802f0;

  private View view7f0802ea;

  public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent from source, and findRequiredViewAsType also
    // throws when the view has another type. A layout missing any of these views therefore fails
    // here at binding time rather than on a later click.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.shop_search_edittext, "field 'etSearch'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.shop_fragment_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.notification_btn, "method 'click'");
    view7f080209 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click, on any of these
    // buttons, is still being handled, so a quick double tap opens one screen rather than two.
    // Every button hands its own view to click, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fragment_check_qrcode_btn, "method 'click'");
    view7f0802eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fragment_user_qrcode_btn, "method 'click'");
    view7f0802ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_fragment_user_point_btn, "method 'click'");
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_btn1, "method 'click'");
    view7f0802f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_btn2, "method 'click'");
    view7f0802f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_btn3, "method 'click'");
    view7f0802f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_btn4, "method 'click'");
    view7f0802f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_buy_gasoline_btn, "method 'click'");
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_buy_articles_btn, "method 'click'");
    view7f0802de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_leisure_btn, "method 'click'");
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_point_btn, "method 'click'");
    view7f0802f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_make_card_btn, "method 'click'");
    view7f0802f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_etc_btn, "method 'click'");
    view7f0802ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainShopFragment target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's views are nulled; the local copy keeps the
    // fragment usable for the rest of this method.
    this.target = null;

    target.etSearch = null;
    target.viewPager = null;

    // Removing each listener cuts the path from the view back to the fragment through
    // target.click, so any view still referenced elsewhere no longer keeps the fragment reachable.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f0802eb.setOnClickListener(null);
    view7f0802eb = null;
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f0802f5.setOnClickListener(null);
    view7f0802f5 = null;
    view7f0802f6.setOnClickListener(null);
    view7f0802f6 = null;
    view7f0802f7.setOnClickListener(null);
    view7f0802f7 = null;
    view7f0802f8.setOnClickListener(null);
    view7f0802f8 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
    view7f0802de.setOnClickListener(null);
    view7f0802de = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
    view7f0802ea.setOnClickListener(null);
    view7f0802ea = null;
  }
}
