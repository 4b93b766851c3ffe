/*
 * Detail payload for a bulletin order: the publishing company, the order, the driver, fee and
 * settlement texts, and raw start and end coordinates as double latitudes and longitudes.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class BulletinDetailEntity implements Serializable {
    public CompanyEntity company;
    public BulletinOrderEntity order;
    public int reOrder;// 是否接过车：1.已经接过货车，0.尚未接过货车
    public String amountOdd;// 整车运费（无追加费宝的情况
    public String settlementStandard;// 结算标准
    public String loseWeight;// 亏吨扣费标准（以吨为单位）
    public String fixFeeRemark;// 追加费备注
    public DriverDetailEntity driver;// 司机信息
    public double startLatitude;// 起点纬度
    public double startLongitude;// 起点经度
    public double endLatitude;// 终点纬度
    public double endLongitude;// 终点经度
}
