/*
 * One page of rows with total count, empty flag and paging details.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;
import java.util.List;

public class ResponseListEntity<T> implements Serializable {
    public PageToolsEntity pageTools;
    public boolean empty;
    public int total;
    public List<T> rows;
}
