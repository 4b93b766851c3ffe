/*
 * Screen for adding a bank card or, when a card is passed in, editing it. getIntentValue reads the
 * optional card, and BindView either fills the form from it or shows a notice with a link to the
 * about page. The camera button goes through a permission check before opening the card scanner,
 * and the scanner's result fills the number field. Commit validates the four fields and sends them
 * as JSON through the presenter. responseAddBankCard then reads the reply and either reports an
 * error or closes with RESULT_OK.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.entity.VerifyBankCardEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserBindBankCardPresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.orc.OrcActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBindBankCardView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class UserBindBankCardActivity extends BaseActivity implements IUserBindBankCardView {

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.btn_genius)
    TextView btnGenius;
    @BindView(R.id.user_bind_bank_number)
    EditText etCardNumber;
    @BindView(R.id.user_bind_bank_owner)
    EditText etCardOwner;
    @BindView(R.id.user_bind_id_card)
    EditText etIdCard;
    @BindView(R.id.user_bind_phone)
    EditText etPhone;
    @BindView(R.id.layout_bankName)
    RelativeLayout layoutBankName;
    @BindView(R.id.user_bind_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Built from the edited card's bank name and logo; stays null when adding.
     */
    private VerifyBankCardEntity cardEntity;
    /**
     * The card being edited, or null when adding; it decides the layout in BindView and whether
     * the request carries an id.
     */
    private UserBankCardEntity card;

    @Override
    public void getIntentValue() {
        card = (UserBankCardEntity) getIntent().getSerializableExtra("card");
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bind_bank_card;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserBindBankCardPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Edit mode: only here does the bank name row appear, and every field starts with the
        // stored value so the user changes just what differs.
        if (card != null) {
            layoutBankName.setVisibility(View.VISIBLE);
            tvBankName.setText(card.bankName);
            etCardNumber.setText(card.cardNo);
            etCardOwner.setText(card.cardName);
            etIdCard.setText(card.idCard);
            etPhone.setText(card.phone);
            tvTitle.setText("修改银行卡");
            btnCommit.setText("确认修改");
            etCardOwner.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any change to the owner name turns the commit button back on.
                    btnCommit.setEnabled(true);
                }
            });
            cardEntity = new VerifyBankCardEntity();
            cardEntity.bank = card.bankName;
            cardEntity.logo = card.bankLogo;
        }else{
            layoutBankName.setVisibility(View.GONE);
            String s = getString(R.string.txt_bind_bank);
            // The span runs from length minus 6 up to, but not including, length minus 1: for a
            // 20-character text it covers indices 14 to 18, so the final character stays unlinked.
            SpannableString spannable = new SpannableString(s);
            // the last characters of the text link to the about page
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = getIntent(AboutActivity.class);
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Replaces the default link styling with this color.
                    ds.setColor(getResources().getColor(R.color.blue_19));
                }
            }, s.length() - 6, s.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            btnGenius.setText(spannable);
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            btnGenius.setMovementMethod(LinkMovementMethod.getInstance());
        }
        btnCommit.setEnabled(true);
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.btn_camera})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestAddCard();
                break;
            case R.id.btn_camera:
                initPermission();
                break;
        }
    }

    /**
     * Opens the scanner at once when camera access is already granted. Otherwise it shows the
     * rationale dialog or asks the system, both with request code 1, and
     * onRequestPermissionsResult then opens the scanner.
     */
    private void initPermission() {
        int hasPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (hasPermission != PERMISSION_GRANTED) {
            if (shouldRequest()) {
                return;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            Intent intent = getIntent(OrcActivity.class);
            intent.putExtra("pid", OrcActivity.OrcBankCard);
            // Request code 100 is what onActivityResult matches to read the scanned number.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Returns true after showing the rationale dialog, so initPermission does not request a second
     * time; returns false when the system says no rationale is needed, as on a first request.
     */
    private boolean shouldRequest() {
        boolean isExplain = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA);
        if (isExplain) {
            explainDialog();
            return true;
        }
        return false;
    }

    private void explainDialog() {
        // Cancel only closes the dialog; the confirm button alone requests the permission.
        new AlertDialog.Builder(this)
                .setMessage("应用需要获取您的相机权限,是否授权？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(UserBindBankCardActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
            case 2:
                // Codes 1 and 2 are handled alike: the scanner opens only if the first result is a
                // grant, and a denial or an empty result does nothing.
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                    Intent intent = getIntent(OrcActivity.class);
                    intent.putExtra("pid", OrcActivity.OrcBankCard);
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The scanner returns a JSON string; only its CardNum value is used, and the number
            // field keeps its text when that key is absent.
            JSONObject jsonObject = JSONObject.parseObject(data.getStringExtra("result"));
            if (jsonObject.getString("CardNum") != null)
                etCardNumber.setText(jsonObject.getString("CardNum"));
        }
    }

    /**
     * Checks card number, owner, ID number and phone in that order and stops at the first empty
     * one with a toast, so the loading dialog and request start only when all four are filled.
     */
    private void requestAddCard() {
        String cardName = etCardOwner.getText().toString();
        String cardNo = etCardNumber.getText().toString();
        String idCard = etIdCard.getText().toString();
        String phone = etPhone.getText().toString();
        if (StringUtil.isNullOrEmpty(cardNo)) {
            ToastUtil.showToast("请填写银行卡号");
            return;
        }
        if (StringUtil.isNullOrEmpty(cardName)) {
            ToastUtil.showToast("请填写开户人姓名");
            return;
        }
        if (StringUtil.isNullOrEmpty(idCard)) {
            ToastUtil.showToast("请填写银行卡所属人身份证号");
            return;
        }
        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请填写银行预留手机号");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // The id is added only when editing a card that has one, so an add request holds just the
        // four form fields.
        if (card != null && !StringUtil.isNullOrEmpty(card.id))
            jsonObject.put("id", card.id);
        jsonObject.put("cardNo", cardNo);
        jsonObject.put("cardName", cardName);
        jsonObject.put("idCard", idCard);
        jsonObject.put("phone", phone);
        showLoadingDialog();
        ((UserBindBankCardPresenter) mPresenter).addBankCard(jsonObject.toJSONString());
    }

    /**
     * Two levels of status. Outer code 10000 means results holds a JSON object with its own code:
     * 0000 closes with RESULT_OK for the caller, ERROR and 0001 show the server's msg, and any
     * other inner code only hides the loading dialog. Another outer code or a null response shows
     * the generic failure toast.
     */
    @Override
    public void responseAddBankCard(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            if (response.code.equals("10000")) {
                JSONObject jsonObject = JSONObject.parseObject(response.results.toString());
                if (jsonObject.getString("code").equals("ERROR")) {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                } else if (jsonObject.getString("code").equals("0000")) {
                    setResult(RESULT_OK);
                    finish();
                } else if (jsonObject.getString("code").equals("0001")) {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            } else {
                ToastUtil.showToast("添加失败");
            }
        } else {
            ToastUtil.showToast("添加失败");
        }
    }

    @Override
    public void responseVerifyBankCard(VerifyBankCardEntity response) {

    }
}
