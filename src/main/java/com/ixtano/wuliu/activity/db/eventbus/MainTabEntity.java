/*
 * Serializable event for switching the main tab by index, with an optional sub-tab index.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

/**
 * 首页tab跳转事件
 * 0:首页
 * 1:报价
 * 2:订单
 * 3:我的
 * */
public class MainTabEntity implements Serializable {

    public int index;
    public int suBindex;

    /**
     * This constructor leaves suBindex at its default of 0.
     */
    public MainTabEntity(int index) {
        this.index = index;
    }

    public MainTabEntity(int index, int subindex) {
        this.index = index;
        suBindex = subindex;
    }
}
