/*
 * Receives the shop page's image list, typed as a ResponseEntity of String.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IShopFragmentView extends IBaseView {
    void responseGetImageList(final ResponseEntity<String> responseEntity);
}
