/*
 * Company detail paired with one page of its demand bulletins.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class CompanyListEntity implements Serializable {
    public CompanyEntity datail;
    public ResponseListEntity<DemandBulletinEntity> orders;
}
