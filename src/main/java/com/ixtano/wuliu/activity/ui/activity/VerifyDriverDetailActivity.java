/*
 * Collects a personal driver's real-name verification: an avatar, a name, a plate number and four
 * document photos, then submits them as one JSON request. Each photo tile launches
 * SelectImageActivity with its own request code. onActivityResult uploads the cropped image
 * through the presenter under that code, and responseUploadImage stores the returned gallery id in
 * the matching driverEntity field. Plate and ID-card uploads also start an OCR request, and
 * responseSuccess uses its answer to pre-fill the plate or the name and ID number. The plate
 * prefix comes from the device location, a picker dialog that reports back over EventBus, or OCR.
 * After a successful submit a rule dialog opens the bank-card page when no card is bound, and then
 * the activity finishes.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.eventbus.CarNoTypeEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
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

/**
 * 实名认证>>个人司机
 */
public class VerifyDriverDetailActivity extends BaseActivity<IVerifyDriverDetail1View, VerifyDriverDetailPresenter> implements IVerifyDriverDetail1View, OnDateSetListener, MyCallBackListener {

    @BindView(R.id.verify_driver_detail_name)
    EditText etUserName;
    @BindView(R.id.verify_driver_detail_car_id)
    EditText etCarNo;

    @BindView(R.id.verify_user_detail_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.verify_user_detail_card4_image)
    SimpleDraweeView ivCard4;
    @BindView(R.id.verify_user_detail_card5_image)
    SimpleDraweeView ivCard5;
    @BindView(R.id.verify_driver_detail_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.verify_user_detail_card1_image)
    SimpleDraweeView ivCard1;

    @BindView(R.id.verify_driver_detail_card3_failed_text)
    TextView tvCard3Failed;
    @BindView(R.id.verify_driver_detail_card4_failed_text)
    TextView tvCard4Failed;
    @BindView(R.id.verify_driver_detail_card5_failed_text)
    TextView tvCard5Failed;
    @BindView(R.id.verify_driver_detail_card1_failed_text)
    TextView tvCard1Failed;

