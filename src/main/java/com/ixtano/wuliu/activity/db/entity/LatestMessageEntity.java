/*
 * Latest message summary: a count and the newest notification for each of three message
 * categories.
 */
package com.ixtano.wuliu.activity.db.entity;

public class LatestMessageEntity {
    public int inputMesNum;//输入信息Amount，系统反馈信息
    public int orderMesNum;//订单信息
    public int noticeMesNum;//通知消息
    public NotificationEntity inputMes;
    public NotificationEntity orderMes;
    public NotificationEntity noticeMes;

}
