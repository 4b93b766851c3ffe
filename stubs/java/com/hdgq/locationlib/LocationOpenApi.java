package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

/**
 * Stand-in for LocationOpenApi of the hdgq freight location SDK (com.hdgq.locationlib), which no
 * registry serves and whose platform cannot be reached here. Each call keeps what it was given in
 * public static fields and answers onSuccess.
 */
public class LocationOpenApi {

    public static String appId;
    public static String appSecurity;
    public static String enterpriseSenderCode;
    public static String environment;
    /** The notes of the latest start call. */
    public static ShippingNoteInfo[] shippingNoteInfos;

    public static void init(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        LocationOpenApi.appId = appId;
        LocationOpenApi.appSecurity = appSecurity;
        LocationOpenApi.enterpriseSenderCode = enterpriseSenderCode;
        LocationOpenApi.environment = environment;
        listener.onSuccess();
    }

    public static void start(Context context, ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        LocationOpenApi.shippingNoteInfos = shippingNoteInfos;
        listener.onSuccess();
    }
}
