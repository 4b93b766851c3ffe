package com.ixtano.wuliu.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.LatestMessageEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.MessageEvent;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserNotificationActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.util.CommonUtil;

/**
 * Message tab fragment. It shows the latest message and an unread dot for each of three
 * categories, and refreshes whenever the tab becomes visible.
 */
public class MainMessageFragment extends BaseFragment implements MyCallBackListener {
    /**
     * Request code given to MyCallback. It is passed back in responseSuccess to tell this request
     * apart from others.
     */
    private static final int LATEST_NEWS = 10;

    @BindView(R.id.tv_content1)
    TextView tvOrder;
    @BindView(R.id.tv_content2)
    TextView tvChargeIn;
    @BindView(R.id.tv_content3)
    TextView tvNotify;

    @BindView(R.id.v_dot1)
    View orderDot;
    @BindView(R.id.v_dot2)
    View chargeInDot;
    @BindView(R.id.v_dot3)
    View notifyDot;

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_user_message;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null because this fragment makes its calls directly through CommonUtil instead
        // of a presenter.
        return null;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            CommonUtil.getService().getLatestNews().enqueue(new MyCallback(LATEST_NEWS, this, LatestMessageEntity.class));
        }
    }

    /**
     * Triggers the same refresh as becoming visible. It is only delivered if the fragment has been
     * registered with the event bus.
     */
    public void onEvent(MessageEvent message) {
        CommonUtil.getService().getLatestNews().enqueue(new MyCallback(LATEST_NEWS, this, LatestMessageEntity.class));
    }

    @OnClick({R.id.btn_chargein_message, R.id.btn_genius, R.id.btn_notify_message, R.id.btn_order_message})
    public void btnClicked(View view) {

        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_chargein_message:
                intent = getIntent(UserNotificationActivity.class);
                // The "type" extra picks which category UserNotificationActivity shows: m1 is
                // order messages, m2 is charge-in messages, m3 is notices.
                intent.putExtra("type", "m2");
                break;
            case R.id.btn_notify_message:
                intent = getIntent(UserNotificationActivity.class);
                intent.putExtra("type", "m3");
                break;
            case R.id.btn_order_message:
                intent = getIntent(UserNotificationActivity.class);
                intent.putExtra("type", "m1");
                break;
            case R.id.btn_genius:
                intent = getIntent(AboutActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity data) {
        if (requestCode == LATEST_NEWS && data.results != null) {
            LatestMessageEntity enti = (LatestMessageEntity) data.results;
            // A dot is shown only when that category's count is greater than zero.
            orderDot.setVisibility(enti.orderMesNum > 0 ? View.VISIBLE : View.GONE);
            chargeInDot.setVisibility(enti.inputMesNum > 0 ? View.VISIBLE : View.GONE);
            notifyDot.setVisibility(enti.noticeMesNum > 0 ? View.VISIBLE : View.GONE);
            // A null latest message shows the "no messages" placeholder text instead of old
            // content.
            if (enti.orderMes != null)
                tvOrder.setText(enti.orderMes.content);
            else
                tvOrder.setText("暂无消息");
            if (enti.inputMes != null)
                tvChargeIn.setText(enti.inputMes.content);
            else
                tvChargeIn.setText("暂无消息");
            if (enti.noticeMes != null)
                tvNotify.setText(enti.noticeMes.content);
            else
                tvNotify.setText("暂无消息");
        }
    }

    /**
     * Failures are ignored, so the dots and texts keep whatever values they last had.
     */
    @Override
    public void responseFail(int requestCode, String responseValue, String requestValue) {

    }
}
