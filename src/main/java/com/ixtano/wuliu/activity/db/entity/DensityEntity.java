/*
 * Route between start and end map locations, with numeric distance and duration.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DensityEntity implements Serializable {
    public MapLocationEntity start;
    public MapLocationEntity end;
    public long distance;
    public long duration;
}
