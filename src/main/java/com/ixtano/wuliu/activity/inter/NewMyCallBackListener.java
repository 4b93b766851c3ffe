/*
 * Same two tag-keyed callbacks as MyCallBackListener: parsed entity on success, failure code and
 * message otherwise.
 */
package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

public interface NewMyCallBackListener {
	public void responseSuccess(int tag, ResponseEntity entity);

	public void responseFail(int tag, String resultCode, String msg);
}
