/*
 * Model contract for image uploads and a verify commit. Both upload methods take a local path and
 * answer with a GalleryEntity, while requestCommitVerify sends a JSON string the caller has
 * already built and gets a UserMessageCountEntitiy back.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;

import retrofit2.Callback;

public interface IVerifyDriverDetail1Model extends BaseModel {

    void authUploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);

    void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);

    void requestCommitVerify(String json, Callback<ResponseEntity<UserMessageCountEntitiy>> callback);
}
