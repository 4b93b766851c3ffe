/*
 * Start location with duration and a distance that display formatting reads as metres.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DistanceEntity implements Serializable {

    public MapLocationEntity start;
    public long distance;
    public long duration;

}
