/*
 * Empty interface that adds no methods to BaseModel.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

public interface IUserAddressModel extends BaseModel{
}
