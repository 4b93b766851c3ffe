/*
 * Lets the user file a complaint, which can be tied to an order passed in the launching intent.
 * BindView reads the intent, shows the order's route block only for type 1, and fills a
 * three-column grid of complaint types from the answer to request code 20. Tapping the image opens
 * an image picker (request 100); a successful pick uploads a fixed crop file, and
 * responseUploadImage keeps the uploaded image's id and shows a preview. addComplaint gathers the
 * text, selected type, image id and optional order id into a map for the presenter.
 * responseAddComplaint closes the screen when the result category is "info".
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.BulletinOrderEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.ComplaintPresenter;
import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.ui.adapter.ComplaintListAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.holder.SelectComplaintHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IComplaintView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplainActivity extends BaseActivity implements IComplaintView,MyCallBackListener{

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.feedback_edittext)
    TextView etComplaint;
    @BindView(R.id.complaint_img)
    SimpleDraweeView complaintImg;
    @BindView(R.id.delivery_order_detail_starting_point_area)
    TextView tvStartingPointArea;//始发地市
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingPointCity;
    @BindView(R.id.delivery_order_detail_density)
    TextView tvDensity;//里程
    @BindView(R.id.delivery_order_detail_ending_point_area)
    TextView tvEndingPointArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingPointCity;

    @BindView(R.id.select_complaint_listview)
    public RecyclerView complaintList;
    @BindView(R.id.combine_order)
    LinearLayout combineOrder;

    /**
     * Id taken from the last successful upload under request 100; stays null until then and is put
     * into the request as it is.
     */
    private String imgId;
    private ComplaintListAdapter typeAdapter;
    /**
     * Starts empty so the request carries a string type even when the adapter reports no
     * selection.
     */
    private String complaintType = "";

    private int type;//0：普通投诉，1：订单投诉
    /**
     * Order from the "order" extra; whenever it is non-null its id is sent as orderId, whatever
     * the type value.
     */
    BulletinOrderEntity mData;

    @Override
    public void getIntentValue() {
        // The type extra defaults to 0 when absent.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public BasePresenter getPresenter() {
        return new ComplaintPresenter();
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_complaint;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        mData = (BulletinOrderEntity) getIntent().getSerializableExtra("order");

        // Only type 1 shows the order block; any other value, including the default 0, hides it.
        if (type == 1){
            combineOrder.setVisibility(View.VISIBLE);
            if (mData != null){
                tvStartingPointArea.setText(mData.startTag);
                tvEndingPointArea.setText(mData.endTag);

                if (mData.startArea != null){
                    tvStartingPointCity.setText(mData.startArea.getProvince());
                }
                if (mData.endArea != null){
                    tvEndingPointCity.setText(mData.endArea.getProvince());
                }
                if (mData.distance != null){
                    // Divides the distance by 1000 and appends "km".
                    tvDensity.setText((mData.distance.distance / 1000L) + "km");
                }
            }
        }else{
            combineOrder.setVisibility(View.GONE);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        complaintList.setLayoutManager(layoutManager);

        typeAdapter = new ComplaintListAdapter(R.layout.adapter_select_complaint_type, SelectComplaintHolder.class);
        complaintList.setAdapter(typeAdapter);

        // Request code 20 is what responseSuccess checks before handing the list to the adapter.
        CommonUtil.getService().getComplaintList().enqueue(new MyListCallback<>(20, this));

    }


    @OnClick({R.id.back_btn, R.id.complaint_img, R.id.complaint_commit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn://返回
                finish();
                break;
            case R.id.complaint_img://添加图片
                // The picker gets type 1, and request code 100 is matched in onActivityResult.
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.complaint_commit://确定提交
                addComplaint();
                break;
            default:
                break;
        }
    }

    public void addComplaint() {
        String complaintContent = etComplaint.getText().toString();
        // Empty content returns before the loading dialog is shown, so no dialog is left open.
        if (StringUtil.isNullOrEmpty(complaintContent)) {
            ToastUtil.showToast("请输入投诉内容");
            return;
        }
        showLoadingDialog();

        // A selection from the adapter replaces complaintType; with none, the earlier value (empty
        // at first) is sent.
        if (!StringUtil.isNullOrEmpty(typeAdapter.getComplaintStr())) {
            complaintType = typeAdapter.getComplaintStr();
        }
        Map<String, String> request = new HashMap<>();
        request.put("complaintContent", complaintContent);
        request.put("complaintType", complaintType);
        // imgId is null when no image was uploaded.
        request.put("additionalImg", imgId);
        // 订单投诉
        if (mData != null) {
            request.put("orderId", mData.id);
        }

        ((ComplaintPresenter) mPresenter).complaint(request);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 100 with RESULT_OK starts an upload; the file read is the fixed
        // camera/imageCrop path under the data path, and 100 is passed back to
        // responseUploadImage.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoadingDialog();
            ((ComplaintPresenter) mPresenter).uploadImage(100, FileUtil.getDataPath() + "camera/imageCrop");
        }
    }

    @Override
    public void responseUploadImage(int requestCode, GalleryEntity data) {
        hideLoadingDialog();
        // A missing result or empty id leaves imgId unchanged and only shows an error.
        if (data == null || StringUtil.isNullOrEmpty(data.id)) {
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
            return;
        }
        if (requestCode == 100) {

            // The stored id comes from getImageUrlId on the url, not from data.id.
            imgId = data.getImageUrlId(data.url);
            FrescoUtil.loadUrl(data.url, complaintImg);

        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity responseObj) {
        // Only the type-list request is handled here; its results are appended to the grid
        // adapter.
        if (requestCode == 20) {
            List complaintTypes = (List) responseObj.results;
            typeAdapter.addAll(complaintTypes);
        }
    }

    @Override
    public void responseFail(int requestCode, String failCode, String errorMsg) {
        // Any failed request hides the loading dialog and shows a generic error.
        hideLoadingDialog();
        ToastUtil.showToast("请求错误");
    }

    @Override
    public void responseAddComplaint(ResponseEntity result) {
        hideLoadingDialog();
        if (result == null) {
            ToastUtil.showToast("请求错误");
            return;
        } else if (result.category.equals("info")) {
            ToastUtil.showToast("投诉成功，请耐心等待工作人员处理");

            finish();
        } else {
            ToastUtil.showToast(result.message);
        }
    }
}
