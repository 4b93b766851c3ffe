package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DemandBulletinEntity implements Serializable {
    public String id;// ID
    public String demandNo;// 需求单号
    public String memberId;// 用户ID
    public String typeTitle;// 货物订单
    public String receiveName;// 收货人姓名
    public String receivePhone;// 收货人手机号
    public String billingCycleString;// 结算周期描述
    public String startTag;// 起点标签
    public AreaTreeEntity startArea;// 起点地区
    public String startAddress;// 起点街道地址
    public String endTag;// 终点标签
    public AreaTreeEntity endArea;// 终点地区
    public String endAddress;// 终点街道地址
    public String goodsName;// 货物名称
    public String goodsType;// 货物类型
    public String loadTime;// 装货时间
    public String pastTime;
    public String carLength;// 车长
    public String carShape;// 车型（领域定义备注）
    public double volume;// 结算体积
    public String loadMethod;// 装货方式
    public String paymentMethod;// 结付方式
    public double weight;// 货物重量
    public String specs;
    public String standards;
    public double unitPrice;// 单位运费
    public int status;// 需求订单状态： 100.待接单（已接单的也是待接单）；200.待装货；300. 待收货；400. 待评价；500.  已评价；600. 配货完成；620. 配货失败
    public String orderNo;// 订单号
    public String startTime;// 运输起始时间
    public String endTime;// 运输结束时间
    public long orderCount;// 我的订单数量
    public long carryCount;// 我的承运数量
    public String createDt;// 创建时间
    public double sumWeight;// 总重量
    public int addOrderType;// 追加费类型
    public String contactName;// 联系人姓名
    public String contactPhone;// 联系人
    public int isCommonly;// 是否常用货源：0. 否；1. 是
    public String avatar;// 头像
    public double residueWeight;// 剩余重量
    public int isDelete;// 是否删除：0. 否；1. 是；
    public int isUse;// 是否使用：0. 否；1. 是；
    public String remark;// 备注
    public int isRefresh;// 是否刷新：0. 否；1. 是；
    public int juli;// 距离站点距离单位为m
    public int homeStatus;//在首页时 是否是已接订单
    public DistanceEntity distance;// 运输距离（百度地图）；
    public int isConfirm;//货物是否被签收标志
    public int canConfirm;//是否符合签收条件，招标中：100；待装货：200；待收货：300
    public int scanOnly;//是否限制只允许扫码提单
    public String settlementStandStr;

    /**
     * Same km/m rule as BulletinOrderEntity: 2500 gives "约2km" and 800 gives "约800m". A null
     * distance gives "未知".
     */
    public String getTransDistanceStr() {
        if (distance == null) {
            return "未知";
        }
        if (distance.distance > 1000) {
            return "约" + (distance.distance / 1000) + "km";
        } else {
            return "约" + (distance.distance) + "m";
        }
    }

    /**
     * A juli of 0 is treated as unknown and shown as "?m". Above 1000 it is integer km, so 1500
     * becomes "1km".
     */
    public String getDistanceStr() {
        if (juli == 0) {
            return "?m";
        }
        if (juli > 1000) {
            return (juli / 1000) + "km";
        } else {
            return juli + "m";
        }
    }

}
