/*
 * Receives orders matching a route as a raw ResponseListEntity to fill the adapter, and the
 * driver's info.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

public interface IRouteMatchOrderView extends IBaseView {

    void setAdapter(final ResponseListEntity responseListEntity);

    void responseGetDriverInfo(DriverInfoEntity response);
}
