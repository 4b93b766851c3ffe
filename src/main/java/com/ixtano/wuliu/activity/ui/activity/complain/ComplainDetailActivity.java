/*
 * Shows the details of one complaint, fetched by the id in the launching intent. BindView posts
 * that id to complaintInfo under request code 10; responseSuccess stores the returned entity in
 * model and fillData copies it into the views. There is no presenter; the service is called
 * directly and this activity is its callback listener. Tapping the image opens a zoom screen once
 * model holds an image.
 */
package com.ixtano.wuliu.activity.ui.activity.complain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ComplaintItemEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

public class ComplainDetailActivity extends BaseActivity implements MyCallBackListener {

	@BindView(R.id.complaint_type)
	TextView complaintType;
	@BindView(R.id.delivery_order_detail_starting_point_area)
	TextView startTag;
    @BindView(R.id.complaint_order_no)
    TextView orderNo;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView startAddress;
	@BindView(R.id.delivery_order_detail_ending_point_area)
	TextView endTag;
	@BindView(R.id.delivery_order_ending_point_city)
	TextView endAddress;
	@BindView(R.id.delivery_order_detail_density)
	TextView distance;
	@BindView(R.id.complaint_content)
	TextView complaintContent;
	@BindView(R.id.complaint_img_view)
    RelativeLayout complaintImgView;
	@BindView(R.id.complaint_img)
    SimpleDraweeView complaintImg;
	@BindView(R.id.complaint_time)
	TextView complaintTime;

    @BindView(R.id.complaint_result_view)
    LinearLayout complaintResultView;
	@BindView(R.id.result_content)
	TextView resultContent;
    @BindView(R.id.result_time)
    TextView resultTime;

	private int type;
	/**
	 * Id from the "id" extra, sent as the request body's "id" key.
	 */
	String id;

	private int pageSize = 10;//默认每页数据量是10条

	@Override
	public void getIntentValue() {
		type = getIntent().getIntExtra("type", 0);
		id = getIntent().getStringExtra("id");
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_complaint_detail;
	}

    @Override
    public BasePresenter getPresenter() {
        // Null presenter: the only request goes straight through CommonUtil.getService().
        return null;
    }

	@Override
	public void BindView(Bundle savedInstanceState) {

		Map<String, String> body = new HashMap<>();
		body.put("id", id);
		// Request code 10 is the one responseSuccess accepts.
		CommonUtil.getService().complaintInfo(body).enqueue(new NewMyCallback<>(10, this));
	}

	@OnClick({R.id.back_btn,R.id.complaint_img})
	public void click(View v) {
		switch (v.getId()) {
		case R.id.back_btn://返回
			finish();
			break;
        case R.id.complaint_img:
            // Before the detail arrives model is null, so a tap does nothing; the check uses
            // additionalImg while the zoom screen gets additionalImgFile.
            if (model != null && !StringUtil.isNullOrEmpty(model.additionalImg)) {
                Intent intent = getIntent(ZoomImageActivity.class);
                intent.putExtra("path", model.additionalImgFile);
                startActivity(intent);
            }
            break;
		default:
			break;
		}
	}

	/**
	 * Null until a code 10 response with results arrives; read by both click and fillData.
	 */
	ComplaintItemEntity model;

	private void fillData() {
		if (model != null) {

            // The handling result block shows only for status 1; every other status hides it.
            if(model.status == 1){
                complaintResultView.setVisibility(View.VISIBLE);
            }else{
                complaintResultView.setVisibility(View.GONE);
            }
			// Empty values skip setText, so those views keep the layout's text.
			if (!StringUtil.isNullOrEmpty(model.complaintTypeStr)) {
				complaintType.setText(model.complaintTypeStr);
			}

			if (!StringUtil.isNullOrEmpty(model.orderNo)) {
                orderNo.setText("运单号："+model.orderNo);
            }

            if (!StringUtil.isNullOrEmpty(model.complaintContent)) {
                complaintContent.setText(model.complaintContent);
            }

			if (!StringUtil.isNullOrEmpty(model.createDt)) {
				complaintTime.setText(model.createDt);
			}
            if (!StringUtil.isNullOrEmpty(model.replyTime)) {
                resultTime.setText(model.replyTime);
            }

			// Visibility depends on additionalImg, but the picture is loaded from
			// additionalImgFile.
			if (!StringUtil.isNullOrEmpty(model.additionalImg)) {
                complaintImgView.setVisibility(View.VISIBLE);
				FrescoUtil.loadUrl(model.additionalImgFile, complaintImg);
			}else{
                complaintImgView.setVisibility(View.GONE);
            }

			if (!StringUtil.isNullOrEmpty(model.handleResult)) {
				resultContent.setText(model.handleResult);
			}

			startTag.setText(model.startTag);
			endTag.setText(model.endTag);

			if (model.startArea != null) {
                startAddress.setText(model.startArea.getProvince());
			}
			if (model.endArea != null) {
				endAddress.setText(model.endArea.getProvince());
			}
			// Divides the distance by 1000 and appends "km"; the division happens before the
			// string concatenation.
			distance.setText(model.distance / 1000L + "km");
		}
	}

	@Override
	public void responseSuccess(int requestCode, ResponseEntity responseObj) {
		if (requestCode == 10) {
			// A null response or null results leaves model as it was and the views unfilled.
			if (responseObj != null && responseObj.results != null) {
				model = (ComplaintItemEntity) responseObj.results;

                fillData();
            }
        }
	}

	@Override
	public void responseFail(int requestCode, String failCode, String errorMsg) {
        // Shows the server's error text for any failed request.
        ToastUtil.showToast(errorMsg);
	}
}
