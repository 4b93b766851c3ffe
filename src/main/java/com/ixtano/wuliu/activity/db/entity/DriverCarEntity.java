package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * A driver's car record; isDefault 1 marks the default car.
 */
public class DriverCarEntity implements Serializable {
    public String id;
    public String memberId;// 用户ID
    public String carNo;// 车牌号
    public String carLength;// 车长
    public String carShape;// 车型
    public String outYears;// 营运年限
    public String tonnage;// 吨位
    public String drivingNo;// 行驶证号
    public String roadLicenseFile;// 行驶证号照片/车辆照片
    public String roadLicenseNo;// 行驶证
    public String drivingPhoto;// 行驶证
    public String transportNo;// 运输证号
    public String transportCertificate;// 运输证照片
    public String licenseCode;// 公司ID
    public String newAddress;// 住址
    public int isDefault;// 是否默认（0. 否；1. 是）
    public String remark;// 备注
    public String createDt;// 创建时间
    public int status;// 状态（0. 否；1. 是）

    public String sortCode;// 故此排序：0，老司机

    public DriverValidateEntity validateMap;
    public String licenseFile;
    public String buyDate;

    /**
     * Returns only carNo, so a list or picker that shows this object displays the plate number, or
     * "null" when it is unset.
     */
    @Override
    public String toString() {
        return carNo;
    }
}
