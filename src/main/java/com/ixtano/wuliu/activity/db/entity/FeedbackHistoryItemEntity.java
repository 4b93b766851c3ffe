package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class FeedbackHistoryItemEntity implements Serializable {
    public String id;//ID
    public String feebackType;//反馈类型
    public String phone;//联系方式
    public String additionalImg;//上传图片名称
    public String additionalImgUrl;//上传图片地址
    public String feedbackContent;//用户反馈内容
    public String posterId;//反馈人id
    public String createDt ;//反馈时间
    public int replyPeople;//回复人
    public String replyContent;//回复内容
    public String status;//状态

}
