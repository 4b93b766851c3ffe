/*
 * Replaces AMapLocationClient for tests that configure this shadow. Construction and options do
 * nothing, the listener is kept, and each startLocation at once calls it with a location carrying
 * only the province set in the static field.
 */
package com.ixtano.wuliu.activity.verify;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Test shadow of AMap's location client: a start hands the listener a fix in the province set
 * here, as the location service would.
 */
@Implements(AMapLocationClient.class)
public class ShadowLocating {

    /**
     * Shared by all clients; the resetter nulls it between tests, so a test must set it before the
     * location starts.
     */
    public static String province;

    private AMapLocationListener listener;

    @Resetter
    public static void reset() {
        province = null;
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        AMapLocation fix = new AMapLocation("");
        fix.setProvince(province);
        // Called synchronously on the caller's thread, and it needs setLocationListener to have
        // run first.
        listener.onLocationChanged(fix);
    }
}
