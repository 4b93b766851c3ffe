/*
 * Drives the profile tab: it shows user, account and driver-verification data and sends each menu
 * tap to its screen. Becoming visible or a login event asks the presenter for the profile.
 * responseGetUserProfile fills the header and chains a driver-info request. That answer either
 * fills the verification line or, after a company-binding tap has set isBindCompany, decides
 * between the binding screen and a verification dialog. Two overdue checks, tagged 10 and 11, run
 * at bind time and on each pull-to-refresh and report through responseSuccess and responseFail.
 * EventBus registration in BindView is paired with unregistration in onDestroy.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserAccountEntity;
import com.ixtano.wuliu.activity.db.entity.UserDetailEntity;
import com.ixtano.wuliu.activity.db.entity.UserEntity;
import com.ixtano.wuliu.activity.db.eventbus.DriverInfoEvent;
import com.ixtano.wuliu.activity.db.eventbus.LoginEvent;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.NewMyCallback;
import com.ixtano.wuliu.activity.presenter.UserProfileFragmentPresenter;
import com.ixtano.wuliu.activity.ui.activity.AboutActivity;
import com.ixtano.wuliu.activity.ui.activity.FeedbackActivity;
import com.ixtano.wuliu.activity.ui.activity.HelpActivity;
import com.ixtano.wuliu.activity.ui.activity.OpenLocationServiceActivity;
import com.ixtano.wuliu.activity.ui.activity.SoundSettingActivity;
import com.ixtano.wuliu.activity.ui.activity.VerifyDriverDetail1Activity;
import com.ixtano.wuliu.activity.ui.activity.ZoomImageActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.CommentListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.InvitActivity;
import com.ixtano.wuliu.activity.ui.activity.user.MyCarsActivity;
import com.ixtano.wuliu.activity.ui.activity.user.SettingsActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserBindCompanyActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserFollowOwnerActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserProfileActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTotalListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.ui.dialog.ConfirmVerifyDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserProfileFragmentView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * Serves as the presenter's view (IUserProfileFragmentView), the refresh delegate and the
 * MyCallBackListener for NewMyCallback requests, so every asynchronous result comes back through
 * one of the methods below.
 */
