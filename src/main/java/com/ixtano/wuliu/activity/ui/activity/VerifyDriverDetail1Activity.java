/*
 * Lets a driver review and resubmit identity verification: avatar, name, ID-card portrait side and
 * driving licence. The record comes either from the "driver" extra or from a getDriverInfo call
 * answered in responseSuccess with code 20; initDriverData then fills the form, and setEditable
 * locks items by review status. Picture taps open SelectImageActivity in crop mode, the presenter
 * uploads the crop, and the gallery id is stored in driverEntity; an ID-card upload also triggers
 * OCR. requestCommit checks the form and posts the filtered driverEntity, and its reply arrives as
 * code 10, after which a rules dialog closes the screen.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.DriverValidateEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.entity.VerifyStatusEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.VerifyDriverDetailPresenter;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindBankCardActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IVerifyDriverDetail1View;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 实名认证>>查看、修改个人认证资料（头像、姓名、身份证人像面、驾驶证）
 * Shows the driver's submitted identity data with each item's review status. Rejected items can be
 * replaced at once; btn_edit unlocks every item. The commit sends only the driver id, the name and
 * the pictures uploaded here, to driver/authDriver.
 */
public class VerifyDriverDetail1Activity extends BaseActivity<IVerifyDriverDetail1View, VerifyDriverDetailPresenter> implements IVerifyDriverDetail1View, MyCallBackListener {

