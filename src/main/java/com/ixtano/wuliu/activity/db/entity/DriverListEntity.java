/*
 * Drivers split into two lists, one under has and one under not.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class DriverListEntity implements Serializable {
    public List<DriverDetailEntity> has;// 公司常用明星司机
    public List<DriverDetailEntity> not;// 与公司未有订单往来的司机

}
