package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * latitude and longitude are separate from the location string.
 */
public class MapLocationEntity implements Serializable {
    public String adcode;// 区域代码( String )
    public String city;// 城市名称( String )
    public String citycode;// 城市代码 ( String )
    public String formatted_address;// 结构化地址信息( String )
    public String level;// 匹配级别
    public String location;// 坐标点(经纬度)
    public String province;// 省份( String )

    public double latitude;// 纬度
    public double longitude;// 经度
}
