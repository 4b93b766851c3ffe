/*
 * Declares asynchronous calls reporting through Retrofit callbacks; one takes a path string and
 * returns a typed GalleryEntity.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IComplaintModel extends BaseModel{
    /**
     * Parameters travel as a string-to-string map, not as a JSON string as in other models.
     */
    void complaint(Map<String, String> params, Callback<ResponseEntity> callback);
    void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);
}
