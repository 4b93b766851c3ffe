/*
 * Receives results keyed by request tag: the parsed entity on success, else the failure code and
 * message.
 */
package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface MyCallBackListener {
	public void responseSuccess(int tag, ResponseEntity entity);

	public void responseFail(int tag, String resultCode, String msg);
}
