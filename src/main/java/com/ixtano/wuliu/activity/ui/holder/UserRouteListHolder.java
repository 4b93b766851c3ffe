/*
 * Shows one saved route in a list row and turns its two buttons into EventBus events. setData
 * sizes the row, fills the start and end labels from the RouteListEntity and shows the distance in
 * kilometres. The delete button posts a DeleteRouteEntity and the order-query button posts an
 * UpdateRouteEntity, each to the default EventBus. The holder changes no data itself; subscribers
 * to those events do. UserRouteListHolder_ViewBinding assigns the view fields.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.eventbus.DeleteRouteEntity;
import com.ixtano.wuliu.activity.db.eventbus.UpdateRouteEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import de.greenrobot.event.EventBus;

public class UserRouteListHolder extends BaseHolder<RouteListEntity> {
    @BindView(R.id.delete_btn)
    TextView btnDelete;
    @BindView(R.id.user_route_list_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.user_route_list_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.user_route_list_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.user_route_list_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.user_route_list_density)
    TextView tvRouteDensity;
    @BindView(R.id.user_route_list_order_count)
    TextView tvOrderCount;
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.user_route_list_order_query)
    TextView btnOrderQuery;

    public UserRouteListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final RouteListEntity mData) {
        // Replaces the row's XML layout params with full screen width and a fixed 94dp height;
        // mContext is supplied by BaseHolder.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 94));
        rellayItem.setLayoutParams(lp);
        // Keeps only the text before the first space, so "A B C" shows "A", and an address with no
        // space shows whole; startArea and its fullAddress must be non-null.
        tvStartingArea.setText(mData.startArea.fullAddress.split(" ")[0]);
        tvEndingArea.setText(mData.endArea.fullAddress.split(" ")[0]);

        tvEndingCity.setText(mData.endArea.areaName);
        tvStartingCity.setText(mData.startArea.areaName);
        // Divides distance by 1000; 12500 shows as 12 if distance is an integer type, or 12.5 if
        // it is a floating type.
        tvRouteDensity.setText("约" + (mData.distance / 1000) + "公里");

        // mData is final and captured, so each click reports the route bound in this call;
        // rebinding replaces the listener.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteRouteEntity entity = new DeleteRouteEntity();
                entity.routeId = mData.id;
                EventBus.getDefault().post(entity);
            }
        });

        btnOrderQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the route id and both area codes, not the display names.
                UpdateRouteEntity entity = new UpdateRouteEntity();
                entity.routeId = mData.id;
                entity.startArea = mData.startArea.areaCode;
                entity.endArea = mData.endArea.areaCode;
                EventBus.getDefault().post(entity);
            }
        });
    }
}
