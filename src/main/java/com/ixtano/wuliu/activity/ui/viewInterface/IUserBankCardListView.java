/*
 * Bank card list callbacks: the user's cards as a typed list page, and a Boolean result for
 * deleting a card.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;

public interface IUserBankCardListView extends IBaseView {

    void responseGetCardList(ResponseListEntity<UserBankCardEntity> listEntity);

    void responseDeleteCard(Boolean response);
}
