package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Full driver profile. status 2 means a pending change request.
 */
public class DriverInfoEntity implements Serializable {
    public String id;
    public String memberId;// 用户ID
    public String name;// 真实姓名
    public String phone;// 手机号
    public String carNo;// 车牌号
    public String carLength;// 车长
    public String carShape;// 车型
    public String idCard;// 身份证号
    public String buyDate;// 购车日期
    public String creditLog;// 信用日志
    public String creditRecord;// 信用记录
    public String creditDateTime;// 信用评估时间
    public String antiidCardFile;// 身份证反面照片
    public String posidCardFile;// 身份证正面照片
    public String avatarFile;// 头像照片
    public String driverPhoto;// 驾驶证照片
    public String drivingPhoto;// 行驶证照片
    public String qualificationsFile;// 道路许可证照片
    public String roadLicenseFile;// 危险品运输许可证照片
    public String licenseFile;// 危险品运输证号
    public String remark;// 备注
    public String createDt;// 创建时间
    public int status;// 状态（0. 否；1. 是；2.已提交修改申请待审核）
    public String outYears;// 营运年限
    public String driverNo;// 驾驶证号
    public String driverType;
    public String newAddress;// 住址
    public String tonnage;// 吨位
    public String drivingNo;// 行驶证号
    public String transportNo;// 运输证号
    public String transportCertificate;// 运输证照片
    public String licenseCode;// 公司ID
    public List<RouteListEntity> addressList;// 常用运输路线

    public String sortCode;// 故此排序：0，老司机

    public int BindType;//是否未明线绑定
    public DriverValidateEntity validate;

}
