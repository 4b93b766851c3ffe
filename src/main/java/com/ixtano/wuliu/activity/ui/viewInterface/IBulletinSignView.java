package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 货源签收的View
 */

public interface IBulletinSignView extends IBaseView {

    /**
     * 签收上传图片的返回，一张一张传，所以要带上index
     *
     * @param index
     * @param entity
     */
    void responseUploadImage(int index, GalleryEntity entity);

    /**
     * 货源签收的返回
     *
     * @param responseEntity
     */
    void responseAcceptance(ResponseEntity responseEntity);

}
