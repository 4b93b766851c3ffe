/*
 * Serializable WeChat app payment parameters: app id, nonce string, merchant id, prepay id,
 * integer timestamp, the fixed package value and the signature.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class WechatPaymentEntity implements Serializable {
    /**
     * 应用ID
     */
    public String appid;
    /**
     * 随机字符串
     */
    public String noncestr;
    /**
     * 商家ID
     */
    public String partnerid;
    /**
     * 预付款ID
     */
    public String prepayId;
    /**
     * 时间戳
     */
    public int timestamp;
    /**
     * package 固定值
     */
    public String packageValue;
    /**
     * 签名
     */
    public String sign;
}
