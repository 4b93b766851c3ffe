/*
 * The profile screen's presenter answers through these callbacks: loading and updating the
 * profile, the driver information, and logging out.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;

public interface IUserProfileView extends IBaseView {
    void responseGetUserProfile(UserDetailEntity entity);

    void responseUpdateUserProfile(UserEntity entity);

    void responseGetDriverInfo(DriverInfoEntity entity);

    void responseLogout(ResponseEntity entity);
}
