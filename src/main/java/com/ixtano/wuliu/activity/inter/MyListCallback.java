/*
 * Passes a body already parsed into ResponseEntity on to MyCallBackListener. Code 10000 goes to
 * responseSuccess, and any other code is reported with the server's code and message. A null body
 * or transport failure is reported as 00000.
 */
package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyListCallback<T> implements Callback<ResponseEntity<T>> {
	@Override
	public void onResponse(Call<ResponseEntity<T>> call, Response<ResponseEntity<T>> response) {
		ResponseEntity<T> fromGson = response.body();
		if (fromGson == null) {
			listener.responseFail(tag, "00000", "请求错误！");
			return;
		}
		if (fromGson.code.equals("10000")) {
			listener.responseSuccess(tag, fromGson);
		}else {
			listener.responseFail(tag, fromGson.code, fromGson.message);
		}
	}

	public MyListCallback(int tag, MyCallBackListener listener) {
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onFailure(Call<ResponseEntity<T>> call, Throwable t) {
		listener.responseFail(tag, "00000", "请求错误");
	}

	private int tag;
	private MyCallBackListener listener;
}
