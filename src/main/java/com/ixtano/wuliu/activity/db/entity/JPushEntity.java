/*
 * Push notification payload with title, message type, referenced ID and sound.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class JPushEntity implements Serializable {
    public String title;
    public String mtype;
    public String referID;
    public String sound;

}
