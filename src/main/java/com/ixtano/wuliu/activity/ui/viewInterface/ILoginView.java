/*
 * Login screen callbacks for sending a verification code and for password login.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 登录模块的View
 */

public interface ILoginView extends IBaseView {
    /**
     * 验证码的返回
     *
     * @param isSuccess
     */
    void responseSendVCode(boolean isSuccess);

    /**
     * Reports a code request with two booleans, success first.
     */
    void responseGetVCode(boolean isSuccess, boolean flag);

    /**
     * 密码登录的返回
     *
     * @param entity
     */
    void responseLogin(ResponseEntity entity);
}
