/*
 * The profile page's presenter reports through these callbacks: the user's details, the sign
 * result with account data, and the driver information.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;

public interface IUserProfileFragmentView extends IBaseView {
    void responseGetUserProfile(UserDetailEntity entity);

    void responseUserSigned(ResponseEntity<UserAccountEntity> entity);

    void responseGetDriverInfo(DriverInfoEntity entity);
}
