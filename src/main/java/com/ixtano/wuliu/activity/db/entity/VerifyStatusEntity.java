/*
 * Serializable verification result holding a status string and its accompanying message.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class VerifyStatusEntity implements Serializable {
    public String status;
    public String msg;
}
