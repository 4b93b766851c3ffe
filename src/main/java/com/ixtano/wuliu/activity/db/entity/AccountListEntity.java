package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Each account flow record. type and payType are numeric codes listed on their fields;
 * statusString is the display form of status.
 */
public class AccountListEntity implements Serializable {
    public String id;// ID
    /**
     * Account ID on the external user side for both parties.
     */
    public String blankId;// 外部用户对应双方账户ID
    public String formId;// 引用对象关联ID
    public int type;// 种类：1.充值；2.提现；3.运费支出
    public double count;// 金额
    public int status;// 流水状态
    public int payType;// 支付方式1.支付宝sdk；2.公司对公帐户
    public String userSources;// 用户来源（ABSS/UDMS等）
    public String payNo;// 支付宝/微信等流水号
    public double totalCount;// 账户总金额（通信字段）
    public String createDt;// 创建时间
    public int isDelete;// 是否删除：0. 有效；1. 删除
    public String statusString;// 流水状态（支付中，支付成功，支付失败等）
    public String results;// 账户流水评论
    public String updateDt;// 跟新时间
    public String remark;// 备注
    public String remark1;// 备注
    public String icon;// 图标
    public String toId; // 扣款用户ID

}
