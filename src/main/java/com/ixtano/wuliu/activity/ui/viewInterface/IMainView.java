/*
 * Main screen callbacks for driver verification status and driver info, which both arrive as
 * DriverInfoEntity, plus an area string.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;

/**
 * 主页面的View
 */

public interface IMainView extends IBaseView {

    void responseGetDriverVerifyStatus(DriverInfoEntity entity);

    void responseGetDriverInfo(DriverInfoEntity entity);

    /**
     * 区域字符串的返回
     *
     * @param areaStr
     */
    void responseAreaStr(String areaStr);
}
