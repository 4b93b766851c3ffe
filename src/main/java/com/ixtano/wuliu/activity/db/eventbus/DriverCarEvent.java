/*
 * Event pairing a DriverCarEntity with a type code that says whether the car was added or edited.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;

public class DriverCarEvent {
    public int type;//1新增  2修改
    public DriverCarEntity car;

    public DriverCarEvent(int type, DriverCarEntity car) {
        this.type = type;
        this.car = car;
    }
}
