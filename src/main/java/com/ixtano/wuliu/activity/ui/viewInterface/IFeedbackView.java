package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 意见反馈的View
 */

public interface IFeedbackView extends IBaseView {
    /**
     * 意见反馈上传图片的返回，一张一张传，所以要带上index
     *
     * @param index
     * @param responseEntity
     */
    void responseUploadImage(int index, GalleryEntity responseEntity);

    /**
     * 意见反馈发布的返回
     *
     * @param responseEntity
     */
    void responseAddFeedback(ResponseEntity responseEntity);

}
