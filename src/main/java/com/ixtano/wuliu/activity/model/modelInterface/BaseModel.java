/*
 * Empty marker interface with no methods; each model interface shown here extends it.
 */
package com.ixtano.wuliu.activity.model.modelInterface;

public interface BaseModel {
}
