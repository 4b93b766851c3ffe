package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class PayTransferEntity implements Serializable {

    public String memberId;//	用户ID
    public String name;//			姓名
    public String phone;//			手机号
    public String token;//			交易流水号
    /**
     * The amount is a string in fen, so 100 means 1 yuan.
     */
    public String count;//			交易金额(分)
    public String sources;//		用户来源
    public String type;//			交易类型  0.充值成功；1.充值失败；2.提现成功；3.提现失败；4.扣款成功；5扣款失败
}
