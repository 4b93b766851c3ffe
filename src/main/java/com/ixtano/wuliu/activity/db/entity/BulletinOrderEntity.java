package com.ixtano.wuliu.activity.db.entity;

import com.ixtano.wuliu.activity.util.StringUtil;

import java.io.Serializable;

public class BulletinOrderEntity implements Serializable {
    public String id;// 编号
    public String demandNo;// 需求单号
    public String orderNo;// 订单号
    public String carId;
    public String driverId;
    public String driverName;
    public String avatarFile;// 司机头像
    public String driverCarNo;// 司机车牌号
    public String driverPhone;
    public String contactName;
    public String contactPhone;
    public String goodsName;
    public String goodsType;
    public String carLength;
    public String carShape;
    public String startTag;// 起点标签
    public AreaTreeEntity startArea;// 起点地区
    public String startAddress;// 起点街道地址
    public String endTag;// 终点标签
    public AreaTreeEntity endArea;// 终点地区
    public String endAddress;// 终点街道地址
    public String loadTime;// 装货时间
    public String pastTime;
    public String tonnage;// 吨位
    public double weight;// 货物重量
    public String specs;// 货物规格
    public String standards;// 货物规格
    public double unitPrice;// 单价（按件计算）
    public double sumWeight;// 总重量
    public String uploadedBy;// 发布者
    public int addOrderType;// 追加订单类型
    public String avatar;// 用户头像
    /**
     * Holds the amount as received; it is not recomputed from weight, unitPrice or fee fields
     * here.
     */
    public double sumPrice;// 合计金额（注：合计为（重量*单价+单位运费）* 件数）
    public String remark;// 备注
    public String reckonPayDate;// 货款转入核算户时间
    public String cardNo;// 集体核算/个体核算
    public String bankName;// 银行名字：如中国邮政
    public String cardName;// 账户名称
    public String receiptDt;// 签收日期
    public String receiptPath;// 签收图片
    public String addressConfirm;// 确认装货地址
    public double longitudeConfirm;// 确认装货经度
    public double latitudeConfirm;// 确认装货纬度
    public String addressUnload;// 确认卸货地址
    public double longitudeUnload;// 确认卸货经度
    public double latitudeUnload;// 确认卸货纬度
    public double amount6;// 路桥费
    public double amount7;// 油费
    public double amount1;// 整车：单位运费
    public double amount2;// 零担：装货费
    public double amount3;// 零担：卸货费
    public double amount4;// 零担：送货费
    public double amount5;// 保险费
    public String amountRemark1;// 回单
    public String amountRemark2;// 卸货票
    public String amountRemark3;// 理货单
    public String amountRemark4;// 水单
    public String amountRemark5;// 结算单
    public double amount31;// 拖机费
    public double amount32;// 空配费
    public double amount33;// 盘库费
    public double amount41;// 回单费
    public double amount42;// 加急费
    public double amount43;// 其它费
    public double amount44;//事故搬卸费
    public double residueWeight;// 剩余重量
    public double realWeight;// 实际重量
    /**
     * Starts at -1 until a trip point is reported: 1 means start, 2 means end.
     */
    public int isStart = -1;// 是否开始行程（1起点；2终点；-1初始值）
    public int status;// 订单状态
    public String cancelRemark;// 取消订单原因
    public String rejectRemark;// 拒绝接单原因
    public int reOrder;// 是否接单0：未接单；1：接单
    public String createDt;// 接单时间
    public int isDelete;// 是否删除：0. 有效；1. 删除
    public DistanceEntity distance;// 运输距离（百度地图）
    public String bulletinId;// 公告ID
    public int evaluation;// 评价：1.好，2.中，3.差
    public String receiveName;// 收货人姓名
    public String receivePhone;// 收货人手机号
    public String billingCycleString;// 结算周期描述
    public double calculatePrice;// 量价
    /**
     * Distances above 1000 are shown in km using integer division, so 1999 becomes "约1km". Any
     * value up to 1000 is shown in m.
     */
    public String getTransDistanceStr() {
        if(distance == null) {
            return "未知";
        }
        if (distance.distance > 1000) {
            return "约" + (distance.distance / 1000) + "km";
        } else {
            return "约" + (distance.distance) + "m";
        }
    }

    /**
     * Joins the masked card number, bank name and account name with "-". Parts that are null or
     * empty are skipped, so the result can start with "-" when cardNo is missing.
     */
    public String getCardStr() {
        String result = "";
        if(!StringUtil.isNullOrEmpty(cardNo)) {
            result += StringUtil.getMaskCardNoStr(cardNo);
        }
        if(!StringUtil.isNullOrEmpty(bankName)) {
            result += "-" + bankName;
        }
        if(!StringUtil.isNullOrEmpty(cardName)) {
            result += "-" + cardName;
        }
        return result;
    }

}
