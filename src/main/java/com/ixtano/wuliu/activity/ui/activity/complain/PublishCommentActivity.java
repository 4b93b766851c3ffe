/*
 * Lets the user rate an order and write a comment, then submits both through evaluateAdd. BindView
 * fills the route labels from a BulletinOrderEntity passed as the "order" extra, and it tolerates
 * that entity or its nested parts being absent. Tapping commit runs addComplaint, which validates
 * the text, shows a loading dialog and enqueues the request with code 10. On success the order is
 * posted on EventBus and the screen closes. On failure the dialog is hidden and a toast is shown.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ComplaintPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PublishCommentActivity extends BaseActivity implements MyCallBackListener {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.feedback_edittext)
    TextView etComplaint;

    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;

    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;

    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;

    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;

    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;

    @BindView(R.id.user_sign_review_driver_rating)
    RatingBar ratingBar;


    /**
     * The order received from the intent. It may be null, in which case the labels keep their
     * layout defaults and an empty orderId is sent.
     */
    BulletinOrderEntity mData;

    @Override
    public int getContentLayout() {
        return R.layout.activity_publish_comment;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ComplaintPresenter();
    }

    /**
     * Empty on purpose. The order is read inside BindView instead.
     */
    @Override
    public void getIntentValue() {
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The rating starts at five stars, so a user who only types text submits a level of 5.
        ratingBar.setRating(5);
        mData = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
        if (mData != null) {
            tvStartingPointArea.setText(mData.startTag);
            tvEndingPointArea.setText(mData.endTag);
            // Each nested part is checked separately, so a partially filled order still shows
            // whatever fields it has.
            if (mData.startArea != null) {
                tvStartingPointCity.setText(mData.startArea.getProvince());
            }
            if (mData.endArea != null) {
                tvEndingPointCity.setText(mData.endArea.getProvince());
            }
            if (mData.distance != null) {
                tvDensity.setText(mData.distance.distance / 1000L + "km");
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.complaint_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.complaint_commit:
                addComplaint();
                break;
        }
    }

    public void addComplaint() {
        String content = etComplaint.getText().toString();
        float level = ratingBar.getRating();
        // Empty text only shows a prompt. No dialog is shown and no request is sent.
        if (StringUtil.isNullOrEmpty(content)) {
            ToastUtil.showToast("请输入评价内容");
        }else {
            // The dialog stays up until responseFail hides it or a success finishes the activity.
            showLoadingDialog();
            String orderId = mData != null ? mData.id : "";
            Map<String,String> param = new HashMap<>();
            param.put("content",content);
            // The rating is a float, and the cast truncates it. For example, 3.5 stars is sent as
            // "3".
            param.put("level",String.valueOf((int)level));
            param.put("orderId",orderId);

            // Code 10 is the value responseSuccess checks for.
            CommonUtil.getService().evaluateAdd(param).enqueue(new NewMyCallback(10, this));
        }
    }

    @Override
    public void responseSuccess(int what, ResponseEntity entity) {
        if (what == 10) {
            ToastUtil.showToast("评价成功");
            // The order is posted so that EventBus subscribers learn it was rated. mData may be
            // null at this point.
            EventBus.getDefault().post(mData);
            finish();
        }
    }

    @Override
    public void responseFail(int what, String message, String exceptionMessage) {
        // Every failure, whatever its code, gets the same generic toast. The screen stays open, so
        // the user can retry.
        hideLoadingDialog();
        ToastUtil.showToast("请求错误");
    }
}
