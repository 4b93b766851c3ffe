/*
 * Sends one wallet request when the views are bound and fills six labels from the JSON object it
 * returns; nothing reloads it afterwards. The loading dialog opened before the request is closed
 * by whichever callback answers. A failure only shows the server's message and leaves the labels
 * untouched.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

/**
 * 推荐明细：邀请好友的收益，取自钱包接口user/wallet（与钱包页同一接口）：推荐人数、已认证/未认证人数、
 * 已到账/待到账奖励和本周推荐收入。
 */
public class InvitDetailActivity extends BaseActivity implements MyCallBackListener {

    /**
     * Tag for the wallet request, the only request this screen sends.
     */
    private static final int WALLET = 10;

    private TextView tvRecommand;
    private TextView tvAuthed;
    private TextView tvUnauth;
    private TextView tvPayed;
    private TextView tvPaying;
    private TextView tvWeekIn;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_invit_detail;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRecommand = findViewById(R.id.tv_recommand);
        tvAuthed = findViewById(R.id.tv_recommand_authed);
        tvUnauth = findViewById(R.id.tv_recommand_unauth);
        tvPayed = findViewById(R.id.tv_amount_payed);
        tvPaying = findViewById(R.id.tv_amount_pending);
        tvWeekIn = findViewById(R.id.tv_week_in);

        showLoadingDialog();
        // Tagged WALLET so responseSuccess can confirm the answer belongs to this request before
        // reading it.
        CommonUtil.getService().userWallet().enqueue(new MyCallback(WALLET, this, JSONObject.class));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity respEntity) {
        hideLoadingDialog();
        // The instanceof test also rejects null or differently shaped results; the labels then
        // keep whatever the layout gave them.
        if (requestCode == WALLET && respEntity.results instanceof JSONObject) {
            JSONObject item = (JSONObject) respEntity.results;
            tvRecommand.setText(item.getString("recommand"));
            // The two counts use getIntValue, which gives 0 for a missing key, and are converted
            // to text. The other four fields are set as raw strings, so a missing key sets null,
            // which the TextView shows as empty.
            tvAuthed.setText(String.valueOf(item.getIntValue("recommandAuthedUser")));
            tvUnauth.setText(String.valueOf(item.getIntValue("recommandUnauthUser")));
            tvPayed.setText(item.getString("payed"));
            tvPaying.setText(item.getString("paying"));
            tvWeekIn.setText(item.getString("weekIn"));
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String msg) {
        hideLoadingDialog();
        // Any failure shows the message only; the labels keep their layout text.
        ToastUtil.showToast(msg);
    }
}
