/*
 * Login and registration data: uid, api key and secret, refresh token, profile fields, wx-prefixed
 * avatar and nickname, recommander number, and a binding flag held as a string.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class LoginEntity implements Serializable {
    public String uid;
    public String apiKey;
    public String apiSecurity;
    public String refreshToken;
    public String openId;
    public String realName;
    public String phone;
    public String password;
    public String avatar;
    public String validateCode;
    public String recommanderNo;
    public String wxAvatar;
    public String wxNickname;
    public String unionId;
    public String BindType;//是否被明线绑定 0 ：未绑定1：明线D-货源B-订单
}
