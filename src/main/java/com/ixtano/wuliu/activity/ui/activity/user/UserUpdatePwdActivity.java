/*
 * Changes the login password. requestUpdatePwd checks the three entered fields, then passes an
 * UpdatePwdEntity to UserUpdatePwdPresenter. The presenter answers through responseUpdatePwd,
 * which treats category "info" as success: it logs the stored user out and calls
 * CommonUtil.jumpToHome. Two eye buttons show or hide the new and confirm password fields. The old
 * password field has no toggle.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UpdatePwdEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserUpdatePwdPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserUpdatePwdView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

public class UserUpdatePwdActivity extends BaseActivity implements IUserUpdatePwdView {

    @BindView(R.id.update_pwd_pwd)
    EditText etPwd;
    @BindView(R.id.update_pwd_newpwd)
    EditText etNewPwd;
    @BindView(R.id.update_pwd_confirmpwd)
    EditText etConfirmPwd;
    @Override
    public int getContentLayout() {
        return R.layout.activity_user_update_pwd;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter getPresenter() {
        return new UserUpdatePwdPresenter();
    }

    @OnClick({R.id.back_btn, R.id.btn_eye1, R.id.btn_eye2, R.id.commit_btn})
    public void click(View view){
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestUpdatePwd();
                break;
            case R.id.btn_eye1:
                view.setSelected(!view.isSelected());
                if(view.isSelected())
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.btn_eye2:
                view.setSelected(!view.isSelected());
                if(view.isSelected())
                    etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }

    @Override
    public void responseSendVCode(boolean isSuccess) {
        hideLoadingDialog();
        if(!isSuccess){
            ToastUtil.showToast("验证码发送失败!");
        }else {
            ToastUtil.showToast("验证码已发送");
        }
    }

    @Override
    public void responseUpdatePwd(ResponseEntity entity) {
        hideLoadingDialog();
        // A null entity gets a generic error toast, and the user stays on the screen.
        if(entity==null){
            ToastUtil.showToast("请求错误");
        }else if(entity.category.equals("info")){
            ToastUtil.showToast("密码修改成功,请重新登录");
            // The stored user is logged out before jumping home with 0, so the next screen starts
            // signed out.
            UserSp.sharedInstance().userLogout();
            CommonUtil.jumpToHome(mActivity,0);
        }else {
            ToastUtil.showToast(entity.message);
        }
    }

    private void requestUpdatePwd(){
        // The fields are checked in order: old, new, confirm, then new against confirm. The first
        // failing check shows its toast and returns before the loading dialog, so no request is
        // sent.
        String oldPwd=etPwd.getText().toString();
        String newPwd=etNewPwd.getText().toString();
        String confirmPwd=etConfirmPwd.getText().toString();
        if(StringUtil.isNullOrEmpty(oldPwd)){
            ToastUtil.showToast("请输入当前登录密码");
            return;
        }
        if(StringUtil.isNullOrEmpty(newPwd)){
            ToastUtil.showToast("请输入要修改的新密码");
            return;
        }
        if(StringUtil.isNullOrEmpty(confirmPwd)){
            ToastUtil.showToast("请确认要修改的新密码");
            return;
        }
        // This is an exact String.equals comparison, so case and spaces must match.
        if(!newPwd.equals(confirmPwd)){
            ToastUtil.showToast("两次密码输入不一致");
            return;
        }
        // The dialog is shown only after every check passes, and responseUpdatePwd hides it.
        showLoadingDialog();
        UpdatePwdEntity pwdEntity=new UpdatePwdEntity();
        pwdEntity.confirmPwd=confirmPwd;
        pwdEntity.newPwd=newPwd;
        // The phone comes from the stored user in UserSp, not from anything typed on this screen.
        pwdEntity.phone= UserSp.sharedInstance().UserPhone;
        pwdEntity.pwd=oldPwd;
        ((UserUpdatePwdPresenter)mPresenter).updatePwd(pwdEntity);
    }
}
