/*
 * Serializable order summary: counts of orders waiting for acceptance, waiting to run and
 * cancelled, plus a ResponseListEntity of DeliveryOrderEntity items.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class UserOrderEntity implements Serializable {
    /**
     * 待接单
     */
    public int processingCount;
    /**
     * 待执行
     */
    public int carryOutCount;
    /**
     * 已取消
     */
    public int cancelCount;
    public ResponseListEntity<DeliveryOrderEntity> data;
}
