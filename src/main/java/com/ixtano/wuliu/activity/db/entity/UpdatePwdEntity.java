/*
 * Serializable request body for changing or resetting a password: phone, verification code, old
 * password, new password and its confirmation.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class UpdatePwdEntity implements Serializable {
    public String phone;
    public String validateCode;
    /**
     * 原密码（仅用于修改密码）
     */
    public String pwd;
    /**
     * 新密码
     */
    public String newPwd;
    /**
     * 确认密码
     */
    public String confirmPwd;
}
