package com.ixtano.wuliu.activity.db.entity;

import com.ixtano.wuliu.activity.util.StringUtil;

import java.io.Serializable;

/**
 * Serializable bank card bound to a member, with card number, ID card, bank name, holder name,
 * phone, logo and creation time.
 */
public class UserBankCardEntity implements Serializable {
    public String id;
    /**
     * 会员id
     */
    public String memberId;
    /**
     * 卡号
     */
    public String cardNo;
    /**
     * 身份证
     */
    public String idCard;
    /**
     * 绑定卡的银行名字
     */
    public String bankName;
    /**
     * 持卡人姓名
     */
    public String cardName;
    /**
     * 绑定卡的手机号码
     */
    public String phone;
    /**
     * 银行卡logo
     */
    public String bankLogo;
    /**
     * 创建时间
     */
    public String createDt;

    /**
     * Builds a one-line label by joining the masked card number, bank name and holder name with
     * dashes, skipping each part StringUtil reports null or empty. If all three are set, the
     * result is "masked-bank-holder". If only bankName is set, the result is "-bank" with a
     * leading dash. If none is set, the result is "".
     */
    public String getCardStr() {
        String cardText = "";

        if (!StringUtil.isNullOrEmpty(cardNo)) {
            cardText += StringUtil.getMaskCardNoStr(cardNo);
        }

        if (!StringUtil.isNullOrEmpty(bankName)) {
            cardText += "-" + bankName;
        }

        if (!StringUtil.isNullOrEmpty(cardName)) {
            cardText += "-" + cardName;
        }

        return cardText;
    }
}
