/*
 * Event carrying the intercepted page URL as a plain string field.
 */
package com.ixtano.wuliu.activity.db.eventbus;

/**
 * 拦截h5页面中的url，在app进行跳转操作
 * */
public class WebViewEntity {
    public String url;
}
