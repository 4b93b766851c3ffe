/*
 * Serializable event carrying a route id, start and end areas as int codes, and an isUsed flag.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

public class UpdateRouteEntity implements Serializable {
    public String routeId;
    public int startArea;
    public int endArea;
    public int isUsed;
}
