/*
 * Shop search results arrive as raw ResponseListEntity pages, with one callback for the first page
 * and one for more.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface ISearchShopView extends IBaseView {

    void setAdapter(final ResponseListEntity responseListEntity);

    void loadMore(final ResponseListEntity responseListEntity);

}
