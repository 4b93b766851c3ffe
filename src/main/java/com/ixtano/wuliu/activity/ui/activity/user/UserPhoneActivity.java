/*
 * Shows one account detail, chosen by the integer extra "type": either the masked phone number or
 * the wxNickName value. It then lets the user start changing that detail. BindView reads the
 * "user" and "type" extras and fills the title, label, value and button text. btnClicked launches
 * ChangePhoneActivity or UnbindWxActivity for a result, and onActivityResult closes this screen
 * with RESULT_OK when that child succeeds.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.UnbindWxActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.StringUtil;

public class UserPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.commit_btn)
    TextView btnCommit;
    /**
     * Read from the "user" extra; BindView and btnClicked both dereference it, so the launching
     * intent has to supply it.
     */
    UserEntity user;
    /**
     * 0, which is also the default when the extra is absent, selects the phone mode; any other
     * value selects the wx mode.
     */
    private int type;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_phone;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        user = (UserEntity) getIntent().getSerializableExtra("user");
        type = getIntent().getIntExtra("type", 0);
        // Only 0 is tested, so for example type 1 and type 5 both show wxNickName and the unbind
        // button text.
        if (type == 0) {
            tvTitle.setText("手机号");
            tvField.setText("手机号");
            // The phone is shown through StringUtil.getMaskPhoneStr rather than as the raw value.
            tvValue.setText(StringUtil.getMaskPhoneStr(user.phone));
            btnCommit.setText("更换手机号");
        } else {
            tvTitle.setText("微信");
            tvField.setText("微信名");
            tvValue.setText(user.wxNickName);
            btnCommit.setText("解绑微信");
        }
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void btnClicked(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                // Both targets receive the raw, unmasked phone under "phone", and request code 100
                // is used for either one.
                if (type == 0) {
                    intent = getIntent(ChangePhoneActivity.class);
                    intent.putExtra("phone", user.phone);
                } else {
                    intent = getIntent(UnbindWxActivity.class);
                    intent.putExtra("phone", user.phone);
                }
                if (intent != null) {
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any child that returns RESULT_OK makes this screen pass
        // RESULT_OK up to its own caller and close.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
