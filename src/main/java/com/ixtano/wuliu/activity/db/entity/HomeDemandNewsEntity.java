/*
 * Home screen data: address and in-transit counts with a page of demand bulletins.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class HomeDemandNewsEntity implements Serializable {
    public int addressCount;// 地址数量
    public int processCount;// 在途数量
    public ResponseListEntity<DemandBulletinEntity> items;
}