    @BindView(R.id.verify_driver_detail_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.verify_driver_icon_failed_text)
    TextView tvIconFailed;
    @BindView(R.id.verify_driver_detail_name)
    EditText etUserName;
    @BindView(R.id.verify_user_detail_card3_image)
    SimpleDraweeView ivCard3;
    @BindView(R.id.verify_driver_detail_card3_failed_text)
    TextView tvCard3Failed;
    @BindView(R.id.verify_user_detail_card1_image)
    SimpleDraweeView ivCard1;
    @BindView(R.id.verify_driver_detail_card1_failed_text)
    TextView tvCard1Failed;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.btn_edit)
    TextView btnEdit;

    /**
     * The record on the server: from the "driver" extra, or fetched when the extra is absent.
     */
    private DriverInfoEntity driver;
    /**
     * The "id" extra, copied into driverEntity.id before the record is known.
     */
    private String driverId;

    /**
     * Holds only the values to send: the id, the name and the ids of pictures uploaded here.
     */
    private DriverInfoEntity driverEntity;

    @Override
    public void getIntentValue() {
        driver = (DriverInfoEntity) getIntent().getSerializableExtra("driver");
        driverId = getIntent().getStringExtra("id");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_verify_driver_detail1;
    }

    @Override
    public VerifyDriverDetailPresenter getPresenter() {
        return new VerifyDriverDetailPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // A touch on the scroll area moves focus to it, taking focus off the name field; returning
        // false lets the scroll view still handle the touch.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.requestFocusFromTouch();
                return false;
            }
        });

        driverEntity = new DriverInfoEntity();
        driverEntity.id = driverId;
        // Stays disabled until the name changes or a picture is uploaded.
        btnCommit.setEnabled(false);

        if (driver == null) {
            //没有传入认证资料时，先获取司机信息
            showLoadingDialog();
            // Code 20 routes the reply to the code-20 branch of responseSuccess; a failure lands
            // in responseFail with its message.
            CommonUtil.getService().getDriverInfo().enqueue(new MyCallback(20, this, DriverInfoEntity.class));
        } else {
            initDriverData(driver);
        }

        // Added after the stored name is filled in, so only the user's typing enables commit.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit enables commit, even one that restores the original text.
                checkBtn();
            }
        });
    }

    private void initDriverData(DriverInfoEntity driver) {
        this.driver = driver;
        // The record's own id wins over the "id" extra when it is non-empty.
        if (!StringUtil.isNullOrEmpty(driver.id)) {
            driverEntity.id = driver.id;
        }
        // Each picture is loaded only when the record has a file for it; an empty slot is left as
        // it is.
        if (!StringUtil.isNullOrEmpty(driver.avatarFile)) {
            FrescoUtil.loadUrl(StringUtil.getImageUrl(driver.avatarFile), ivUserIcon);
        }
        if (!StringUtil.isNullOrEmpty(driver.posidCardFile)) {
            FrescoUtil.loadUrl(StringUtil.getImageUrl(driver.posidCardFile), ivCard1);
        }
        if (!StringUtil.isNullOrEmpty(driver.driverPhoto)) {
            FrescoUtil.loadUrl(StringUtil.getImageUrl(driver.driverPhoto), ivCard3);
        }
        // When this runs from the code-20 reply the text watcher is already attached, so this
        // setText enables commit, which is why commit is disabled again below.
        etUserName.setText(driver.name);
        if (!StringUtil.isNullOrEmpty(driver.remark)) {
            tvRemark.setText("审核意见：" + driver.remark);
        }
        // Without review results nothing is locked, so there is nothing to unlock either.
        btnEdit.setVisibility(driver.validate == null ? View.GONE : View.VISIBLE);
        // Starts outside edit mode, so each item's lock follows its review status.
        setEditable(false);
        // Filling in the stored name is not a change.
        btnCommit.setEnabled(false);
    }

    /**
     * Edit mode lets every picture and the name be replaced; leaving it restores the state from the
     * review status of each item.
     */
    private void setEditable(boolean isEdit) {
        // Entering edit mode enables all three pictures and the name whatever their status; a
        // disabled picture view does not deliver clicks, so this is what allows an approved item
        // to be replaced.
        if (isEdit) {
            btnEdit.setText("取消");
            setReupload(ivUserIcon, tvIconFailed);
            setReupload(ivCard1, tvCard1Failed);
            setReupload(ivCard3, tvCard3Failed);
            etUserName.setEnabled(true);
        } else {
            btnEdit.setText("编辑");
            // Without a record or review data every status below is null, which checkStatus treats
            // as uploadable.
            DriverValidateEntity validate = driver == null ? null : driver.validate;
            checkStatus(validate == null ? null : validate.avatarFile, ivUserIcon, tvIconFailed);
            checkStatus(validate == null ? null : validate.posidCardFile, ivCard1, tvCard1Failed);
            checkStatus(validate == null ? null : validate.driverPhoto, ivCard3, tvCard3Failed);
            //姓名未通过审核或尚无审核结果时可以编辑
            etUserName.setEnabled(validate == null || validate.name == null || isRejected(validate.name));
        }
    }

    private void setReupload(SimpleDraweeView sdv, TextView textView) {
        sdv.setEnabled(true);
        textView.setVisibility(View.VISIBLE);
        textView.setText("重新上传");
    }

    /**
     * Status "-1" is rejected, so a new picture may be chosen; "0" is under review and "1" passed.
     * An item with no review result yet can be uploaded.
     */
    private void checkStatus(VerifyStatusEntity item, SimpleDraweeView sdv, TextView textView) {
        // Statuses are compared as "-1".equals(status), so a null status falls through to the last
        // branch.
        String status = item == null ? null : item.status;
        if ("-1".equals(status)) {
            sdv.setEnabled(true);
            textView.setVisibility(View.VISIBLE);
            textView.setText("审核未通过");
        } else if ("0".equals(status)) {
            sdv.setEnabled(false);
            textView.setVisibility(View.VISIBLE);
            textView.setText("审核中");
        } else if ("1".equals(status)) {
            sdv.setEnabled(false);
            textView.setVisibility(View.GONE);
        } else {
            sdv.setEnabled(true);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * A missing item counts as not rejected.
     */
    private boolean isRejected(VerifyStatusEntity item) {
        return item != null && "-1".equals(item.status);
    }

    @OnClick({R.id.verify_driver_detail_icon, R.id.verify_user_detail_card3_image, R.id.verify_user_detail_card1_image,
            R.id.commit_btn, R.id.btn_edit, R.id.back_btn, R.id.btn_genius})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_genius:
                startActivity(getIntent(AboutActivity.class));
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.btn_edit:
                // The button's selected state is the edit flag: the first tap enters edit mode and
                // relabels the button, the next tap leaves it.
                v.setSelected(!v.isSelected());
                setEditable(v.isSelected());
                break;
            case R.id.commit_btn:
                requestCommit();
                break;
            // Same request codes as VerifyDriverDetailActivity: 100 avatar, 600 ID card, 200
            // driving licence.
            case R.id.verify_driver_detail_icon:
                selectImage(100);
                break;
            case R.id.verify_user_detail_card1_image:
                selectImage(600);
                break;
            case R.id.verify_user_detail_card3_image:
                selectImage(200);
                break;
        }
    }

    /**
     * type 1 makes the picker crop the picture and return RESULT_OK without data, which is why
     * onActivityResult reads only the fixed crop path.
     */
    private void selectImage(int requestCode) {
        Intent intent = getIntent(SelectImageActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, requestCode);
    }

    private void checkBtn() {
        // Called after any name edit and after every successful upload; it checks nothing, since
        // requestCommit validates the form.
        btnCommit.setEnabled(true);
    }

    /**
     * Every picture must exist, either on record or uploaded here, and a rejected one must have
     * been replaced. Only the first problem is reported.
     */
    private void requestCommit() {
        // Example: the avatar was rejected on review, a stored file exists and nothing was
        // uploaded here; hasImage is true, but the rejection check fails, so the screen scrolls to
        // the top with the avatar prompt.
        DriverValidateEntity validate = driver == null ? null : driver.validate;
        if (!hasImage(driverEntity.avatarFile, driver == null ? null : driver.avatarFile)
                || (validate != null && isRejected(validate.avatarFile) && StringUtil.isNullOrEmpty(driverEntity.avatarFile))) {
            scrollView.scrollTo(0, 0);
            ToastUtil.showToast("请上传头像");
            return;
        }
        // Trimmed before the check, so a name of spaces only counts as empty, and the trimmed form
        // is what gets sent.
        String name = etUserName.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(name)) {
            etUserName.requestFocus();
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (!hasImage(driverEntity.posidCardFile, driver == null ? null : driver.posidCardFile)
                || (validate != null && isRejected(validate.posidCardFile) && StringUtil.isNullOrEmpty(driverEntity.posidCardFile))) {
            // The scroll target is the top offset of the picture's parent view.
            scrollView.scrollTo(0, ((View) ivCard1.getParent()).getTop());
            ToastUtil.showToast("请上传身份证人像面照片");
            return;
        }
        if (!hasImage(driverEntity.driverPhoto, driver == null ? null : driver.driverPhoto)
                || (validate != null && isRejected(validate.driverPhoto) && StringUtil.isNullOrEmpty(driverEntity.driverPhoto))) {
            scrollView.scrollTo(0, ((View) ivCard3.getParent()).getTop());
            ToastUtil.showToast("请上传驾驶证人像面照片");
            return;
        }
        // The name is always sent, whether or not it was edited.
        driverEntity.name = name;

        // The filter drops unset fields, so only the id, the name, the picture ids uploaded here
        // and an OCR ID number, if any, reach the server.
        showLoadingDialog();
        // Request code 10 sends the reply to the code-10 branch of responseSuccess.
        CommonUtil.getService().requestAuthDriver(JSON.toJSONString(driverEntity, filter)).enqueue(new MyCallback(10, this, UserMessageCountEntitiy.class));
    }

    /**
     * True when either a new upload or the record has a file; an unchanged item passes on its
     * stored file alone.
     */
    private boolean hasImage(String uploaded, String stored) {
        return !StringUtil.isNullOrEmpty(uploaded) || !StringUtil.isNullOrEmpty(stored);
    }

    /**
     * Drops null, empty and "0" values, so unset pictures and numeric zeros are not sent.
     */
    private SerializeFilter filter = new PropertyFilter() {
        @Override
        public boolean apply(Object object, String name, Object value) {
            // Tests value.toString(), so the int 0 and the String "0" are both dropped, as is any
            // field whose text is empty.
            if (value == null || value.toString().equals("") || value.toString().equals("0"))
                return false;
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves everything as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picker leaves the cropped picture at this fixed path.
        if (requestCode == 100) {
            // The avatar uses uploadImage and the two documents use authUploadImage; each passes
            // requestCode along so that responseUploadImage can match the reply to its slot.
            showLoadingDialog();
            mPresenter.uploadImage(100, FileUtil.getDataPath() + "camera/imageCrop");
        } else if (requestCode == 200 || requestCode == 600) {
            showLoadingDialog();
            mPresenter.authUploadImage(requestCode, FileUtil.getDataPath() + "camera/imageCrop");
        }
    }

    @Override
    public void responseUploadImage(int requestCode, GalleryEntity gallerys) {
        hideLoadingDialog();
        if (gallerys == null) {
            ToastUtil.showToast("图片上传失败");
            return;
        }
        // The gallery id goes into driverEntity for sending and the returned url is shown; the
        // status label is hidden since the slot now holds a new picture.
        if (requestCode == 100) {
            driverEntity.avatarFile = gallerys.id;
            FrescoUtil.loadUrl(gallerys.url, ivUserIcon);
            tvIconFailed.setVisibility(View.GONE);
        } else if (requestCode == 200) {
            driverEntity.driverPhoto = gallerys.id;
            FrescoUtil.loadUrl(gallerys.url, ivCard3);
            tvCard3Failed.setVisibility(View.GONE);
        } else if (requestCode == 600) {
            driverEntity.posidCardFile = gallerys.id;
            FrescoUtil.loadUrl(gallerys.url, ivCard1);
            // OCR of the ID card fills in the name and the ID number.
            orcImage(gallerys.url, OrcActivity.OrcIdCard);
            tvCard1Failed.setVisibility(View.GONE);
        }
        // A successful upload counts as a change, so commit is enabled.
        checkBtn();
    }

    private void orcImage(String url, int type) {
        // Keeps the last path segment with its leading slash, e.g. ".../img/a.jpg" gives "/a.jpg".
        String data = url.substring(url.lastIndexOf("/"));
        // The OCR type is also the callback code, so the reply reaches the OrcIdCard branch of
        // responseSuccess, or is silenced in responseFail.
        CommonUtil.getService().orcImageUrl(String.valueOf(type), data).enqueue(new MyCallback(type, this, String.class));
    }

    @Override
    public void responseRequestCommit(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            // "info" is the success category; unlike the code-10 path, this does not close the
            // screen.
            if (response.category.equals("info")) {
                setResult(Activity.RESULT_OK);
            } else {
                ToastUtil.showToast(response.message);
            }
        } else {
            ToastUtil.showToast("认证提交失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        hideLoadingDialog();

        // The three checks are separate ifs, so each code must differ from the others for a reply
        // to be handled only once.
        if (requestCode == 10) {
            // results is cast to the class given to MyCallback for this code.
            final UserMessageCountEntitiy entitiy = (UserMessageCountEntitiy) entity.results;
            LayoutUtil.postRuleDailog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //没有绑定银行卡时先去绑定
                    if (entitiy != null && entitiy.dBankCardNum <= 0) {
                        // The name on screen is stored in UserSp.RealName and passed to the bank
                        // card screen as the "name" extra.
                        UserSp sp = UserSp.sharedInstance();
                        sp.RealName = etUserName.getText().toString();
                        Intent intent = getIntent(UserBindBankCardActivity.class);
                        intent.putExtra("name", etUserName.getText().toString());
                        startActivity(intent);
                    }
                    // Both branches end with RESULT_OK and closing this screen, whether or not the
                    // bank card screen was opened.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }).show();
        }

        if (requestCode == 20) {
            DriverInfoEntity driverInfoEntity = (DriverInfoEntity) entity.results;
            if (driverInfoEntity != null) {
                initDriverData(driverInfoEntity);
            }
        }

        if (requestCode == OrcActivity.OrcIdCard) {
            JSONObject jsonObject = JSON.parseObject((String) entity.results);
            // A null parse result or a non-zero ErrorCode leaves the form unchanged.
            if (jsonObject != null && jsonObject.getIntValue("ErrorCode") == 0) {
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("Name"))) {
                    // Overwrites whatever name was typed, and the text watcher then enables
                    // commit.
                    etUserName.setText(jsonObject.getString("Name"));//姓名
                }
                // Stored even when null; the filter then leaves it out of the request.
                driverEntity.idCard = jsonObject.getString("IDNum");//身份证号
            }
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorMessage) {
        // Every failure first closes the loading dialog, including failures of the driver info and
        // OCR calls.
        hideLoadingDialog();
        // A failed recognition leaves the form as it is, without a message.
        if (requestCode != OrcActivity.OrcIdCard) {
            ToastUtil.showToast(errorMessage);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without setting a result, so the caller sees a cancel unless a commit has already
        // set RESULT_OK.
        finish();
    }
}
