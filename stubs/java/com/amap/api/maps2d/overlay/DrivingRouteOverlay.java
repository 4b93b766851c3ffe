package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DrivingRouteOverlay of AMap's 2D map "overlay" sample code, which is not in the
 * served map2d jar. Draws one DrivePath (its steps' polylines, from start to end) as a Polyline,
 * with default markers at the start and end and, if shown, at each step and through point.
 */
public class DrivingRouteOverlay {

    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLonPoint mStart;
    private final LatLonPoint mEnd;
    private final List<LatLonPoint> mThroughPoints;
    private boolean mNodeIconVisible = true;
    private boolean mThroughPointIconVisible = true;
    private Polyline mPolyline;
    private final List<Marker> mMarkers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        mAMap = amap;
        mDrivePath = path;
        mStart = start;
        mEnd = end;
        mThroughPoints = throughPoints;
    }

    /**
     * Markers at each step's start; set before addToMap.
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /**
     * Markers at the through points; set before addToMap.
     */
    public void setThroughPointIconVisibility(boolean visible) {
        mThroughPointIconVisible = visible;
    }

    public void addToMap() {
        mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(routePoints())
                .color(Color.parseColor("#537EDC")).width(18));
        addMarker(mStart, "起点", BitmapDescriptorFactory.HUE_GREEN);
        addMarker(mEnd, "终点", BitmapDescriptorFactory.HUE_RED);
        if (mNodeIconVisible) {
            for (DriveStep step : steps()) {
                if (step.getPolyline() != null && !step.getPolyline().isEmpty()) {
                    addMarker(step.getPolyline().get(0), step.getInstruction(), BitmapDescriptorFactory.HUE_AZURE);
                }
            }
        }
        if (mThroughPointIconVisible && mThroughPoints != null) {
            for (LatLonPoint point : mThroughPoints) {
                addMarker(point, "途经点", BitmapDescriptorFactory.HUE_YELLOW);
            }
        }
    }

    public void removeFromMap() {
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * Moves the camera so the whole route, start and end included, is in view.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : routePoints()) {
            builder.include(point);
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        points.add(latLng(mStart));
        for (DriveStep step : steps()) {
            if (step.getPolyline() != null) {
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(latLng(point));
                }
            }
        }
        points.add(latLng(mEnd));
        return points;
    }

    private List<DriveStep> steps() {
        return mDrivePath.getSteps() != null ? mDrivePath.getSteps() : new ArrayList<DriveStep>();
    }

    private void addMarker(LatLonPoint point, String title, float hue) {
        mMarkers.add(mAMap.addMarker(new MarkerOptions().position(latLng(point)).title(title)
                .icon(BitmapDescriptorFactory.defaultMarker(hue))));
    }

    private static LatLng latLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
