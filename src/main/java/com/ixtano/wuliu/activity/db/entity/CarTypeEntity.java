/*
 * Selectable vehicle type option; setChecked sets checked to whether the non-null fieldValue
 * equals the given value.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class CarTypeEntity implements Serializable {
    public String fieldName;
    public String fieldValue;
    public boolean checked;

    public void setChecked(String checkedValue) {
        checked = fieldValue.equals(checkedValue);
    }
}
