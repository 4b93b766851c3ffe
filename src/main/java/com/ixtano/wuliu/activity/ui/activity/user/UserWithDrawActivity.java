/*
 * Withdrawal screen. On setup it asks the presenter for the user's bank cards, keeps the submit
 * button disabled until the amount field has text, and then either shows the first card returned
 * or prompts the user to add one. The chosen card lives in userBankCardEntity, set either from the
 * card list response or from the result of UserBankCardListActivity opened with request code 100.
 * Submitting checks the amount and the card, builds a JSON body by string concatenation and hands
 * it to the presenter. responseWithDraw then closes the screen with RESULT_OK when the reply's
 * category is "info", and otherwise shows the server message.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserWithDrawPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.AddBankCardDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserWithDrawView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserWithDrawActivity extends BaseActivity implements IUserWithDrawView {
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.user_withdraw_price)
    EditText tvPrice;

    @BindView(R.id.user_bank_icon)
    SimpleDraweeView ivBankIcon;
    @BindView(R.id.user_bank_name)
    TextView tvBankName;
    @BindView(R.id.user_bank_cardno)
    TextView tvCardNo;
    @BindView(R.id.tv_no_card)
    TextView tvNoCard;

    /**
     * Card used for submission. It stays null until a card list response or a picked-card result
     * supplies one, and requestCommit refuses to send without it.
     */
    private UserBankCardEntity userBankCardEntity;

    @Override
    public BasePresenter getPresenter() {
        return new UserWithDrawPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_withdraw;
    }

    @Override
    public void getIntentValue() {

    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // This dialog is dismissed when responseGetCardList arrives.
        showLoadingDialog();
        ((UserWithDrawPresenter) mPresenter).getBankCardList();
        // Starts disabled because the field begins empty; the watcher then enables it only while
        // the amount has at least one character, so deleting all the text disables it again.
        btnCommit.setEnabled(false);
        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnCommit.setEnabled(editable.length() > 0);
            }
        });
    }

    @Override
    public void responseGetCardList(ResponseListEntity<UserBankCardEntity> responseListEntity) {
        hideLoadingDialog();
        // No card, a null list or an empty list all show the no-card hint and the dialog that
        // offers to add one, and leave userBankCardEntity as it was.
        if (null == responseListEntity || null == responseListEntity.rows || responseListEntity.rows.size() <= 0) {
            tvNoCard.setVisibility(View.VISIBLE);
            showAddBankCardDialog();
            return;
        }
        tvNoCard.setVisibility(View.GONE);
        // Only the first card in the list is used; any further cards are ignored.
        userBankCardEntity = responseListEntity.rows.get(0);
        initBankCardData(userBankCardEntity);
    }

    private void initBankCardData(UserBankCardEntity entity) {
        if (!StringUtil.isNullOrEmpty(entity.bankLogo)) {
            FrescoUtil.loadUrl(entity.bankLogo, ivBankIcon);
        }
        tvBankName.setText(entity.bankName);
        // Shows the last four characters of cardNo after a fixed prefix, followed by cardName; for
        // cardNo "6222020200112233" the tail is "2233". cardNo must hold at least four characters
        // for substring to succeed.
        tvCardNo.setText("尾号" + entity.cardNo.substring(entity.cardNo.length() - 4) + " " + entity.cardName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 100 is handled here; a cancelled pick leaves
        // the current card in place.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            tvNoCard.setVisibility(View.GONE);
            // The picker returns the chosen card as a Serializable extra under "bankcard", so data
            // must be non-null whenever the result is RESULT_OK.
            userBankCardEntity = (UserBankCardEntity) data.getSerializableExtra("bankcard");
            if (null != userBankCardEntity) {
                initBankCardData(userBankCardEntity);
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_withdraw_bankcard_rellay, R.id.withdraw_list_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestCommit();
                break;
            case R.id.withdraw_list_btn:
                startActivity(getIntent(UserWithDrawListActivity.class));
                break;
            case R.id.user_withdraw_bankcard_rellay:
                Intent intent = getIntent(UserBankCardListActivity.class);
                // Request code 100 must match the check in onActivityResult, or the picked card
                // would never be applied.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
        }
    }

    private void requestCommit() {
        String price = tvPrice.getText().toString();
        // Only emptiness is checked; the amount text is sent exactly as typed, without being
        // parsed as a number.
        if (StringUtil.isNullOrEmpty(price)) {
            ToastUtil.showToast("请输入转账金额");
            return;
        }
        if (null == userBankCardEntity) {
            ToastUtil.showToast("请选择提现银行卡");
            return;
        }
        showLoadingDialog();
        // For an amount of "100" and card id 7, this builds {"count":"100","bankId":"7"}.
        String json = "{\"count\":\"" + price + "\",\"bankId\":\"" + userBankCardEntity.id + "\"}";
        ((UserWithDrawPresenter) mPresenter).withDraw(json);
    }


    private void showAddBankCardDialog() {
        // Confirming opens the same card picker as tapping the card row, with the same extra and
        // request code, so a card chosen there arrives through onActivityResult.
        AddBankCardDialog dialog = new AddBankCardDialog(mActivity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog) {
                Intent intent = getIntent(UserBankCardListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
            }
        });
        dialog.show();
    }

    @Override
    public void responseWithDraw(ResponseEntity responseEntity) {
        hideLoadingDialog();
        // A null response is reported as a failed request; the screen stays open and no result is
        // set.
        if (null == responseEntity) {
            ToastUtil.showToast("请求失败");
        } else {
            // A category of "info" marks success; any other category shows the server's message
            // and keeps the form open.
            if (responseEntity.category.equals("info")) {
                ToastUtil.showToast("转账成功");
                // RESULT_OK tells the screen that started this one for a result that the
                // withdrawal went through.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast(responseEntity.message);
            }
        }
    }
}
