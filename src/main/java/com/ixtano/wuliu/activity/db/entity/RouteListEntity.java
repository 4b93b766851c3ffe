/*
 * Serializable route record linking a start and end AreaTreeEntity, with an integer distance and
 * an isUsed flag for showing the route in the market.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class RouteListEntity implements Serializable {
    public String id;
    /**
     * 起点信息
     */
    public AreaTreeEntity startArea;
    /**
     * 终点信息
     */
    public AreaTreeEntity endArea;
    /**
     * 线路距离
     */
    public int distance;
    /**
     * 是否显示在灵车市场
     */
    public int isUsed;
}
