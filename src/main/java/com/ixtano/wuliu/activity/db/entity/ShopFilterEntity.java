package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * 兑换店筛选实体
 */
public class ShopFilterEntity implements Serializable {
    /**
     * Free-text search term; null or empty passes through unchecked.
     */
    public String q;
    /**
     * 排序类型 desc/asc
     */
    public String type;
    /**
     * 排序方式 distance 距离/price 价格/points 积分
     */
    public String order;
}
