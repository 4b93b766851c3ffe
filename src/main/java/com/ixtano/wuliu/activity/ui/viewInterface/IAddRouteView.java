/*
 * Callback a screen implements to receive the server's reply to adding a route.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

/**
 * 添加路线的View
 */

public interface IAddRouteView extends IBaseView{
    void responseAddRoute(ResponseEntity responseEntity);
}
