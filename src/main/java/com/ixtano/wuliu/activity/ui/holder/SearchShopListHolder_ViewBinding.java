/*
 * Binds the five views of a shop search row into a SearchShopListHolder by resource id and class;
 * unbind releases them along with the target reference. The constructor must run before unbind,
 * and unbind works only once. Calling it again throws IllegalStateException because target is
 * already null.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchShopListHolder_ViewBinding implements Unbinder {
    private SearchShopListHolder target;

    public SearchShopListHolder_ViewBinding(SearchShopListHolder target, View source) {
        this.target = target;

        // Here rellay_item must be a RelativeLayout, while other rows in this package bind the
        // same id as a LinearLayout. Each binding checks the view against its own holder's field
        // type.
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
        target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.search_shop_list_icon, "field 'ivShopIcon'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.search_shop_list_name, "field 'tvShopName'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.search_shop_list_address, "field 'tvShopAddress'", TextView.class);
        target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.search_shop_list_distance, "field 'tvShopDistance'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchShopListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rellayItem = null;
        target.ivShopIcon = null;
        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvShopDistance = null;
    }
}
