/*
 * Product reference that carries only an integer id.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class ProductEntity implements Serializable {
    public int id;// 编号
}
