/*
 * Connects MainFindDeliveryOrderFragment's annotated fields and click method to the views of an
 * inflated layout, and later undoes that link. The constructor finds each view by id in source,
 * casts it where a type is declared and stores it on the target. The five clickable views, the
 * four filter buttons and the clear button, each get a listener forwarding to target.click and are
 * also kept in this class's own View fields so unbind can detach them. unbind works once: it nulls
 * the target's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;

public class MainFindDeliveryOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainFindDeliveryOrderFragment target;

  /**
   * Held only so unbind can remove the listener from the first filter button.
   */
  private View view7f08015c;

  private View view7f08015d;

  private View view7f08015e;

  private View view7f08015f;

  private View view7f080042;

  @UiThread
  public MainFindDeliveryOrderFragment_ViewBinding(final MainFindDeliveryOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.find_delivery_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
    target.lvOrderList2 = Utils.findRequiredViewAsType(source, R.id.find_delivery_list_listview2, "field 'lvOrderList2'", RecyclerView.class);
    // The description names both the field and the method, so an error shows which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn1, "field 'btnFilterType1' and method 'click'");
    target.btnFilterType1 = Utils.castView(view, R.id.find_delivery_filter_type_btn1, "field 'btnFilterType1'", TextView.class);
    view7f08015c = view;
    // The debouncing listener drops a click that follows too closely on an earlier one before
    // calling target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn2, "field 'btnFilterType2' and method 'click'");
    target.btnFilterType2 = Utils.castView(view, R.id.find_delivery_filter_type_btn2, "field 'btnFilterType2'", TextView.class);
    view7f08015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn3, "field 'btnFilterType3' and method 'click'");
    target.btnFilterType3 = Utils.castView(view, R.id.find_delivery_filter_type_btn3, "field 'btnFilterType3'", TextView.class);
    view7f08015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_delivery_filter_type_btn4, "field 'btnFilterType4' and method 'click'");
    target.btnFilterType4 = Utils.castView(view, R.id.find_delivery_filter_type_btn4, "field 'btnFilterType4'", TextView.class);
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filters_conatiner, "field 'llFilterContainer'", LinearLayout.class);
    target.llFilters = Utils.findRequiredViewAsType(source, R.id.ll_filters, "field 'llFilters'", LinearLayout.class);
    // dialogCover is declared as a plain View, so no cast is needed.
    target.dialogCover = Utils.findRequiredView(source, R.id.dialog_cover, "field 'dialogCover'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // btn_clear has no field on the target, only the click method, so view7f080042 is its sole
    // reference here.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'click'");
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFindDeliveryOrderFragment target = this.target;
    // Guards against a second unbind after target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout2 = null;
    target.lvOrderList2 = null;
    target.btnFilterType1 = null;
    target.btnFilterType2 = null;
    target.btnFilterType3 = null;
    target.btnFilterType4 = null;
    target.llFilterContainer = null;
    target.llFilters = null;
    target.dialogCover = null;
    target.tvEmpty = null;

    // Removing the listeners drops these views' references back to the fragment.
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f08015d.setOnClickListener(null);
    view7f08015d = null;
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
  }
}
