package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 换车时的司机列表
 */
public class DemandDriverEntity implements Serializable {
    public String id;
    public String memberId;// 用户ID
    public String name;// 真实姓名
    public int evaluation;// 认证状态
    public String phone;// 手机号
    public String carNo;// 车牌号
    public String carLength;// 车长
    public String carShape;// 车型
    public String idCard;// 身份证号
    public String buyDate;// 购车日期
    public String creditLog;// 信用日志
    public String creditRecord;// 信用记录
    public String creditDateTime;// 信用评估时间
    public long carryCount;// 承运数量
    public String antiidCardFile;// 身份证反面照片
    public String posidCardFile;// 身份证正面照片
    public String avatarFile;// 头像照片
    public String driverPhoto;// 驾驶证照片
    public String drivingPhoto;// 行驶证照片
    public String remark;// 备注
    public String createDt;// 创建时间
    public int status;// 状态（0. 否；1. 是）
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
    public int isFollow;// 是否关注：0. 否；1. 是
    public int orderCount;// 订单数量
    public int BindType;
    public String sortCode;// 故此排序：0，老司机

    public int relatedCount;// 关联货源数量
    /**
     * Order status codes are not contiguous, for example 320 sits between 300 and 600.
     */
    public int orderStatus;// 订单状态：0，分配中；100，招标中；200，待装货；300，待收货；320，串点；600，配货完成；800，成交；900，已评价；1000，批量导入

    public double latitude;// 纬度
    public String orderId;// 订单ID
    public double longitude;// 经度
    public double assignedPrice;// 分配价格
    public double acceptPrice;// 接单时价格
    public double weight;
}
