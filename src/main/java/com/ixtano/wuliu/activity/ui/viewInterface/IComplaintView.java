package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 投诉的View
 */

public interface IComplaintView extends IBaseView {
    /**
     * 投诉上传图片的返回，一张一张传，所以要带上index
     *
     * @param index
     * @param entity
     */
    void responseUploadImage(int index, GalleryEntity entity);

    /**
     * 发布投诉的返回
     *
     * @param responseEntity
     */
    void responseAddComplaint(ResponseEntity responseEntity);
}
