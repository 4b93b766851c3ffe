/*
 * Callbacks for changing the password: whether the code was sent, and the change result.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IUserUpdatePwdView extends IBaseView {
    void responseSendVCode(boolean result);

    void responseUpdatePwd(ResponseEntity entity);
}
