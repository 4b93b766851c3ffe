/*
 * Serializable counter set: a total count, pending, passed and rejected review counts, and the
 * number of bank cards.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class UserMessageCountEntitiy implements Serializable {
    public int count;
    /**
     * 待审核
     */
    public int pending;
    /**
     * 已通过
     */
    public int complete;
    /**
     * 未通过
     */
    public int conduct;
    /**
     * 银行卡总数量
     */
    public int dBankCardNum;
}
