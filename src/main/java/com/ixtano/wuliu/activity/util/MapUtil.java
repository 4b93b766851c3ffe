/*
 * Distance in metres on a sphere from the phone's stored position to a point, by the haversine
 * formula.
 */
package com.ixtano.wuliu.activity.util;

import com.ixtano.wuliu.activity.db.sp.UserSp;

public class MapUtil {

    private static final double EARTH_RADIUS = 6378137;

    /**
     * Metres from the phone's last known place (kept in UserSp) to the given point.
     */
    public static double CalCurDisBetPoiThePhone(double lat, double lng) {
        double lat1 = Math.toRadians(UserSp.sharedInstance().Latitude);
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lng - UserSp.sharedInstance().Longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Central angle times the radius: one degree of latitude apart gives 2 × 6378137 ×
        // asin(sin 0.5°) ≈ 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
