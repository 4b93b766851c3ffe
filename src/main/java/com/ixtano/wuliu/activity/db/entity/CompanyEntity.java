package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * Company profile. isUse and status both use 0 for no and 1 for yes.
 */
public class CompanyEntity implements Serializable {
    public String id;// 公司编号
    public int isUse;// 是否使用：0. 否；1. 是
    public String memberId;// 所属用户ID
    public String creditLog;// 信用日志
    public String creditEvaLog;// 信用日志
    public String creditEvaDate;// 信用评估日期
    public String creditCode;// 统一社会信用代码
    public String avatarFile;// 企业LOGO
    public String name;// 公司名称
    public String transNo;// 运输许可证
    public String transLicense;// 运输许可证照片
    public String contactName;// 联系人
    public String contactPhone;// 联系电话
    public String address;// 详细地址
    public String licenseNo;// 营业执照号码
    public String businessScope;// 经营范围
    public String licenseFile;// 营业执照照片
    public String idCard;// 法人身份证号
    public String antiidCardFile;// 法人身份证反面照片
    public String posidCardFile;// 法人身份证正面照片
    public int isBind;// 是否绑定
    public long carryCount;// 承运数量
    public String remark;// 备注
    public String payCycle;
    public String createDt;// 创建时间
    public int status;// 是否使用：0. 否；1. 是
    public long orderCount;// 订单数量
    public int evaluation;// 评价：1.好，2.中，3.差
    public int carryOrder;// 订单状态
    public int historyOrder;// 历史分类
    public int BindStatus;//明线绑定1绑定0 未绑定
    public int isFollow;// 0否；1是
}
