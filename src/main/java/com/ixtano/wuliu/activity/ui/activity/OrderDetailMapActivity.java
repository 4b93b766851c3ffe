/*
 * Displays an order's driving route on an AMap 2D map and hands the destination to an external map
 * app. The order comes from the intent extra "order". BindView creates the MapView, and initMap
 * places start and end markers and starts an asynchronous driving route query. The result arrives
 * in onDriveRouteSearched and is drawn over the map. The MapView must receive the activity's
 * lifecycle calls, which the onResume, onPause and onDestroy overrides forward.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.DrivingRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

public class OrderDetailMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {
    MapView mMapView;
    private AMap aMap;

    /**
     * Read once in getIntentValue; initMap and click take their coordinates from its
     * distance.start and distance.end.
     */
    private DeliveryOrderEntity orderEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_detail_map;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void getIntentValue() {
        // The extra must be a serialized DeliveryOrderEntity under the key "order"; any other type
        // fails on the cast.
        orderEntity = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        // The MapView needs onCreate with the saved state before its map is requested, so this
        // runs before initMap.
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void initMap() {
        // Without both endpoints there is nothing to route, so no markers are placed and no query
        // is sent.
        if (orderEntity.distance == null || orderEntity.distance.start == null || orderEntity.distance.end == null)
            return;

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        final LatLonPoint start = new LatLonPoint(orderEntity.distance.start.latitude, orderEntity.distance.start.longitude);
        final LatLonPoint end = new LatLonPoint(orderEntity.distance.end.latitude, orderEntity.distance.end.longitude);

        aMap.addMarker(new MarkerOptions().position(CommonUtil.convertToLatLng(start)).icon(BitmapDescriptorFactory
                .fromResource(R.drawable.map_start)));

        aMap.addMarker(new MarkerOptions().position(CommonUtil.convertToLatLng(end)).icon(BitmapDescriptorFactory
                .fromResource(R.drawable.map_end)));

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                start, end);

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                fromAndTo, RouteSearch.DrivingDefault, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路

        // Returns at once; the result comes back later through this activity, registered above as
        // the listener.
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        Log.e("errorCode", "" + errorCode);
        // Clearing wipes everything drawn on aMap, including the two markers added in initMap, so
        // whenever no route is drawn below the map stays blank.
        aMap.clear();

        // Only result code 1000 leads to drawing; any other code leaves the cleared map as it is.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first returned path is drawn; any further paths are ignored.
                    DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mActivity, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setThroughPointIconVisibility(false);//设置途经点marker是否显示
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Called after addToMap so the camera is fitted to the route just drawn.
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * back_btn closes the screen, and location_btn opens the destination in another app; other ids
     * fall through and do nothing.
     */
    @OnClick({R.id.back_btn, R.id.location_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.location_btn:
                if (orderEntity == null || orderEntity.distance == null || orderEntity.distance.end == null) {
                    return;
                }


                try {
                    // For example, an end point at latitude 31.2 and longitude 121.5 with location
                    // "Depot" yields geo:31.2,121.5?q=Depot, which any installed app handling
                    // ACTION_VIEW for geo URIs can open.
                    Uri uri = Uri.parse("geo:" + orderEntity.distance.end.latitude + "," + orderEntity.distance.end.longitude + "?q=" + orderEntity.distance.end.location);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast("请安装地图软件");
                }
                break;
        }

    }
}
