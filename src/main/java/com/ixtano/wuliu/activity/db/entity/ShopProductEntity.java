/*
 * Serializable points-shop product: name, exchange type (1 points for coins, 2 points for points),
 * points cost, coin price, image files, status, rule text, remark and creation time.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class ShopProductEntity implements Serializable {
    public String id;
    /**
     * 商品名称
     */
    public String productName;
    /**
     * 兑换商品类型  1-积分兑金币  2-积分兑积分 注 积分商城
     */
    public int type;
    /**
     * 兑换商品积分
     */
    public int points;
    /**
     * 兑换商品金币
     */
    public int price;
    /**
     * 商品图片信息
     */
    public List<ShopFileEntity> files;
    public int status;
    /**
     * 商品规则
     */
    public String rule;
    /**
     * 描述
     */
    public String remark;
    public String createDt;
}
