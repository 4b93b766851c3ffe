/*
 * Serializable event payload carrying a plate number type as one string.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

public class CarNoTypeEntity implements Serializable {

    public String carNoType;
}
