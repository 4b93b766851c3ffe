/*
 * Shows one shop search result and posts the shop entity on the default EventBus when the row is
 * tapped. setData sizes the row to the screen width by 80 dp and alternates the background colour
 * by adapter position. It writes the address, distance and name, and loads the first file's path
 * as the icon. Subscribers to ShopDetailEntity on the default bus receive the tapped entity object
 * itself.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ShopDetailEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class SearchShopListHolder extends BaseHolder<ShopDetailEntity> {

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.search_shop_list_icon)
    SimpleDraweeView ivShopIcon;
    @BindView(R.id.search_shop_list_name)
    TextView tvShopName;
    @BindView(R.id.search_shop_list_address)
    TextView tvShopAddress;
    @BindView(R.id.search_shop_list_distance)
    TextView tvShopDistance;

    public SearchShopListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final ShopDetailEntity mData) {
        // The height is 80 dp converted to pixels for this device, so rows keep the same physical
        // height across screen densities.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(params);
        // Odd positions get green_ed and even ones get white; for example, position 3 gives 3 % 2
        // = 1 and turns green. A holder with no position reports -1, and since -1 % 2 is -1 in
        // Java, it gets white.
        if (getAdapterPosition() % 2 ==1){
            rellayItem.setBackgroundResource(R.color.green_ed);
        } else{
            rellayItem.setBackgroundResource(R.color.white);
        }

        tvShopAddress.setText(mData.address);
        // The distance is read from a nested object and shown with a km suffix, so a value of 2.5
        // displays as 2.5km.
        tvShopDistance.setText(mData.distance.distance + "km");
        tvShopName.setText(mData.shopName);
        // Only the first file is used as the icon, and only when its path is non-empty; the icon
        // is cleared first, so a recycled view does not keep what it showed.
        ivShopIcon.setImageURI((Uri) null);
        if (mData.files != null && mData.files.size() > 0) {
            if (!StringUtil.isNullOrEmpty(mData.files.get(0).filePath)) {
                FrescoUtil.loadUrl(mData.files.get(0).filePath, ivShopIcon);
            }
        }

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mData is the final parameter captured when this listener was set, so the posted
                // object is the entity bound at that time.
                EventBus.getDefault().post(mData);
            }
        });
    }

}
