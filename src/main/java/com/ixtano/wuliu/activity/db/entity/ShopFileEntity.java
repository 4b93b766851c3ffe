/*
 * Serializable file record tied to a shop and optionally to one of its products, holding the
 * stored file path and a separate url field.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class ShopFileEntity implements Serializable {
    public String id;
    /**
     * 所属兑换点id
     */
    public String shopId;
    /**
     * 所属兑换点商品id
     */
    public String productId;
    /**
     * 文件路径
     */
    public String filePath;
    /**
     * 带路经的文件路径
     */
    public String url;
    public String remark;
    public String createDt;
}
