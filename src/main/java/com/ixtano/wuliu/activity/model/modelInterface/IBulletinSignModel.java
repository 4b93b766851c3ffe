/*
 * Declares asynchronous calls whose results come back through Retrofit callbacks rather than
 * return values; the path-based upload yields a typed GalleryEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IBulletinSignModel extends BaseModel{
    void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);
    /**
     * The request body is a caller-built JSON string.
     */
    void acceptance(String jsonPost, Callback<ResponseEntity> callback);
}
