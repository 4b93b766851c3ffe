package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 重置密码的View
 */
public interface IResetPasswordView extends IBaseView {
    /**
     * 验证码获取的返回
     *
     * @param isSuccess
     */
    void responseSendVCode(boolean isSuccess);

    /**
     * 重置密码的返回
     *
     * @param entity
     */
    void responseResetPassword(ResponseEntity entity);
}
