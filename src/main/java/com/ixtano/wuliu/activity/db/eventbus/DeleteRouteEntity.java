/*
 * Serializable event naming the id of the route to delete.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

public class DeleteRouteEntity implements Serializable{
    public String routeId;

}
