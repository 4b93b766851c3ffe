/*
 * Order search filter in which every criterion, including price and the numeric sort rule code, is
 * a string.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class FindOrderFilterEntity implements Serializable {
    public String startArea;
    public String endArea;
    public String carLength;
    public String carShape;
    public String goodsType;
    public String keyword;
    public String price;
    public String sortRule;//排序规则 0:距离由近到远;1:运价由高到低;2:距离由远到近;3:运价由低到高;
}
