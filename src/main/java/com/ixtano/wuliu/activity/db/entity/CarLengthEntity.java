/*
 * Name-value option for a vehicle length, with its list index.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class CarLengthEntity implements Serializable {
    public String fieldName;
    public String fieldValue;
    public int index;
}
