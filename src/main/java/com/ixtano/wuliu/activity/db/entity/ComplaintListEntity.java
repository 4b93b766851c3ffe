/*
 * Complaint type option; setChecked compares against value, so the argument must be non-null.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class ComplaintListEntity implements Serializable {
    public String value;
    public String text;
    public boolean checked;

    public void setChecked(String checkedValue) {
        checked = checkedValue.equals(value);
    }
}
