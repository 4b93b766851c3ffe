/*
 * Empty marker event with no fields, so receivers act on its type alone.
 */
package com.ixtano.wuliu.activity.db.eventbus;

public class MessageEvent {

}
