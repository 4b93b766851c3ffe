/*
 * Serializable account record linking a main member id and a sub-account. accountName holds the
 * account type as a string, where "0" marks a leader or shipper main account and anything else a
 * driver sub-account. Balance, margin and points are doubles; isDelete is 1 valid, 0 deleted.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * 用户账户相关实体
 */
public class UserAccountEntity implements Serializable {
    public String id;
    /**
     * 主账户id
     */
    public String memberId;
    /**
     * 子账户id
     */
    public String subAccount;
    /**
     * 账户类型
     * 0-领队或货主主账户
     * 非0-司机子账户
     */
    public String accountName;
    /**
     * 账户余额
     */
    public double balance;
    /**
     * 账户保证金
     */
    public double margin;
    /**
     * 账户积分
     */
    public double points;
    /**
     * 会所用户ID
     */
    public String memberCode;
    public String createDt;
    public String updateDt;
    /**
     * 1-有效 0-删除
     */
    public int isDelete;

}
