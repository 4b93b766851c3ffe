/*
 * Shows a fixed explanation of the next step after an order step, chosen by the "type" extra, and
 * closes on either button.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;

/**
 * Tells the driver what comes next after a step of a delivery order; extra "type": 2 goods picked
 * up, 3 goods delivered and signed for.
 */
public class OrderDetailTipsActivity extends BaseActivity {

    private int type;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_order_detail_tips;
    }

    @Override
    public void getIntentValue() {
        // Defaults to 2, and every value other than 3 shows the picked-up text.
        type = getIntent().getIntExtra("type", 2);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.order_detail_tips_title);
        TextView tvContent = findViewById(R.id.order_detail_tips_content);
        if (type == 3) {
            tvTitle.setText("货物已送达");
            tvContent.setText("收货人已签收，货主确认后运费将转入您选择的收款银行卡，请留意消息通知。");
        } else {
            tvTitle.setText("已确认接货");
            tvContent.setText("请按约定时间将货物安全送达目的地。到达后在订单详情中点击“确认送达”，由收货人签名并上传回单照片。");
        }
        // Back and confirm both only close the screen; nothing is sent.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.commit_btn).setOnClickListener(listener);
    }
}
