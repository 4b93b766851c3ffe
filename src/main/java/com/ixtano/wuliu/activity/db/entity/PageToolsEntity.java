/*
 * Paging state sent with list results: total records, current page and size, start row and
 * remaining pages.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class PageToolsEntity implements Serializable {
    public int recordCount;// 总条数
    public String url;// 全局链接
    public boolean queryTotalCount;// 是否查询总条数
    public int recordCountNo;// `pageSize`,查询排序链接后面跟use参数则不修改pageSize大小(false：修改，true：不修改)
    public int pageNo;// 当前页数
    public int pageSize;// 分页条数
    public int startRow;// 起始（截取）的行
    public int recordPage;// 剩余页数
}
