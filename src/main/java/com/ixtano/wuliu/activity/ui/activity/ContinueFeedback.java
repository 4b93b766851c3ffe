/*
 * Adds a follow-up to an existing feedback thread. An image is optional. Tapping it opens
 * SelectImageActivity, whose crop is uploaded through FeedbackPresenter; the returned image id is
 * kept in imgId. Commit sends feedId, the text and that id with the service's continueFeedback
 * call. The reply comes back through MyCallBackListener with the CONTINUE code, and the screen
 * closes on success.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.FeedbackPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IFeedbackView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 继续反馈：在一条意见反馈下补充文字和图片（反馈详情页进入，"feedId"为该反馈的id）。
 * 图片与意见反馈相同：选图裁剪后先上传，提交时带上图片id。
 */
public class ContinueFeedback extends BaseActivity implements IFeedbackView, MyCallBackListener {

    /**
     * Request code for the continue call, checked in responseSuccess.
     */
    private static final int CONTINUE = 10;

    @BindView(R.id.feedback_edittext)
    EditText etFeedback;
    @BindView(R.id.advice_img)
    SimpleDraweeView adviceImg;

    /**
     * Id of the thread being extended, read from the "feedId" extra and sent as "id".
     */
    private String feedId;
    //上传图片的图片id
    private String imgId;

    @Override
    public BasePresenter getPresenter() {
        // The presenter is used only to upload images; the feedback itself is posted directly from
        // commit.
        return new FeedbackPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_continue_feedback;
    }

    @Override
    public void getIntentValue() {
        feedId = getIntent().getStringExtra("feedId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.advice_img, R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.advice_img:
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                // Request code 100 is matched in onActivityResult to start the upload of the crop.
                startActivityForResult(intent, 100);
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                commit();
                break;
        }
    }

    private void commit() {
        String feedback = etFeedback.getText().toString();
        // Only the text is required. With no image uploaded, imgId is still null and is sent that
        // way.
        if (StringUtil.isNullOrEmpty(feedback)) {
            ToastUtil.showToast("请输入反馈内容");
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", feedId);
        params.put("replyContent", feedback);
        params.put("additionalImg", imgId);
        // NewMyCallback reports to responseSuccess or responseFail with the CONTINUE code.
        CommonUtil.getService().continueFeedback(params).enqueue(new NewMyCallback(CONTINUE, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The crop is written to the fixed path; the result carries no data.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The cast is needed because this activity extends the raw BaseActivity. The 100 is
            // handed back as the index in responseUploadImage.
            showLoadingDialog();
            ((FeedbackPresenter) mPresenter).uploadImage(100, FileUtil.getDataPath() + "camera/imageCrop");
        }
    }

    @Override
    public void responseUploadImage(int index, GalleryEntity entity) {
        hideLoadingDialog();
        // An upload counts only when the returned entity has an id. A new upload replaces the
        // previous image id and preview.
        if (entity != null && !StringUtil.isNullOrEmpty(entity.id)) {
            imgId = entity.getImageUrlId(entity.url);
            FrescoUtil.loadUrl(entity.url, adviceImg);
        } else {
            ToastUtil.showToast("图片上传失败");
        }
    }

    @Override
    public void responseAddFeedback(ResponseEntity responseEntity) {
        // Only new feedback (FeedbackPresenter.feedback) answers here; this screen continues one.
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        hideLoadingDialog();
        if (requestCode == CONTINUE) {
            ToastUtil.showToast("反馈发送成功");
            // FeedbackDetailActivity reloads the thread when it is shown again.
            finish();
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String msg) {
        hideLoadingDialog();
        // Falls back to a generic text when the server gave no message.
        ToastUtil.showToast(StringUtil.isNullOrEmpty(msg) ? "请求错误" : msg);
    }
}
