/*
 * Adapts a raw Retrofit callback to MyCallBackListener. It parses the body text with fastjson into
 * a ResponseEntity and, for code 10000, converts its results to the class passed in. Every other
 * outcome is reported as a failure under the request tag.
 */
package com.ixtano.wuliu.activity.inter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCallback<T> implements Callback {
	@Override
	public void onResponse(Call call, Response response) {
		// Concatenation yields text even for a null body; any parse or null-field exception lands
		// in the outer catch as code 00000.
		String json = response.body() + "";
		try {
			ResponseEntity fromGson = JSON.parseObject(json, ResponseEntity.class);
			if (fromGson ==null) {
				listener.responseFail(tag, "00000", "请求错误！");
				return;
			}
			if (fromGson.code.equals("10000")) {
				try {
					String json1 = fromGson.results.toString();
					Gson gson = new Gson();
					// results is turned back into text and reparsed by Gson into mClass; on
					// failure its text form, or null, is kept.
					fromGson.results = gson.fromJson(json1, mClass);
				} catch (Exception e) {
					fromGson.results = fromGson.results == null ? null : fromGson.results.toString();
				}
				listener.responseSuccess(tag, fromGson);
			}else {
				listener.responseFail(tag, fromGson.code, fromGson.message);
			}
		} catch (Exception e) {
			listener.responseFail(tag, "00000", "请求错误");
		}
	}

	public MyCallback(int tag, MyCallBackListener listener, Class clas) {
		this.tag = tag;
		this.listener = listener;
		this.mClass = clas;
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		Log.e("tag", String.valueOf(t.getMessage()));
		listener.responseFail(tag, "00000", "请求错误");
	}

	private int tag;
	private MyCallBackListener listener;
	private Class mClass;
}
