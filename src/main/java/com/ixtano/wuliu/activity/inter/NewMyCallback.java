/*
 * Like MyListCallback, routes an already parsed ResponseEntity to a MyCallBackListener by tag. On
 * a code other than 10000, a non-empty results string is preferred over message as the failure
 * text. A null body or transport failure reports 00000.
 */
package com.ixtano.wuliu.activity.inter;

import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.util.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMyCallback<T> implements Callback<ResponseEntity<T>> {
	public NewMyCallback(int tag, MyCallBackListener listener) {
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onResponse(Call<ResponseEntity<T>> call, Response<ResponseEntity<T>> response) {
		if (response.body() != null) {
			if (response.body().code.equals("10000")) {
				listener.responseSuccess(tag, response.body());
			} else {
				// For error responses, results is read as a String; when it is null or empty, the
				// entity's message is sent instead.
				if (!StringUtil.isNullOrEmpty((String) response.body().results)){
					listener.responseFail(tag,response.body().code, (String) response.body().results);
				}else {
					listener.responseFail(tag,response.body().code, response.body().message);
				}
			}
		} else {
			listener.responseFail(tag,"00000", "请求错误！");
		}
	}

	@Override
	public void onFailure(Call<ResponseEntity<T>> call, Throwable t) {
		listener.responseFail(tag,"00000", "请求错误！");
	}

	private int tag;
	private MyCallBackListener listener;
}
