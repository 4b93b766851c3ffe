/*
 * Demand detail payload: company, demand bulletin, freight, settlement and fee texts, plus
 * bulletin orders held in the drivers list.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class DemandDetailEntity implements Serializable {
    public CompanyEntity company;// 公司信息
    public DemandBulletinEntity order;// 需求信息
    public String amountOdd;// 整车运费（无追加费宝的情况
    public String billingCycleString;// 结算周期描述
    public String settlementStandard;// 结算标准
    public String loseWeight;// 亏吨扣费标准（以吨为单位）
    public String fixFeeRemark;// 追加费备注
    public List<BulletinOrderEntity> drivers;
}
