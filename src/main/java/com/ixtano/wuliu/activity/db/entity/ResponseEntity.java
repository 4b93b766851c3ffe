/*
 * Generic response envelope: payload in results plus version, category, code and message; one
 * constructor sets results directly.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class ResponseEntity<T> implements Serializable {
    public T results;

    public VersionEntity version;
    public String category;// 消息类型/外部接口传递类型
    public String code;// 返回码
    public String message;// 返回消息

    public ResponseEntity(T response) {
        results = response;
    }

    public ResponseEntity() {

    }
}
