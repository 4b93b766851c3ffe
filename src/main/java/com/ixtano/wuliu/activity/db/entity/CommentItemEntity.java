/*
 * Single comment on an order, with its text and level plus the commenting user's id, avatar, phone
 * and names.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class CommentItemEntity implements Serializable {

    public String id; //评论标识
    public String orderId;
    public String content;//评论内容
    public int level;//评论等级
    public String userId;//用户标识
    public String avatar;//头像
    public String phone;
    public String userName;//用户名
    public String memberName;
    public String orderNo;
    public String createDt;


}
