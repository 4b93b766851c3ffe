/*
 * Serializable event payload carrying the phone number to call as a string.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

public class CallPhoneNumberEntity implements Serializable {

    public String phoneNumber;
}
