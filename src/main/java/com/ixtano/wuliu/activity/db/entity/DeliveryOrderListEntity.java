/*
 * List row pairing a delivery order with its publishing company.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DeliveryOrderListEntity implements Serializable {
    public DeliveryOrderEntity order;
    public CompanyEntity company;
}
