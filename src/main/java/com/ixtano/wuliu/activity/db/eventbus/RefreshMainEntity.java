/*
 * Empty serializable marker event; it carries no data, only its type.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

public class RefreshMainEntity implements Serializable {

}
