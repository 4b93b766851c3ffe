/*
 * Serializable event asking for a company detail refresh, tagged by an int type.
 */
package com.ixtano.wuliu.activity.db.eventbus;

import java.io.Serializable;

public class RefreshCompanyDetailEntity implements Serializable {
    public int type;
}
