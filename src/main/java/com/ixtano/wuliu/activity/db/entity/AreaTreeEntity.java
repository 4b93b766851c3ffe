/*
 * Region tree node with nested child regions and a helper that builds a province-plus-name label.
 */
package com.ixtano.wuliu.activity.db.entity;

import com.ixtano.wuliu.activity.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class AreaTreeEntity implements Serializable {
    public String areaName;
    public int areaCode;
    public int pcode;
    public String fullAddress;// 用于接单获取省份
    public List<AreaTreeEntity> childItem;

    /**
     * Keeps two leading characters of fullAddress, or three for 黑龙江 or 内蒙古, then adds a space and
     * areaName, e.g. 广东省广州市 with 天河区 gives 广东 天河区.
     */
    public String getProvince() {
        String result = fullAddress;
        if(!StringUtil.isNullOrEmpty(result)) {
            if(fullAddress.startsWith("黑龙江") || fullAddress.startsWith("内蒙古")) {
                result = fullAddress.substring(0, 3);
            } else {
                result = fullAddress.substring(0, 2);
            }
        }
        return result + " " + areaName;
    }
}
