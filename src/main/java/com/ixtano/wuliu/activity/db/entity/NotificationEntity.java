package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class NotificationEntity implements Serializable {
    public String id;// ID
    public String memberId;// 会员ID
    public String title;// 消息标题
    public String content;// 消息内容
    public String registId;// GeTui推送ID
    public String sendType;// 0:推送消息；1:短信；
    public String infoType;// 消息类型（INFO.普通消息；NOTIFICATION.通知；CODE:短信验证码）
    public String extras;// 扩展字段
    public String roleId;// 角色ID
    public String roleCode;// 角色code
    /**
     * Read state is -1, not 0; unread is 1.
     */
    public int status;// 是否读取：-1. 已读；1. 未读
    public String updateDt;// 更新时间
    public String createDt;// 创建时间
    public int isDelete;

}
