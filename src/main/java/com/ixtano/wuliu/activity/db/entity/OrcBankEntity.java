/*
 * Bank card recognition result with bank code, card number, type, bank name, card name and error
 * code.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * 银行卡识别结果
 */
public class OrcBankEntity implements Serializable {

    public String BankCode;
    public String CardNum;
    public String CardType;
    public String BankName;
    public String ErrorCode;
    public String CardName;
}
