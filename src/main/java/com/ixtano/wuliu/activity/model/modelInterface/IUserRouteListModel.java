/*
 * Declares asynchronous route calls reporting through Retrofit callbacks: one parameterless
 * listing and two keyed by id.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;

import java.util.List;

import retrofit2.Callback;

public interface IUserRouteListModel extends BaseModel{
    /**
     * Returns a plain List, with no paging wrapper.
     */
    void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback);
    void routeSetUsed(String id, Callback<ResponseEntity> callback);
    void deleteRoute(String id, Callback<ResponseEntity> callback);
}
