/*
 * Declares two asynchronous calls reporting through Retrofit callbacks; the path-based upload
 * yields a typed GalleryEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IUserSignModel extends BaseModel{
    /**
     * Takes a JSON string and returns an untyped ResponseEntity.
     */
    public void sign(String json, Callback<ResponseEntity> callback);
    public void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);
}
