/*
 * Callbacks for signing: the sign result, and each upload with its requestCode passed back.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface IUserSignView extends IBaseView {
    void responseSign(ResponseEntity entity);

    void responseUploadImage(int requestCode, GalleryEntity entity);
}
