/*
 * Connects MainActivity's fields and click handling to the views found by id under a source view.
 * The one-argument constructor uses the activity window's decor view. The four tab buttons, the
 * scan button and the message button all route to MainActivity.click through debouncing listeners.
 * unbind reverses this by nulling the target's fields and detaching each listener, and may run
 * only once.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These views are kept here so unbind can detach their listeners. The scan and message buttons
   * have no field on the target, so these fields are their only references.
   */
  private View btnTab1View;
  private View btnTab2View;
  private View btnTab3View;
  private View btnTab4View;
  private View scanView;
  private View messageView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change breaks this at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_content_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.main_tab_btn1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.main_tab_btn1, "field 'btnTab1'", ImageView.class);
    btnTab1View = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, which stops a double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.main_tab_btn2, "field 'btnTab2'", ImageView.class);
    btnTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn3, "field 'btnTab3' and method 'click'");
    target.btnTab3 = Utils.castView(view, R.id.main_tab_btn3, "field 'btnTab3'", ImageView.class);
    btnTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn4, "field 'btnTab4' and method 'click'");
    target.btnTab4 = Utils.castView(view, R.id.main_tab_btn4, "field 'btnTab4'", ImageView.class);
    btnTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");
    view = Utils.findRequiredView(source, R.id.main_tab_scan, "method 'click'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'click'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.btnTab3 = null;
    target.btnTab4 = null;
    target.vDot = null;

    // The listeners are detached as well as the fields cleared, so the views no longer point back
    // to the activity.
    btnTab1View.setOnClickListener(null);
    btnTab1View = null;
    btnTab2View.setOnClickListener(null);
    btnTab2View = null;
    btnTab3View.setOnClickListener(null);
    btnTab3View = null;
    btnTab4View.setOnClickListener(null);
    btnTab4View = null;
    scanView.setOnClickListener(null);
    scanView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
