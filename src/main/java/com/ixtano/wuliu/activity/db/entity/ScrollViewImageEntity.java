/*
 * Serializable carousel, article or notice item holding title, remark, cover image addresses, sort
 * index, body as link or HTML, related target id and creation time.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class ScrollViewImageEntity implements Serializable {
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String remark;
    /**
     *文章封面
     */
    public String imgUrl;
    /**
     * 带ip的视频封面地址
     */
    public String imgUrlPath;
    /**
     * 排序
     */
    public int index;
    /**
     * 详情（网页链接）
     */
    public String body;
    /**
     * 详情（html）
     */
    public String bodyString;
    /**
     * 关联id
     */
    public String targetId;
    /**
     * 0-banner，1-轮播图文章 3-公告 4-助记码绿灯 5-助记码黄灯
     */
    public String typeString;
    /**
     * Integer form of the item type; nothing in this class keeps it in step with typeString.
     */
    public int type;
    /**
     * 创建时间
     */
    public String createDt;
}
