/*
 * Declares the asynchronous queries behind one screen, each returning void and delivering a typed
 * ResponseEntity through a Retrofit Callback. Some take no input, two page by page and pageSize,
 * and one filters by keyword. The callers decide how these calls are ordered and combined, since
 * the interface keeps no state.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.HomeDemandNewsEntity;
import com.ixtano.wuliu.activity.db.entity.HomeOrderListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.RouteListEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;

import java.util.List;

import retrofit2.Callback;

public interface IHomeFragmentModel extends BaseModel{
    public void getMessageCount(Callback<ResponseEntity<UserMessageCountEntitiy>> callback);
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);
    /**
     * Paged by page and pageSize; the page arrives as a HomeOrderListEntity, not as a
     * ResponseListEntity.
     */
    public void getOrderList(int page, int pageSize, Callback<ResponseEntity<HomeOrderListEntity>> callback);
    /**
     * Same paging pair, but results arrive wrapped in HomeDemandNewsEntity.
     */
    public void getDemandNews(int page, int pageSize, Callback<ResponseEntity<HomeDemandNewsEntity>> callback);
    /**
     * Returns a plain List rather than a paged ResponseListEntity, so there is no paging here.
     */
    public void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback);

    /**
     * Filtered only by keyword, with no page or pageSize, unlike the other order list above.
     */
    void getUserOrderList(String keyword, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);
    /**
     * Takes no filter or paging arguments at all.
     */
    void userDemandList(Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback);
}
