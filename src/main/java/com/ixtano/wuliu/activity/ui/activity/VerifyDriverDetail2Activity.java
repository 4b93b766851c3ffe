/*
 * Lets a driver add a vehicle or edit one under review, with a driving-licence photo (card4), a
 * road transport permit (card5) and a plate number split into a one-character prefix and the rest.
 * With no car in the intent, the screen preselects the prefix from the located province; with a
 * car, it fills the form from the car and its per-field review statuses. Picked images are
 * uploaded through the presenter under codes 300 and 400, and the returned gallery id goes into
 * driverCarEntity. A card4 upload also starts a recognition request whose plate result fills the
 * form. Commit checks the form, joins the plate and posts driverCarEntity as filtered JSON; code
 * 10 handles success.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DriverCarEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.eventbus.CarNoTypeEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.VerifyDriverDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.dialog.SelectCarnoTypeDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IVerifyDriverDetail1View;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.Transformation;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import de.greenrobot.event.EventBus;

public class VerifyDriverDetail2Activity extends BaseActivity
		implements IVerifyDriverDetail1View, OnDateSetListener,MyCallBackListener {
	@BindView(R.id.verify_driver_detail_car_id)
	EditText etCarNo;
	@BindView(R.id.verify_driver_detail_carno_type)
	TextView btnCarNoType;
	@BindView(R.id.verify_user_detail_card4_image)
	SimpleDraweeView ivCard4;
	@BindView(R.id.verify_user_detail_card5_image)
	SimpleDraweeView ivCard5;
	@BindView(R.id.verify_driver_detail_card4_failed_text)
	TextView tvCard4Failed;
	@BindView(R.id.verify_driver_detail_card5_failed_text)
	TextView tvCard5Failed;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.btn_edit)
	TextView btnEdit;
	@BindView(R.id.commit_btn)
	TextView btnCommit;
	/**
	 * Car passed in by the caller; null means a new car is being added, and BindView and
	 * requestNextPage branch on that.
	 */
	private DriverCarEntity car;

	@Override
	public void getIntentValue() {
		//得到证件信息
		car = (DriverCarEntity) getIntent().getSerializableExtra("driverCar");
	}

	/**
	 * Request body that is built up as the user acts; from an existing car only the id is copied,
	 * so photos not uploaded again stay unset and the filter leaves them out of the JSON.
	 */
	private DriverCarEntity driverCarEntity;

	@Override
	public int getContentLayout() {
		return R.layout.activity_verify_driver_detail2;
	}

	@Override
	public BasePresenter getPresenter() {
		return new VerifyDriverDetailPresenter();
	}

	@Override
	public void BindView(Bundle savedInstanceState) {
		// Registration lets onEventMainThread receive the prefix chosen in the dialog; onDestroy
		// unregisters it.
		EventBus.getDefault().register(this);
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Requesting focus on the touched view pulls focus away from the plate field while
				// scrolling; returning false lets the ScrollView still handle the touch.
				v.requestFocusFromTouch();
				return false;
			}
		});

		etCarNo.setTransformationMethod(new Transformation());
		driverCarEntity = new DriverCarEntity();
		//车辆信息为空，新增车辆
		if (car == null) {
			//根据定位的省份预选车牌前缀
			MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
				@Override
				public void onLocationChanged(AMapLocation aMapLocation) {
					if (aMapLocation != null) {
						for (int i = 0; i < proinces.length; i++) {
							// carNoTypes and proinces are parallel arrays, so a province match at
							// index i selects the prefix at the same index, e.g. "江苏省" at index 3
							// gives "苏".
							if (proinces[i].equals(aMapLocation.getProvince())) {
								btnCarNoType.setText(carNoTypes[i]);
							}
						}
					}
				}
			});
		} else {
			// Copying the id makes the submitted request refer to the existing car instead of
			// creating one.
			driverCarEntity.id = car.id;//修改车
			initCarData(car);
		}

		// Commit stays disabled until a plate edit, an image upload or a prefix pick calls
		// checkBtn; the watcher is attached after initCarData, so filling in the stored plate does
		// not enable it.
		btnCommit.setEnabled(false);

		etCarNo.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				checkBtn();
			}
		});
	}

	/**
	 * True opens both images for re-upload and unlocks the plate field; false restores the locks
	 * from the car's review statuses, so it relies on car being set, which is the only case where
	 * initCarData shows btnEdit.
	 */
	private void setEditable(boolean isEdit) {
		if (isEdit) {
			btnEdit.setText("取消");
			tvCard4Failed.setVisibility(View.VISIBLE);
			tvCard4Failed.setText("重新上传");
			ivCard4.setEnabled(true);

			tvCard5Failed.setVisibility(View.VISIBLE);
			tvCard5Failed.setText("重新上传");
			ivCard5.setEnabled(true);

			etCarNo.setEnabled(true);
		} else {
			btnEdit.setText("编辑");
			checkStatus(car.validateMap.drivingPhoto.status, ivCard4, tvCard4Failed);
			checkStatus(car.validateMap.roadLicenseFile.status, ivCard5, tvCard5Failed);
			etCarNo.setEnabled(car != null && car.validateMap.carNo.status.equals("-1"));
		}
	}

	private void initCarData(DriverCarEntity car) {
		//把证件信息填充
		btnEdit.setVisibility(View.VISIBLE);
		if (!StringUtil.isNullOrEmpty(car.drivingPhoto)) {
			FrescoUtil.loadUrl(StringUtil.getImageUrl(car.drivingPhoto), ivCard4);
		}
		if (!StringUtil.isNullOrEmpty(car.roadLicenseFile)) {
			FrescoUtil.loadUrl(StringUtil.getImageUrl(car.roadLicenseFile), ivCard5);
		}
		// The stored plate is one prefix character followed by the rest, e.g. "苏A12345" becomes
		// prefix "苏" and text "A12345".
		if (car.carNo.length() > 0) {
			etCarNo.setText(car.carNo.substring(1));
			btnCarNoType.setText(car.carNo.substring(0, 1));
		}
		checkStatus(car.validateMap.drivingPhoto.status, ivCard4, tvCard4Failed);
		checkStatus(car.validateMap.roadLicenseFile.status, ivCard5, tvCard5Failed);
		//车牌号是未通过的状态时可以编辑
		etCarNo.setEnabled(car.validateMap.carNo.status.equals("-1"));
	}

	/**
	 * Status "-1" (rejected) shows "审核未通过" and re-enables the image for upload, "0" shows "审核中"
	 * with the image locked, and "1" hides the label; any other value leaves the label unchanged
	 * and the image disabled.
	 */
	private void checkStatus(String status, SimpleDraweeView sdv, TextView textView) {
		sdv.setEnabled(false);
		if (status.equals("-1")) {
			textView.setVisibility(View.VISIBLE);
			textView.setText("审核未通过");
			sdv.setEnabled(true);
		} else if (status.equals("0")) {
			textView.setVisibility(View.VISIBLE);
			textView.setText("审核中");
		} else if (status.equals("1")) {
			textView.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.back_btn, R.id.btn_edit, R.id.verify_user_detail_card4_image,
			R.id.verify_user_detail_card5_image, R.id.verify_driver_detail_carno_type,
			R.id.commit_btn, R.id.btn_genius})
	public void click(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;
		case R.id.btn_edit:
			// The selected state records whether edit mode is on, so the next tap toggles it back.
			view.setSelected(!view.isSelected());
			setEditable(view.isSelected());
			break;
		case R.id.verify_driver_detail_carno_type:
			showSelectCarnoTypeDialog();
			break;
		case R.id.verify_user_detail_card4_image:
			// Request code 300 marks the card4 slot and 400 the card5 slot; onActivityResult
			// passes the same code to the upload, and it comes back as type in
			// responseUploadImage.
			Intent intent = getIntent(SelectImageActivity.class);
			intent.putExtra("type", 1);
			startActivityForResult(intent, 300);
			break;
		case R.id.verify_user_detail_card5_image:
			Intent intent1 = getIntent(SelectImageActivity.class);
			intent1.putExtra("type", 1);
			startActivityForResult(intent1, 400);
			break;
		case R.id.commit_btn:
			requestNextPage();
			break;
		case R.id.btn_genius:
			startActivity(getIntent(AboutActivity.class));
			break;
		}
	}

	/**
	 * This only ever enables the button; the real checks happen in requestNextPage.
	 */
	private void checkBtn() {
		btnCommit.setEnabled(true);
	}

	private SelectCarnoTypeDialog selectCarnoTypeDialog;

	private void showSelectCarnoTypeDialog() {
		// A new dialog is made on each tap, and the field is kept so onEventMainThread can cancel
		// it.
		selectCarnoTypeDialog = new SelectCarnoTypeDialog(mActivity);
		selectCarnoTypeDialog.show();
	}
    private void requestNextPage() {
		// Both photos are required only when adding a car; when editing, a photo that was not
		// uploaded again is simply left out of the request by the filter.
		if (car == null && StringUtil.isNullOrEmpty(driverCarEntity.drivingPhoto)) {
			ToastUtil.showToast("行使证人像面照片");
			return;
		}
		if (car == null && StringUtil.isNullOrEmpty(driverCarEntity.roadLicenseFile)) {
			ToastUtil.showToast("道路运输证照片");
			return;
		}
		if (btnCarNoType.getText().toString().length() == 0
				|| etCarNo.getText().toString().trim().length() == 0) {
			ToastUtil.showToast("请输入车牌号");
			return;
		}

		// The prefix and the number are joined and upper-cased, e.g. "苏" and "a12345" give
		// "苏A12345".
		driverCarEntity.carNo =
				(btnCarNoType.getText().toString() + etCarNo.getText().toString()).toUpperCase();

				showLoadingDialog();
				// The callback carries request code 10, so the answer arrives in responseSuccess
				// or responseFail, and both hide the loading dialog.
				CommonUtil.getService()
						.requestAuthCar(JSON.toJSONString(driverCarEntity, filter))
						.enqueue(new MyCallback(10, VerifyDriverDetail2Activity.this,
								UserMessageCountEntitiy.class));

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes upload the file at the same fixed crop path; only the code passed along tells
		// the upload which slot it fills.
		if (requestCode == 300) {
			if (resultCode == Activity.RESULT_OK) {
				showLoadingDialog();
				((VerifyDriverDetailPresenter) mPresenter).authUploadImage(300,
						FileUtil.getDataPath() + "camera/imageCrop"
				);
			}
		} else if (requestCode == 400) {
			if (resultCode == Activity.RESULT_OK) {
				showLoadingDialog();
				((VerifyDriverDetailPresenter) mPresenter).authUploadImage(400,
						FileUtil.getDataPath() + "camera/imageCrop"
				);
			}
		}
	}

	@Override
	public void responseRequestCommit(ResponseEntity entity) {
		hideLoadingDialog();
		if (entity != null) {
			// An "info" category only sets RESULT_OK and does not finish the screen; any other
			// category shows the server message.
			if (entity.category.equals("info")) {
				setResult(Activity.RESULT_OK);
			} else {
				ToastUtil.showToast(entity.message);
			}
		} else {
			ToastUtil.showToast("认证提交失败");
		}
	}

	@Override
	public void responseUploadImage(int type, GalleryEntity galleryEntity) {
		hideLoadingDialog();
		Log.d("tag","tag"+type+"/galleryList"+(galleryEntity==null));
		if (galleryEntity != null) {
			Log.d("tag", "id:" + galleryEntity.id +";url" + galleryEntity.url);
			if (type == 300) {
				driverCarEntity.drivingPhoto = galleryEntity.id;
				FrescoUtil.loadUrl(galleryEntity.url, ivCard4);

				// Only the card4 image is sent for plate recognition; its result later fills the
				// plate fields in responseSuccess.
				orcImage(galleryEntity.url,OrcActivity.OrcCarCard);

				tvCard4Failed.setVisibility(View.GONE);
				checkBtn();
			} else if (type == 400) {
				driverCarEntity.roadLicenseFile = galleryEntity.id;
				FrescoUtil.loadUrl(galleryEntity.url, ivCard5);
				tvCard5Failed.setVisibility(View.GONE);
				checkBtn();
			}
		}
	}

	@Override
	public void onBackPressed() {
			finish();
	}

	@Override
	public void onDateSet(TimePickerDialog timePickerDialog, long l) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	//接受广播执行的方法
	public void onEventMainThread(CarNoTypeEntity value) {
		btnCarNoType.setText(value.carNoType);
		selectCarnoTypeDialog.cancel();
		checkBtn();
	}

	/**
	 * Index-aligned with proinces, so adding or reordering an entry in one array needs the same
	 * change in the other.
	 */
	private String[] carNoTypes = new String[] { "皖", "豫", "赣", "苏", "浙", "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "闽", "鲁", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "台"};
	private String[] proinces = new String[] { "安徽省", "河南省", "江西省", "江苏省", "浙江省", "北京市", "天津市", "河北省","山西省", "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市", "福建省", "山东省","湖北省", "湖南省", "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省","云南省", "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省" };

	/**
	 * The path is cut from the last "/" on, keeping the slash, e.g. ".../img/a.jpg" gives
	 * "/a.jpg"; the recognition type also serves as the callback's request code.
	 */
	private void orcImage(String Url,int type){
		String fileUrl =Url.substring(Url.lastIndexOf("/") );
		CommonUtil.getService()
				.orcImageUrl(String.valueOf(type), fileUrl)
				.enqueue(new MyCallback(type,
						this, String.class));
	}


	@Override
	public void responseSuccess(int requestCode, ResponseEntity results) {
		hideLoadingDialog();
		if (requestCode == 10) {
			// After a successful commit, confirming the dialog opens bank card binding when the
			// count is zero or less, then sets RESULT_OK and finishes either way.
			final UserMessageCountEntitiy entitiy = (UserMessageCountEntitiy) results.results;
			LayoutUtil.postRuleDailog(VerifyDriverDetail2Activity.this,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (entitiy != null && entitiy.dBankCardNum <= 0) {//判断个体是否已经绑定银行卡 ,没绑定执行
								Intent intent = VerifyDriverDetail2Activity.this.getIntent(
										UserBindBankCardActivity.class);
								VerifyDriverDetail2Activity.this.startActivity(intent);
							}
							setResult(Activity.RESULT_OK);
							finish();
						}
					}).show();
		}
		// Recognition output is parsed as JSON; only ErrorCode 0 with a non-empty PlateNo fills
		// the form, split the same way as in initCarData.
		if(requestCode==OrcActivity.OrcCarCard){
			JSONObject jsonObject = JSON.parseObject((String) results.results);
			if(jsonObject != null && jsonObject.getIntValue("ErrorCode")==0){
				String PlateNo = jsonObject.getString("PlateNo");
				if(PlateNo != null && PlateNo.length()>0) {
					btnCarNoType.setText(PlateNo.substring(0, 1));
					etCarNo.setText(PlateNo.substring(1));
				}
			}
		}

	}

	@Override
	public void responseFail(int requestCode, String code, String message) {
		ToastUtil.showToast(message);
		hideLoadingDialog();
	}

	/**
	 * Drops any property whose value is null, empty text or prints as "0", so a numeric zero is
	 * never sent either.
	 */
	private SerializeFilter filter = new PropertyFilter() {
		@Override
		public boolean apply(Object object, String name, Object value) {
			if (value == null) {
				return false;// 过滤空值
			} else if (value.toString().equals("")) {
				return false;// 过滤空字符串
			} else if (value.toString().equals("0")) {
				return false;// 过滤0的数字
			} else {
				return true;// 其他的还是需要的
			}
		}
	};
}
