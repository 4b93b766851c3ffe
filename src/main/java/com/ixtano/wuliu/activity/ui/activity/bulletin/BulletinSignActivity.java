/*
 * Lets the user choose a photo of the signed receipt, uploads it, then submits the acceptance for
 * one waybill. Tapping the image opens SelectImageActivity. Its OK result makes
 * BulletinSignPresenter upload the crop file, and responseUploadImage keeps the returned id in
 * receiptId and shows the uploaded image. Commit is refused until receiptId is set; after that,
 * sign sends orderId and that id. responseAcceptance then either posts a RefreshMainEntity and
 * goes back to the detail screen, or shows the server message. A loading dialog is shown before
 * each presenter call and hidden in the matching response.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.presenter.BulletinSignPresenter;
import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinSignView;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * Signs a waybill as delivered: the driver photographs the signed receipt, which is uploaded, then
 * the acceptance is sent with the uploaded image's id. The waybill goes to review (status 2).
 * Extras: "order" (BulletinOrderEntity, in a Bundle) and "orderId"; callers also pass "bulletinId"
 * and "reOrder", which the acceptance does not need.
 */
public class BulletinSignActivity extends BaseActivity<IBulletinSignView, BulletinSignPresenter> implements IBulletinSignView {

    /**
     * Request code for the picker; it is also handed to uploadImage as the upload index.
     */
    private static final int REQUEST_RECEIPT = 100;

    private BulletinOrderEntity order;
    private String orderId;
    /**
     * Id of the uploaded receipt image; empty until an upload succeeds.
     */
    private String receiptId;

    private SimpleDraweeView ivReceipt;

    @Override
    public BulletinSignPresenter getPresenter() {
        return new BulletinSignPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_sign;
    }

    @Override
    public void getIntentValue() {
        // Null when the caller passes only orderId; the header texts then keep their layout
        // defaults.
        order = (BulletinOrderEntity) getIntent().getSerializableExtra("order");
        orderId = getIntent().getStringExtra("orderId");
        // orderId falls back to the order's own id, so either extra alone is enough to name the
        // waybill.
        if (StringUtil.isNullOrEmpty(orderId) && order != null) {
            orderId = order.id;
        }
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        ivReceipt = findViewById(R.id.bulletin_sign_receipt_image);
        if (order != null) {
            ((TextView) findViewById(R.id.bulletin_sign_order_no)).setText("运单号：" + order.orderNo);
            // A null start or end area adds an empty province, so only a space and the tag appear
            // on that side of the arrow.
            String route = (order.startArea != null ? order.startArea.getProvince() : "") + " " + order.startTag
                    + " → " + (order.endArea != null ? order.endArea.getProvince() : "") + " " + order.endTag;
            ((TextView) findViewById(R.id.bulletin_sign_route)).setText(route);
            ((TextView) findViewById(R.id.bulletin_sign_goods)).setText(order.goodsName + "(" + order.goodsType + ") "
                    + order.weight + (order.specs == null ? "" : order.specs));
        }
        // One listener serves the back button, the commit button and the image; click dispatches
        // by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(v);
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.commit_btn).setOnClickListener(listener);
        ivReceipt.setOnClickListener(listener);
    }

    private void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.bulletin_sign_receipt_image:
                // Type 1 crops the picture; the crop is written to the fixed crop file.
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                // The picker's answer arrives in onActivityResult under REQUEST_RECEIPT.
                startActivityForResult(intent, REQUEST_RECEIPT);
                break;
            case R.id.commit_btn:
                requestSign();
                break;
        }
    }

    private void requestSign() {
        // receiptId is only ever set in responseUploadImage, so commit is blocked until an upload
        // has succeeded.
        if (StringUtil.isNullOrEmpty(receiptId)) {
            ToastUtil.showToast("请上传签收回单照片");
            return;
        }
        showLoadingDialog();
        // The JSON body is built as text from orderId and the uploaded image's id, which goes in
        // the receiptPath field.
        mPresenter.sign("{\"orderId\":\"" + orderId + "\",\"receiptPath\":\"" + receiptId + "\"}");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves any earlier receipt, and its id, in place.
        if (requestCode == REQUEST_RECEIPT && resultCode == RESULT_OK) {
            showLoadingDialog();
            // This is the same fixed path the picker writes its crop to, so each new pick
            // overwrites the file before it is uploaded.
            mPresenter.uploadImage(REQUEST_RECEIPT, FileUtil.getDataPath() + "camera/imageCrop");
        }
    }

    @Override
    public void responseUploadImage(int index, GalleryEntity entity) {
        hideLoadingDialog();
        // Only a result carrying an id counts. On failure receiptId keeps any earlier value, so an
        // earlier successful upload can still be submitted.
        if (entity != null && !StringUtil.isNullOrEmpty(entity.id)) {
            receiptId = entity.id;
            FrescoUtil.loadUrl(entity.url, ivReceipt);
        } else {
            ToastUtil.showToast("图片上传失败");
        }
    }

    @Override
    public void responseAcceptance(ResponseEntity responseEntity) {
        hideLoadingDialog();
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
            return;
        }
        // Category "info" is read as success. Any other category only shows the server message and
        // leaves this screen open for another try.
        if ("info".equals(responseEntity.category)) {
            ToastUtil.showToast("回单上传成功，等待审核");
            // Screens subscribed to RefreshMainEntity reload their lists.
            EventBus.getDefault().post(new RefreshMainEntity());
            // The waybill's detail is shown again with its new status: an open detail screen
            // below this one reloads through onNewIntent, otherwise a new one opens.
            Intent intent = getIntent(BulletinOrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // RESULT_OK also tells a caller that started this screen for a result that the waybill
            // was signed.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showToast(responseEntity.message);
        }
    }
}
