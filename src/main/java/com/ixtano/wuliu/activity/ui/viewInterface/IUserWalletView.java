/*
 * One callback gives the wallet screen the user's details.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;

public interface IUserWalletView extends IBaseView {
    void responseGetUserProfile(UserDetailEntity entity);
}
