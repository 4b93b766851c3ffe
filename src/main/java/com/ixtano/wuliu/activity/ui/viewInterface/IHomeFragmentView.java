/*
 * Home screen callbacks for driver info, user demand, the route list as a plain List, the message
 * count, and demand news pages. The news pages come either to set the adapter or to load more.
 * Only the message-count and news callbacks use a typed ResponseEntity; responseUserDemand takes
 * it raw.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;

import java.util.List;

public interface IHomeFragmentView extends IBaseView {

    void responseGetDriverInfo(DriverInfoEntity entity);

    void responseUserDemand(ResponseEntity entity);

    void responseGetRouteList(List<RouteListEntity> list);

    void responseGetMessageCount(ResponseEntity<UserMessageCountEntitiy> entity);

    void setAdapter2(final ResponseEntity<HomeDemandNewsEntity> responseEntity);

    void loadMore2(final ResponseEntity<HomeDemandNewsEntity> responseEntity);
}
