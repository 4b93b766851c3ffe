/*
 * Serializable record for one area entry in a route hierarchy: id, name, numeric code, parent
 * code, sort order (smaller sorts higher), timestamps, and isDelete (1 valid, 0 deleted); level
 * nests another entry of the same type.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class RouteDetailEntity implements Serializable {
    /**
     * 当前id
     */
    public String id;
    /**
     * 名字
     */
    public String areaName;
    /**
     * 序号
     */
    public int areaCode;
    /**
     * 上一级地区id
     */
    public int pcode;
    /**
     * 层级
     */
    public RouteDetailEntity level;
    /**
     * 排序 越小越上面
     */
    public int orderNo;
    /**
     * 创建时间
     */
    public String createDt;
    /**
     * 更新时间
     */
    public String updateDt;
    /**
     * 1-有效 0-删除
     */
    public int isDelete;
}
