package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * A complaint record. complainant is 1 for a driver and 2 for a carrier.
 */
public class ComplaintItemEntity implements Serializable {
    public String id;// ID

    public String orderId;//订单id

    public String orderNo;

    public int complainant;//投诉人 1为司机 2为承运商

    public String posterId; //投诉者id

    public int complaintType;//投诉类型 1：货损 2：拖欠运费 3：代运费延迟 4：其他

    public String complaintTypeStr; //投诉类型描述

    public AreaTreeEntity endArea;// 终点地址省市区

    public String endTag;// 终点地址标签

    public String startTag;// 起点标签

    public AreaTreeEntity startArea;// 起点省市区

    public String complaintContent;//投诉内容

    public int status;// 当前状态 1:待回复;2:待结单;3:待评价;4:已完成;

    public String replyTime;//回复时间

    public String handleResult;//回复内容

    public long distance;//运输距离

    public String addressConfirm;//起点地址

    public String addressUnload;//终点地址

    public String driverId; //司机id

    public String driverName;

    public String driverPhone;

    public String receiptDate; //接单时间

    public String price; //运输价格

    public String carNo; //车牌号

    public String  additionalImg; //发起的图片

    public String  additionalImgFile; //发起的地址

    public String createDt;//创建时间

}
