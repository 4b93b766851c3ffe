/*
 * Empty marker event with no fields; only its type carries meaning.
 */
package com.ixtano.wuliu.activity.db.eventbus;

public class DriverInfoEvent {
}
