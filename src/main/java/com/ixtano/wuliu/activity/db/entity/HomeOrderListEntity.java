/*
 * Home screen page of delivery orders with address and in-transit counts.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class HomeOrderListEntity implements Serializable {
    public ResponseListEntity<DeliveryOrderEntity> results;

    public int addressCount;// 地址数量
    public int processCount;// 在途数量
}
