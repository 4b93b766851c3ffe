package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Serializable user profile record; note isBindWx uses 1 for unbound and 0 for bound.
 */
public class UserEntity implements Serializable {
    public String id;
    /**
     * 用户手机号
     */
    public String phone;
    /**
     * 用户昵称
     */
    public String niceName;
    /**
     * 用户头像
     */
    public String avatar;
    /**
     * 微信昵称
     */
    public String wxNickName;
    /**
     * 微信头像
     */
    public String wxAvatar;
    /**
     * 是否绑定微信号 1-未绑定  0-已绑定
     */
    public int isBindWx;
    /**
     * 性别  1-男  2-女
     */
    public int gender;
    /**
     * 生日
     */
    public String birthday;
    /**
     * 用户身份证号
     */
    public String idCard;
    /**
     * 地址
     */
    public String address;
    /**
     * 邮箱
     */
    public String email;
    /**
     * 区域
     */
    public AreaTreeEntity area;
    /**
     * Creation time kept as a string.
     */
    public String createDt;
}
