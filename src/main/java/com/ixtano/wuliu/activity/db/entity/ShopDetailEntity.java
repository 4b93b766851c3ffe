/*
 * Serializable exchange shop record: linked owner member id, name, address, contact phone, remark,
 * a list of ShopFileEntity images, status (0 disabled, 1 enabled), GPS latitude and longitude, and
 * a DistanceEntity for the shop's distance.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class ShopDetailEntity implements Serializable {
    public String id;
    /**
     * 关联的矿老板id
     */
    public String memberId;
    /**
     * 兑换店名称
     */
    public String shopName;
    /**
     * 兑换店地址
     */
    public String address;
    /**
     * 兑换点联系人电话
     */
    public String phone;
    /**
     * 兑换点描述
     */
    public String remark;
    /**
     * 兑换点图片信息
     */
    public List<ShopFileEntity> files;
    /**
     * 0-禁用 1-启用
     */
    public int status;
    /**
     * Creation time kept as a plain string; this class does not parse it.
     */
    public String createDt;
    /**
     * 兑换点GPS纬度
     */
    public double latitude;
    /**
     * 兑换点GPS经度
     */
    public double longitude;
    /**
     * 兑换点距离
     */
    public DistanceEntity distance;
}
