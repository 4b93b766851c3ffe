/*
 * Serializable event wrapping the CompanyEntity of a followed owner to delete; the constructor
 * stores the reference in mData.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import com.ixtano.wuliu.activity.db.entity.CompanyEntity;

import java.io.Serializable;

public class DeleteFollowOwnerEntity implements Serializable {
    public CompanyEntity mData;

    public DeleteFollowOwnerEntity(CompanyEntity data) {
        this.mData = data;
    }
}
