/*
 * Callbacks for the route list screen: the loaded routes and the results of deleting a route or
 * setting one as used.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import java.util.List;

public interface IUserRouteListView extends IBaseView {
    void responseGetRouteList(List<RouteListEntity> entity);

    void responseDeleteRoute(ResponseEntity entity);

    void responseRouteSetUsed(ResponseEntity entity);
}
