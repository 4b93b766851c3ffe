/*
 * Driver summary with certification level, nickname, phone, truck shape and tonnage, order count
 * and operated routes.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class DriverDetailEntity implements Serializable {
    public int evaluation;// 认证：0.未认证；1.普通认证；2.魔术师认证；3.国王认证；4.永久认证
    public String nickName;// 昵称
    public String phone;// 手机号
    public String carShape;// 货车类型
    public int weight;// 货车吨位
    public String memberId;// 司机用户号
    public int orderCount;// 订单数
    public List<RouteListEntity> route;// 运营路线
}
