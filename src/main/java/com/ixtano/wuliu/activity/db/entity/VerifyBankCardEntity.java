/*
 * Serializable bank lookup result giving the bank name, short code, customer hotline and logo
 * image address.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class VerifyBankCardEntity implements Serializable {
    /**
     * 银行名
     */
    public String bank;
    /**
     * 银行简写
     */
    public String type;
    /**
     * 银行客服热线
     */
    public String tel;
    /**
     * logo图片地址
     */
    public String logo;
}
