/*
 * Serializable event with one int type field, which is 0 until set and so matches none of the
 * listed cases.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

/**
 *   1-vin 2-发货单位(装货) 3- 收货单位(收货)
 */
public class RequestPermissionEntity implements Serializable {

    public int type;
}
