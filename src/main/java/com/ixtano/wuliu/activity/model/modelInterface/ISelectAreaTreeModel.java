/*
 * Declares one parameterless call delivering an AreaTreeEntity wrapped in ResponseEntity through a
 * Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ISelectAreaTreeModel extends BaseModel{
    void getAreaTree(Callback<ResponseEntity<AreaTreeEntity>> callback);
}
