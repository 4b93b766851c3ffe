/*
 * Serializable profile bundle combining referrer name and phone, the UserEntity details, the
 * UserAccountEntity account and an isSigned int.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class UserDetailEntity implements Serializable {
    /**
     * 推荐人
     */
    public String recommander;
    /**
     * 推荐人电话号码
     */
    public String recommanderPhone;
    /**
     * 用户信息
     */
    public UserEntity detail;
    /**
     * 账户信息
     */
    public UserAccountEntity account;
    public int isSigned;

}