    @BindView(R.id.verify_driver_detail_carno_type)
    TextView btnCarNoType;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    /**
     * Created anew on each prefix tap. onEventMainThread cancels the latest one, so it must be
     * non-null before a CarNoTypeEntity event arrives.
     */
    private SelectCarnoTypeDialog selectCarnoTypeDialog;
    /**
     * Request body built up across uploads and OCR: gallery ids land here as each upload returns,
     * idCard comes from OCR, and carNo and name are set on submit.
     */
    private DriverInfoEntity driverEntity;

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail;
    }

    @Override
    public VerifyDriverDetailPresenter getPresenter() {
        return new VerifyDriverDetailPresenter();
    }

    @BindView(R.id.tv_remark)
    TextView tvRemark;


    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy. This is needed for onEventMainThread to
        // receive the prefix picked in SelectCarnoTypeDialog.
        EventBus.getDefault().register(this);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Pulls focus off the text fields when the page is touched. Returning false leaves
                // the scroll gesture to the ScrollView.
                view.requestFocusFromTouch();
                return false;
            }
        });


        driverEntity = new DriverInfoEntity();
        etCarNo.setTransformationMethod(new Transformation());


        // Maps the located province to its plate prefix through the parallel arrays below. For
        // example, "江苏省" sits at index 3 of proinces, so carNoTypes[3], "苏", is shown. A province
        // not in the list, or a null location, leaves the prefix unchanged.
        MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    String province = aMapLocation.getProvince();
                    for (int i = 0; i < proinces.length; i++) {
                        if (proinces[i].equals(province)) {
                            btnCarNoType.setText(carNoTypes[i]);
                        }
                    }
                }
            }
        });

    }

    /**
     * Leaves out of the submitted JSON any property whose value is null, an empty string or prints
     * as "0", so an unset gallery id or a numeric zero is not sent at all.
     */
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            if (value == null || value.toString().equals("") || value.toString().equals("0"))
                return false;
            return true;
        }
    };
    /**
     * Index-aligned with proinces (32 entries each). The location callback reads carNoTypes[i] for
     * proinces[i], so both arrays must keep the same order and length.
     */
    private String[] carNoTypes = {"皖", "豫", "赣", "苏", "浙", "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "闽", "鲁", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "台"};
    private String[] proinces = {"安徽省", "河南省", "江西省", "江苏省", "浙江省", "北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市", "福建省", "山东省", "湖北省", "湖南省", "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省"};


    @OnClick({R.id.verify_driver_detail_carno_type, R.id.back_btn, R.id.verify_user_detail_card3_image, R.id.verify_user_detail_card4_image, R.id.verify_user_detail_card5_image, R.id.verify_driver_detail_icon, R.id.verify_user_detail_card1_image, R.id.commit_btn, R.id.btn_genius})
    public void click(View v) {
        // Image tiles differ only in request code: 100 for avatarFile, 600 for posidCardFile, 200
        // for driverPhoto, 300 for drivingPhoto and 400 for roadLicenseFile. That code later
        // decides both the upload call and where the result is stored.
        switch (v.getId()) {
            case R.id.btn_genius:{
              Intent intent = getIntent(AboutActivity.class);
              startActivity(intent);
            }
            break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.verify_driver_detail_carno_type:
                showSelectCarnoTypeDialog();
                break;
            case R.id.commit_btn:
                requestNextPage();
                break;
            case R.id.verify_driver_detail_icon: {
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.verify_user_detail_card1_image: {
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 600);
                break;
            }
            case R.id.verify_user_detail_card3_image: {
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 200);
                break;
            }
            case R.id.verify_user_detail_card4_image: {
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 300);
                break;
            }
            case R.id.verify_user_detail_card5_image: {
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 400);
                break;
            }
        }
    }

    private void showSelectCarnoTypeDialog() {
        selectCarnoTypeDialog = new SelectCarnoTypeDialog(mActivity);
        selectCarnoTypeDialog.show();

    }


    private void requestNextPage() {
        // Checks run in screen order and stop at the first gap, scrolling to that section and
        // showing a toast; later fields are not checked until that one is filled.
        if (StringUtil.isNullOrEmpty(driverEntity.avatarFile)) {
            scrollView.scrollTo(0, 0);
            ToastUtil.showToast("请上传头像");
            return;
        }


        if (StringUtil.isNullOrEmpty(etUserName.getText().toString())) {
            etUserName.requestFocus();
            ToastUtil.showToast("请输入姓名");
            return;
        }
        // Both the prefix text and the trimmed plate body must be non-empty, so a body of only
        // spaces fails here.
        if (btnCarNoType.getText().toString().length() == 0 || etCarNo.getText().toString().trim().length() == 0) {
            etCarNo.requestFocus();
            ToastUtil.showToast("请输入车牌号");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.posidCardFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card1).getTop());
            ToastUtil.showToast("请上传身份证人像面照片");
            return;
        }

        //图片处理
        if (StringUtil.isNullOrEmpty(driverEntity.driverPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card2).getTop());
            ToastUtil.showToast("请上传驾驶证人像面照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.drivingPhoto)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card3).getTop());
            ToastUtil.showToast("请上传行使证人像面照片");
            return;
        }
        if (StringUtil.isNullOrEmpty(driverEntity.roadLicenseFile)) {
            scrollView.scrollTo(0, findViewById(R.id.rl_card4).getTop());
            ToastUtil.showToast("请上传道路运输证照片");
            return;
        }

        // Prefix and body are joined and upper-cased: "苏" + "a12345" gives "苏A12345".
        driverEntity.carNo = (btnCarNoType.getText().toString() + etCarNo.getText().toString()).toUpperCase();
        driverEntity.name = etUserName.getText().toString();

        showLoadingDialog();
        // The 10 given to MyCallback is the request code responseSuccess matches to show the rule
        // dialog. The body is driverEntity serialised through filter.
        CommonUtil.getService().requestAuth(JSON.toJSONString(driverEntity, filter)).enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every pick reads the same crop file path, so only the latest crop is uploaded; a non-OK
        // result skips the upload and shows no loading dialog. Code 100 goes through uploadImage
        // and the rest through authUploadImage, and each passes its request code on so that
        // responseUploadImage can route the result.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingDialog();
                mPresenter.uploadImage(100, FileUtil.getDataPath() + "camera/imageCrop");
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingDialog();
                mPresenter.authUploadImage(200, FileUtil.getDataPath() + "camera/imageCrop");
            }
        } else if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingDialog();
                mPresenter.authUploadImage(300, FileUtil.getDataPath() + "camera/imageCrop");
            }
        } else if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingDialog();
                mPresenter.authUploadImage(400, FileUtil.getDataPath() + "camera/imageCrop");
            }
        } else if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingDialog();
                mPresenter.authUploadImage(600, FileUtil.getDataPath() + "camera/imageCrop");
            }
        }
    }

    @Override
    public void responseRequestCommit(ResponseEntity response) {
        hideLoadingDialog();
        // A response with category "info" only sets RESULT_OK and does not finish. Any other
        // category shows its message, and a null response shows a generic failure toast.
        if (response != null) {
            if (response.category.equals("info")) {
                setResult(Activity.RESULT_OK);
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("认证提交失败");
        }

    }

    private void orcImage(String url, int type) {
        // Sends only the part of the url from its last '/' on, slash included: ".../a/b.jpg"
        // yields "/b.jpg", so the url must contain a '/'. The OCR type also serves as the
        // callback's request code.
        String data = url.substring(url.lastIndexOf("/"));
        CommonUtil.getService().orcImageUrl(String.valueOf(type),data).enqueue(new MyCallback(type, this, String.class));
    }

    @Override
    public void responseUploadImage(int requestCode, GalleryEntity gallerys) {
        hideLoadingDialog();

        Log.d("tag","tag"+requestCode+"/galleryList" + (gallerys == null));
        // A null gallery only closes the loading dialog and leaves the field empty, so
        // requestNextPage will still stop on it.
        if (gallerys != null) {
            Log.d("tag", "id:" + gallerys.id + ";url" + gallerys.url);
            // Each code stores the returned id in its own driverEntity field, shows the image and
            // hides the tile's failure label. Codes 300 and 600 also start OCR to pre-fill the
            // plate or the name.
            if (requestCode == 100) {
                driverEntity.avatarFile = gallerys.id;
                FrescoUtil.loadUrl(gallerys.url, ivUserIcon);

            } else if (requestCode == 200) {
                driverEntity.driverPhoto = gallerys.id;
                FrescoUtil.loadUrl(gallerys.url, ivCard3);
                tvCard3Failed.setVisibility(View.GONE);

            } else if (requestCode == 300) {
                driverEntity.drivingPhoto = gallerys.id;
                FrescoUtil.loadUrl(gallerys.url, ivCard4);
                orcImage(gallerys.url,OrcActivity.OrcCarCard);
                tvCard4Failed.setVisibility(View.GONE);

            } else if (requestCode == 400) {
                driverEntity.roadLicenseFile = gallerys.id;
                FrescoUtil.loadUrl(gallerys.url, ivCard5);
                tvCard5Failed.setVisibility(View.GONE);

            } else if (requestCode == 600) {
                driverEntity.posidCardFile = gallerys.id;
                FrescoUtil.loadUrl(gallerys.url, ivCard1);
                orcImage(gallerys.url, OrcActivity.OrcIdCard);
                tvCard1Failed.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public void responseFail(int requestCode, String errorCode, String errorMessage) {
        // Only closes the loading dialog; nothing already stored in driverEntity is changed.
        hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller sees whatever result was set earlier,
        // such as RESULT_OK after an "info" commit response.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {

    }

    /**
     * EventBus delivers this on the main thread because of its method name. It sets the chosen
     * prefix and closes the dialog opened by showSelectCarnoTypeDialog.
     */
    public void onEventMainThread(CarNoTypeEntity carNoTypeEntity) {
        btnCarNoType.setText(carNoTypeEntity.carNoType);
        selectCarnoTypeDialog.cancel();
    }

    //用于跳转银行卡绑定页面
    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        hideLoadingDialog();

        // The three checks are independent ifs keyed by request code: 10 for the submit, then the
        // two OCR types used by orcImage.
        if (requestCode == 10) {
            final UserMessageCountEntitiy entitiy = (UserMessageCountEntitiy) entity.results;
            LayoutUtil.postRuleDailog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Only a non-null result with a bank-card count of zero or less saves the name
                    // to UserSp and opens the bank-card page. In every case the activity then sets
                    // RESULT_OK and finishes.
                    if (entitiy != null && entitiy.dBankCardNum <= 0) {
                        UserSp sp = UserSp.sharedInstance();
                        sp.RealName = etUserName.getText().toString();
                        Intent intent = getIntent(UserBindBankCardActivity.class);
                        intent.putExtra("name", etUserName.getText().toString());
                        startActivity(intent);
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }).show();
        }

        if (requestCode == OrcActivity.OrcCarCard) {
            JSONObject jsonObject = JSON.parseObject((String) entity.results);
            // fastjson's getIntValue returns 0 for a missing key, so a reply without ErrorCode is
            // treated as success.
            if (jsonObject != null && jsonObject.getIntValue("ErrorCode") == 0) {
                String plateNo = jsonObject.getString("PlateNo");
                if (plateNo != null && plateNo.length() > 0) {
                    // The first character becomes the prefix and the rest the body: "苏A12345"
                    // splits into "苏" and "A12345".
                    btnCarNoType.setText(plateNo.substring(0, 1));
                    etCarNo.setText(plateNo.substring(1));
                }
            }
        }

        if (requestCode == OrcActivity.OrcIdCard) {
            JSONObject jsonObject = JSON.parseObject((String) entity.results);
            if (jsonObject != null && jsonObject.getIntValue("ErrorCode") == 0) {
                etUserName.setText(jsonObject.getString("Name"));//姓名
                // idCard is filled only from OCR. If OCR never set it, the filter drops it from
                // the submitted request.
                driverEntity.idCard = jsonObject.getString("IDNum");//身份证号
            }

        }
    }


}
