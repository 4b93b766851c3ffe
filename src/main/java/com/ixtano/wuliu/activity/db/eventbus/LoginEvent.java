package com.ixtano.wuliu.activity.db.eventbus;

/**
 * 用户登录成功之后，通知 WebView Cookie 更新
 */
public class LoginEvent {
}
