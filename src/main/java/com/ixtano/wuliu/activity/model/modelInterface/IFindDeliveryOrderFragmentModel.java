/*
 * Declares two paged, filtered list queries sharing one FindOrderFilterEntity filter type; each
 * delivers a ResponseListEntity page inside a ResponseEntity through a Retrofit Callback.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.DemandBulletinEntity;
import com.ixtano.wuliu.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IFindDeliveryOrderFragmentModel extends BaseModel{
    /**
     * page and pageSize pick the slice; the filter narrows which delivery orders are returned.
     */
    void getOrderList(int page, int pageSize, FindOrderFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback);
    /**
     * Takes the same paging and filter arguments, but yields DemandBulletinEntity items.
     */
    void getBulletinList(int page, int pageSize, FindOrderFilterEntity filter, Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback);
}
