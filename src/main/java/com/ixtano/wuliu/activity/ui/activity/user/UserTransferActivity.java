/*
 * Lets the user type a phone number and looks up the matching member through
 * UserTransferPresenter. It then opens TransferPaymentActivity with a JSON payload describing that
 * member. The transfer type comes from an intent extra and is written into that payload. A
 * successful payment result is passed back to the screen that started this one, and this screen
 * then closes.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserTransferPresenter;
import com.ixtano.wuliu.activity.ui.activity.shop.TransferPaymentActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserTransferView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

public class UserTransferActivity extends BaseActivity implements IUserTransferView {

    @BindView(R.id.user_transfer_edittext)
    EditText etTransferId;

    private int type;

    @Override
    public BasePresenter getPresenter() {
        return new UserTransferPresenter();
    }


    @Override
    public void getIntentValue() {
        // Defaults to 1 when the caller sets no "type" extra.
        this.type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {

        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            case R.id.commit_btn:
                requestCommit();
                break;
        }

    }

    public void requestCommit() {
        // The text is sent as typed; only an empty value is rejected here.
        String phone = this.etTransferId.getText().toString();

        if (StringUtil.isNullOrEmpty(phone)) {
            ToastUtil.showToast("请输入付款方手机号码");
            return;
        }

        // The JSON body is built by inserting the text directly; for example, 123 gives
        // {"phone":"123"}.
        showLoadingDialog();
        ((UserTransferPresenter)mPresenter).findUserByPhone("{\"phone\":\"" + phone + "\"}");

    }


    @Override
    public void responseFindDriver(ResponseListEntity<CompanyEntity> entity) {

        hideLoadingDialog();

        // Null, missing or empty rows are all treated as no match.
        if (entity == null || entity.rows == null || entity.rows.size() <= 0) {
            ToastUtil.showToast("未搜索到该用户");
        } else {
            // Only the first row is used when several members match.
            CompanyEntity user = entity.rows.get(0);
            // type is written without quotes, so type 2 gives "type":2, while the other values are
            // quoted strings.
            String qrCode = "{\"sources\":\"ROLE_OWNER\",\"phone\":\"" + user.contactPhone + "\",\"name\":\"" + user.contactName + "\",\"type\":" + type + ",\"memberId\":\"" + user.memberId + "\"}";
            Intent it = getIntent(TransferPaymentActivity.class);
            it.putExtra("qrCode", qrCode);
            // Request code 100 lets onActivityResult recognise the payment screen's result.
            startActivityForResult(it, 100);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Passing RESULT_OK upward lets the caller react to a finished transfer; any other
            // result keeps this screen open.
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_transfer;
    }
}
