/*
 * Event carrying the WeChat login code string, passed in through the constructor.
 */
package com.ixtano.wuliu.activity.db.eventbus;

public class WxLoginEvent {
    public String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }
}
