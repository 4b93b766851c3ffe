package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Order as shown in the delivery lists. status steps in hundreds from 100 to 500.
 */
public class DeliveryOrderEntity implements Serializable {
    public String id;// 甩货订单
    public String memberId;// 用户ID
    public String typeTitle;// 货物订单
    public String receiveName;// 收货人姓名
    public String receivePhone;// 收货人手机号
    public AreaTreeEntity startArea;// 起点地区
    public String startAddress;// 起点街道地址
    public AreaTreeEntity endArea;// 终点地区
    public String endAddress;// 终点街道地址
    public String goodsName;// 货物名称
    public String goodsType;// 货物类型
    public String loadTime;// 装货时间
    public String carLength;// 车长
    public String carShape;// 车型（领域定义备注）
    public double volume;// 结算体积
    public String loadMethod;// 装货方式
    public String paymentMethod;// 结付方式
    /**
     * Whole-number total in yuan; any fraction cannot be held here.
     */
    public long totalPrice;// 合计（元）
    public double weight;// 货物重量
    public double price;// 单价
    public int status;// 状态（100.待接单；200.待装货；300.待收货；400.待评价；500.已评价）
    public String orderNo;// 订单号
    public long orderCount;// 我的订单数量
    public long carryCount;// 我的承运数量
    public String createDt;// 创建时间
    public int isDelete;// 是否删除：0. 否；1. 是
    /**
     * Typed as DensityEntity, unlike the DistanceEntity used by the other orders, so it also
     * carries an end location.
     */
    public DensityEntity distance;// 运输距离
    public String remark;// 备注
    public int isRefresh;// 是否刷新
    public String avatar;// 头像
    public String contactName;// 联系人姓名
    public String contactPhone;// 联系人
    public String startTime;// 运输起始时间
    public String endTime;// 运输结束时间
    public int isCommonly;// 是否常用货源
    public String avatarFile;// 发布者头像
    public String pastTime;//多少小时前下单
}