public class MainUserProfileFragment extends BaseFragment<UserProfileFragmentPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate,
        IUserProfileFragmentView, MyCallBackListener {
    @BindView(R.id.profile_menu_user_icon)
    SimpleDraweeView ivUserIcon;
    @BindView(R.id.profile_menu_user_name)
    TextView tvUserName;
    @BindView(R.id.profile_driver_info)
    TextView tvDriverInfo;
    @BindView(R.id.user_profile_xingshi)
    TextView xingshi;
    @BindView(R.id.profile_menu_user_signed_btn)
    ImageView btnSigned;
    @BindView(R.id.user_profile_driver_photo)
    TextView tvDriverPhoto;
    @BindView(R.id.profile_menu_user_auth_status)
    TextView tvVerifyStatus;
    @BindView(R.id.profile_menu_location_status)
    TextView tvLocationOpenStatus;
    /**
     * Pulling this layout calls onBGARefreshLayoutBeginRefreshing, which re-runs only the two
     * overdue checks, not the profile load.
     */
    @BindView(R.id.find_delivery_list_refreshlayout2)
    public BGARefreshLayout refreshLayout2;
    /**
     * Zero leaves the sign-in button enabled; any other value shows the pressed image and disables
     * it. It is set from the profile response and forced to 1 after a successful sign-in.
     */
    private int isSigned;
    private UserEntity userEntity;
    private UserAccountEntity accountEntity;
    /**
     * Stored only when a driver-info response without isBindCompany set carries a non-null
     * validate. Until then the auth-status tap and the verify dialog both fall back to
     * VerifyDriverDetail1Activity with no extras.
     */
    private DriverInfoEntity driverInfoEntity;
    /**
     * One-shot flag set by the company-button tap. Whichever driver-info response arrives first
     * afterwards consumes it, including one chained from a profile reload, and is routed to the
     * binding decision instead of the header.
     */
    private boolean isBindCompany;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public UserProfileFragmentPresenter getPresenter() {
        return new UserProfileFragmentPresenter();
    }

    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        Log.d("tag", "我：" + visible);
        if (visible)
            mPresenter.getUserProfile();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Must stay balanced by the unregister in onDestroy, or a destroyed fragment would keep
        // receiving LoginEvent and DriverInfoEvent.
        EventBus.getDefault().register(this);
        // The location label is set from SystemSp only here, so it does not change after returning
        // from OpenLocationServiceActivity until the views are bound again.
        if (SystemSp.sharedInstance().isLocationOpened) {
            tvLocationOpenStatus.setText("已开启");
        } else {
            tvLocationOpenStatus.setText("未开启");
        }
        refreshLayout2.setDelegate(this);
        refreshLayout2.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout2.setIsShowLoadingMoreView(true);
        // Ids 10 and 11 let responseSuccess and responseFail tell which label a result belongs to:
        // 10 drives xingshi, 11 drives tvDriverPhoto.
        CommonUtil.getService().overdueCar().enqueue(new NewMyCallback(10, this));
        CommonUtil.getService().overdueDriver().enqueue(new NewMyCallback(11, this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When the user is logged in, starts the refresh animation and reloads the profile. When
     * logged out, blanks the four labels and reloads the avatar with an empty URL so the previous
     * user's data is not left on screen.
     */
    public void onEventMainThread(LoginEvent event) {
        if (UserSp.sharedInstance().isUserLogin()) {
            refreshLayout2.beginRefreshing();
            mPresenter.getUserProfile();
        } else {
            tvDriverPhoto.setText("");
            xingshi.setText("");
            tvUserName.setText("");
            tvVerifyStatus.setText("");
            FrescoUtil.loadUrl("", ivUserIcon);
        }
    }

    /**
     * Reads authStatus from UserSp rather than from the event and uses the same mapping as
     * responseGetDriverInfo. Status 1 shows the verified text and disables the label so it stops
     * taking taps, 2 shows under review, -1 shows rejected, and anything else shows not verified.
     */
    public void onEventMainThread(DriverInfoEvent event) {
        if (UserSp.sharedInstance().authStatus == 1) {
            tvVerifyStatus.setText("已认证");
            tvVerifyStatus.setEnabled(false);
        } else if (UserSp.sharedInstance().authStatus == 2)
            tvVerifyStatus.setText("审核中");
        else if (UserSp.sharedInstance().authStatus == -1)
            tvVerifyStatus.setText("认证未通过");
        else
            tvVerifyStatus.setText("未认证");
    }

    public void getDriverInfo() {
        mPresenter.getDriverInfo();
    }

    /**
     * Applies the fields cached by responseGetUserProfile. Avatar and nickname are written only
     * when present, so earlier values survive a partial response. The account balance is copied
     * into UserSp and persisted for other screens.
     */
    private void initUserData() {
        if (userEntity != null) {
            if (userEntity.avatar != null) {
                FrescoUtil.loadUrl(userEntity.avatar, ivUserIcon);
            }
            if (!StringUtil.isNullOrEmpty(userEntity.niceName)) {
                tvUserName.setText(userEntity.niceName);
            }
        }
        if (accountEntity != null) {
            UserSp.sharedInstance().balance = accountEntity.balance;
            UserSp.sharedInstance().saveToPreference();
        }
        if (isSigned == 0) {
            btnSigned.setImageResource(R.drawable.user_signed_btn);
            btnSigned.setEnabled(true);
        } else {
            btnSigned.setImageResource(R.drawable.user_signed_btn_pressed);
            btnSigned.setEnabled(false);
        }
    }

    /**
     * Opened when the company tap finds driver status not equal to 1. The confirm branch decides
     * from the cached driverInfoEntity, not from the response that opened the dialog, because the
     * bind branch never stores that response.
     */
    private void showVerifyDialog() {
        final ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(getActivity());
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                if (driverInfoEntity != null && driverInfoEntity.validate != null) {
                    Intent intent = null;
                    // If verifyUserStatus accepts the cached info, the user goes to
                    // UserProfileActivity; otherwise to the verification flow. Either way the id,
                    // type 2 and driver extras are attached only when the id is non-empty.
                    if (CommonUtil.verifyUserStatus(driverInfoEntity)) {
                        intent = getIntent(UserProfileActivity.class);
                    } else {
                        intent = getIntent(VerifyDriverDetail1Activity.class);
                    }
                    if (intent != null) {
                        if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                            intent.putExtra("id", driverInfoEntity.id);
                            intent.putExtra("type", 2);
                            intent.putExtra("driver", driverInfoEntity);
                        }
                        startActivity(intent);
                    }
                    dialog.dismiss();
                } else {
                    Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }

    @OnClick({R.id.profile_menu_user_signed_btn, R.id.btn_qrcode, R.id.profile_menu_cars_btn, R.id.profile_menu_bills_btn,
            R.id.profile_menu_delivery_order_btn, R.id.profile_menu_invite_btn, R.id.profile_menu_location_btn, R.id.profile_menu_settings_btn,
            R.id.profile_menu_user_auth_status, R.id.profile_menu_sound_btn, R.id.profile_menu_follow_owner_rellay,
            R.id.profile_comment_btn, R.id.profile_menu_about_btn, R.id.profile_menu_bank_card_rellay,
            R.id.profile_menu_help_btn, R.id.profile_menu_feedback_btn, R.id.profile_menu_user_icon,
            R.id.profile_menu_company_btn})
    public void click(View view) {
        // Cars and QR-code taps are dropped before the switch when checkAuth returns false; every
        // other button works without that check.
        if ((view.getId() == R.id.profile_menu_cars_btn || view.getId() == R.id.btn_qrcode)
                && !UserSp.sharedInstance().checkAuth())
            return;
        switch (view.getId()) {
            case R.id.profile_menu_user_icon:
                // A zoom view opens only when there is a non-empty avatar path to show.
                if (userEntity != null && !StringUtil.isNullOrEmpty(userEntity.avatar)) {
                    Intent intent = getIntent(ZoomImageActivity.class);
                    intent.putExtra("path", userEntity.avatar);
                    startActivity(intent);
                }
                break;
            case R.id.profile_menu_bank_card_rellay:
                startActivity(getIntent(UserBankCardListActivity.class));
                break;
            case R.id.profile_menu_location_btn:
                startActivity(getIntent(OpenLocationServiceActivity.class));
                break;
            case R.id.btn_qrcode:
                Intent intent = getIntent(AboutActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.profile_menu_user_signed_btn:
                // The loading dialog opened here is closed in responseUserSigned, whatever the
                // result.
                showLoadingDialog();
                mPresenter.userSigned();
                break;
            case R.id.profile_menu_cars_btn:
                startActivity(getIntent(MyCarsActivity.class));
                break;
            case R.id.profile_menu_delivery_order_btn:
                // Request code 100 returns straight away in onActivityResult, so this screen's
                // result causes no reload.
                startActivityForResult(getIntent(UserProfileActivity.class), 100);
                break;
            case R.id.profile_menu_company_btn:
                // The flag must be set before the request so that the response is routed to the
                // binding branch.
                isBindCompany = true;
                showLoadingDialog();
                mPresenter.getDriverInfo();
                break;
            case R.id.profile_menu_bills_btn:
                startActivity(getIntent(UserTotalListActivity.class));
                break;
            case R.id.profile_comment_btn:
                startActivity(getIntent(CommentListActivity.class));
                break;
            case R.id.profile_menu_invite_btn:
                startActivity(getIntent(InvitActivity.class));
                break;
            case R.id.profile_menu_user_auth_status:
                // When cached info exists and verifyUserStatus accepts it, the tap does nothing
                // and the return skips the break. When it is not accepted, the verification flow
                // starts with request code 500, which reloads driver info on return. When nothing
                // is cached, the flow starts without a result and nothing reloads.
                if (driverInfoEntity != null && driverInfoEntity.validate != null) {
                    if (!CommonUtil.verifyUserStatus(driverInfoEntity)) {
                        Intent intent1 = getIntent(VerifyDriverDetail1Activity.class);
                        if (!StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                            intent1.putExtra("id", driverInfoEntity.id);
                            intent1.putExtra("type", 2);
                            intent1.putExtra("driver", driverInfoEntity);
                        }
                        startActivityForResult(intent1, 500);
                    }
                    return;
                } else {
                    startActivity(getIntent(VerifyDriverDetail1Activity.class));
                }
                break;
            case R.id.profile_menu_settings_btn:
                startActivity(getIntent(SettingsActivity.class));
                break;
            case R.id.profile_menu_sound_btn:
                startActivity(getIntent(SoundSettingActivity.class));
                break;
            case R.id.profile_menu_follow_owner_rellay:
                startActivity(getIntent(UserFollowOwnerActivity.class));
                break;
            case R.id.profile_menu_about_btn:
                startActivity(getIntent(AboutActivity.class));
                break;
            case R.id.profile_menu_feedback_btn:
                startActivity(getIntent(FeedbackActivity.class));
                break;
            case R.id.profile_menu_help_btn:
                startActivity(getIntent(HelpActivity.class));
                break;
        }
    }

    @Override
    public void responseGetUserProfile(UserDetailEntity detailEntity) {
        // Applied only when detail is non-null; account may still be null, which initUserData
        // tolerates. The chained driver-info request may later overwrite the name and avatar set
        // here with the driver's own values.
        if (detailEntity != null && detailEntity.detail != null) {
            mPresenter.getDriverInfo();
            this.userEntity = detailEntity.detail;
            this.accountEntity = detailEntity.account;
            this.isSigned = detailEntity.isSigned;
            initUserData();
        }
    }

    @Override
    public void responseUserSigned(ResponseEntity<UserAccountEntity> entity) {
        // Closes the dialog opened by the sign-in tap before either outcome is handled.
        hideLoadingDialog();
        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else {
            // Category "info" counts as success and puts the button in the same disabled state
            // initUserData uses for a non-zero isSigned. Any other category shows the server's
            // message and leaves the button enabled.
            if (entity.category.equals("info")) {
                ToastUtil.showToast("签到成功");
                isSigned = 1;
                btnSigned.setImageResource(R.drawable.user_signed_btn_pressed);
                btnSigned.setEnabled(false);
            } else {
                ToastUtil.showToast(entity.message);
            }
        }
    }

    @Override
    public void responseGetDriverInfo(DriverInfoEntity driverInfoEntity) {
        // Also reached from the chained request, where no dialog was shown; it is hidden
        // unconditionally anyway.
        hideLoadingDialog();
        if (isBindCompany) {
            isBindCompany = false;
            // Only status 1 opens the binding screen; a null response or any other status shows
            // the verify dialog.
            if (driverInfoEntity != null
                    && driverInfoEntity.status == 1) {
                startActivity(getIntent(UserBindCompanyActivity.class));
            } else {
                showVerifyDialog();
            }
        } else {
            // On a missing response or a missing validate, the label reads not verified, the car
            // line is hidden and the previously cached driverInfoEntity is kept.
            if (driverInfoEntity == null || driverInfoEntity.validate == null) {
                tvVerifyStatus.setText("未认证");
                tvDriverInfo.setVisibility(View.GONE);
                return;
            }

            // The car line is built only from a non-empty carNo, with each optional part joined by
            // " | ". For example, carNo "X1", carLength "4.2" and an empty carShape give "X1 |
            // 4.2". With no carNo the line is empty even if length and shape exist.
            String info = "";
            if (!StringUtil.isNullOrEmpty(driverInfoEntity.carNo)) {
                info = driverInfoEntity.carNo;
                if (!StringUtil.isNullOrEmpty(driverInfoEntity.carLength))
                    info = info + " | " + driverInfoEntity.carLength;
                if (!StringUtil.isNullOrEmpty(driverInfoEntity.carShape))
                    info = info + " | " + driverInfoEntity.carShape;
            }

            tvDriverInfo.setText(info);
            if (!StringUtil.isNullOrEmpty(driverInfoEntity.name)) {
                tvUserName.setText(driverInfoEntity.name);
            }

            if (!StringUtil.isNullOrEmpty(driverInfoEntity.avatarFile))
                FrescoUtil.loadUrl(driverInfoEntity.avatarFile, ivUserIcon);
            // The only place the cached driver info is replaced; the auth-status tap and the
            // verify dialog rely on it.
            this.driverInfoEntity = driverInfoEntity;
            if (driverInfoEntity.status == 1) {
                tvVerifyStatus.setText("已认证");
                tvVerifyStatus.setEnabled(false);
            } else if (driverInfoEntity.status == 2)
                tvVerifyStatus.setText("审核中");
            else if (driverInfoEntity.status == -1)
                tvVerifyStatus.setText("认证未通过");
            else
                tvVerifyStatus.setText("未认证");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100 and 200 are ignored. Codes 300 and 600 reload the profile only on RESULT_OK.
        // Code 500 reloads driver info with a loading dialog whatever the result. Of these codes,
        // only 100 and 500 are requested by this class's own taps.
        if (requestCode == 100 || requestCode == 200)
            return;
        if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.getUserProfile();
            }
            return;
        } else if (requestCode == 400) {

        } else if (requestCode == 500) {
            showLoadingDialog();
            mPresenter.getDriverInfo();
        } else if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.getUserProfile();
            }
        }

    }

    @Override
    public void responseSuccess(int requestId, ResponseEntity response) {
        // Both overdue callbacks stop the refresh and load-more animations, so the spinner stops
        // as soon as the first of the two requests returns.
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();
        if (requestId == 10) {
            // On success the matching label is cleared; on failure it shows the callback's
            // message. A visible text therefore marks a failing check.
            xingshi.setText("");
        }
        if (requestId == 11) {
            tvDriverPhoto.setText("");
        }
    }

    @Override
    public void responseFail(int requestId, String code, String message) {
        refreshLayout2.endRefreshing();
        refreshLayout2.endLoadingMore();
        if (requestId == 10) {
            xingshi.setText(message);
        }
        if (requestId == 11) {
            tvDriverPhoto.setText(message);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        CommonUtil.getService().overdueCar().enqueue(new NewMyCallback(10, this));
        CommonUtil.getService().overdueDriver().enqueue(new NewMyCallback(11, this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means a load-more gesture never starts a request.
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_user_profile;
    }
}
