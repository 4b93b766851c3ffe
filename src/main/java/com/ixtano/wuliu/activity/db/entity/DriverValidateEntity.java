/*
 * Per-field verification results for a driver's submitted data; each field matches a same-named
 * DriverInfoEntity field, such as name, idCard or the photo files, and DriverInfoEntity holds this
 * object as validate.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class DriverValidateEntity implements Serializable {
    public VerifyStatusEntity name;// 姓名
    public VerifyStatusEntity driverNo;// 驾驶证号
    public VerifyStatusEntity carNo;// 行驶证号
    public VerifyStatusEntity idCard;// 身份证号
    public VerifyStatusEntity drivingPhoto;// 行驶证照片
    public VerifyStatusEntity driverPhoto;// 驾驶证照片
    public VerifyStatusEntity antiidCardFile;// 身份证反面照片
    public VerifyStatusEntity posidCardFile;// 身份证正面照片
    public VerifyStatusEntity qualificationsFile;// 道路许可证（图片:borderQualificationsFile）
    public VerifyStatusEntity roadLicenseFile;// 危险品运输许可证（图片:borderRoadLicenseFile）
    public VerifyStatusEntity avatarFile;// 头像照片
}
