/*
 * Connects a ShopDetailFileListHolder to its row view: the constructor finds the four views by id
 * and writes them into the holder's package-private fields, and unbind sets those fields back to
 * null.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopDetailFileListHolder_ViewBinding implements Unbinder {
  private ShopDetailFileListHolder target;

  public ShopDetailFileListHolder_ViewBinding(ShopDetailFileListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the given text,
    // if the id is absent from source or the view is not of the requested class.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.shop_detail_file_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.shop_detail_file_name, "field 'tvFileName'", TextView.class);
    target.tvFilePrice = Utils.findRequiredViewAsType(source, R.id.shop_detail_file_price, "field 'tvFilePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailFileListHolder target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.ivIcon = null;
    target.tvFileName = null;
    target.tvFilePrice = null;
  }
}
