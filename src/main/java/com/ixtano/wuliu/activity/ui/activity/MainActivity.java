/*
 * Main screen of the app, holding a four-page pager with tab buttons, a message-center button with
 * an unread dot, and a scan button that leads to the QR check screen. Tab switches go through
 * showPage, or through MainTabEntity events posted on the EventBus, which is registered in
 * BindView and unregistered in onDestroy. Each resume re-queries driver info (tag 10) and the
 * message count (tag 20). Startup also queries the car-length enums (tag 30) to read version info.
 * All replies land in responseSuccess, which branches on those tags. The driverInfoChange flag
 * links login, fetching and the one-time verification prompt.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.DriverInfoEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.wuliu.activity.db.eventbus.DriverInfoEvent;
import com.ixtano.wuliu.activity.db.eventbus.LoginEvent;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.db.eventbus.MessageEvent;
import com.ixtano.wuliu.activity.db.eventbus.RefreshCompanyDetailEntity;
import com.ixtano.wuliu.activity.db.eventbus.WebViewEntity;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.activity.user.MessageCenterActivity;
import com.ixtano.wuliu.activity.ui.adapter.MainFragmentAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.dialog.ApkDownloadDialog;
import com.ixtano.wuliu.activity.ui.dialog.UpdateVersionDialog;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.widget.NoScrollViewPager;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.listener.OnResultListener;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity implements MyCallBackListener{

    @BindView(R.id.main_content_viewpager)
    NoScrollViewPager viewPager;
    @BindView(R.id.main_tab_btn1)
    ImageView btnTab1;
    @BindView(R.id.main_tab_btn2)
    ImageView btnTab2;
    @BindView(R.id.main_tab_btn3)
    ImageView btnTab3;
    @BindView(R.id.main_tab_btn4)
    ImageView btnTab4;
    @BindView(R.id.v_dot)
    View vDot;

    MainFragmentAdapter fragmentAdapter;

    public String orderId;
    public int type;

    public String phone;
    /**
     * Set false in onResume and true in onPause, so WebViewEntity events only open a page while
     * this screen is in the foreground.
     */
    public boolean isPause;

    /**
     * Starts true, and is set true again on every LoginEvent. While true, getDriverInfo fetches
     * regardless of the stored status, and responseSuccess may open a verification screen. It is
     * cleared only after a non-null driver reply, so a failed or empty reply keeps it set for the
     * next resume.
     */
    private boolean driverInfoChange = true;//认证状态是否改变

    /**
     * Sets up the screen in this order: registers for events, stores the push registration ID,
     * attaches the pager adapter, and opens page 0 if logged in or page 1 otherwise. It then
     * requests the enums under tag 30 so responseSuccess can compare versions, and starts the
     * location SDK with empty result callbacks.
     */
    @Override
    public void BindView(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);

        //保存极光推送生成的唯一identifier
        UserSp.sharedInstance().registId = JPushInterface.getRegistrationID(this);
        UserSp.sharedInstance().saveToPreference();

        fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        // The "orderIndex" extra, which defaults to 0, is handed to the adapter. MainTabEntity can
        // change it later through suBindex.
        fragmentAdapter.setOrderIndex(getIntent().getIntExtra("orderIndex", 0));
        // A limit of 4 keeps pages on both sides of the current one alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(fragmentAdapter);

        if (UserSp.sharedInstance().isUserLogin()) {
            showPage(0);
        }else {
            showPage(1);
        }

        //请求车长枚举，返回结果中带有版本信息
        CommonUtil.getService().getEnums("carLength").enqueue(new MyListCallback<>(30, this));

        /**
         * 初始化hdgq定位平台sdk
         */
        LocationOpenApi.init(this, "com.zbwl.wuliu.activity", "YOUR_APP_SECURITY_KEY", "YOUR_APP_ID", "debug", new OnResultListener() {
               @Override
               public void onSuccess() {}
               @Override
               public void onFailure(String errorCode, String errorMsg) {}
             });

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * super is not called, so Back never finishes this activity directly. It calls jumpToHome with
     * 1 and plays the slide-down transition instead.
     */
    @Override
    public void onBackPressed() {
        CommonUtil.jumpToHome(mActivity, 1);
        overridePendingTransition(R.anim.page_in_from_bottom, R.anim.page_out_to_bottom);
    }

    @OnClick({R.id.btn_message, R.id.main_tab_btn1, R.id.main_tab_btn2, R.id.main_tab_btn3, R.id.main_tab_btn4,
            R.id.main_tab_scan})
    public void click(View view) {

            switch (view.getId()) {
                case R.id.btn_message:
                    if (!UserSp.sharedInstance().isUserLogin()) {
                        Intent intent = getIntent(LoginActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = getIntent(MessageCenterActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.main_tab_btn1:
                case R.id.main_tab_btn2:
                case R.id.main_tab_btn3:
                case R.id.main_tab_btn4:
                    // Relies on each tab button's tag being its page index as decimal text, for
                    // example "2" for the third tab.
                    showPage(Integer.parseInt(view.getTag().toString()));
                    break;

                case R.id.main_tab_scan:
                    initPermission();
                    break;
            }

    }


    /**
     * Without the camera permission it asks for it under request code 1, and
     * onRequestPermissionsResult finishes the flow. With the permission it opens the scanner with
     * type 1, but only if checkAuth passes.
     */
    private void initPermission() {
        //首先检测是否有相机权限，没有则申请
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);

        }else {
            if (UserSp.sharedInstance().checkAuth()) {
                Intent intent = getIntent(CheckQRCodeActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * Pages 0, 2 and 3 need a login. Without one, the login screen opens and the current page
     * stays as it is. Otherwise the chosen tab's button is disabled and the others are enabled.
     * For example, showPage(2) disables only btnTab3 and moves the pager to 2 without animation.
     */
    private void showPage(int position) {

        //第0、2、3页需要登录
        if ((position == 0
                || position == 2
                || position == 3)
                && !UserSp.sharedInstance().isUserLogin()) {

            Intent intent = getIntent(LoginActivity.class);
            startActivity(intent);

        }else {
            btnTab1.setEnabled(position != 0);
            btnTab2.setEnabled(position != 1);
            btnTab3.setEnabled(position != 2);
            btnTab4.setEnabled(position != 3);
            viewPager.setCurrentItem(position, false);
        }
    }

    public void onEventMainThread(MainTabEntity entity) {

        // Index 5 is not a page; it starts the same camera-permission and scan flow as the scan
        // button.
        if (entity.index == 5) {
            initPermission();
        }else {
            // Unlike showPage, this path does no login check. An index other than 0 to 3 leaves
            // every tab enabled and still passes that index to setCurrentItem.
            btnTab1.setEnabled(true);
            btnTab2.setEnabled(true);
            btnTab3.setEnabled(true);
            btnTab4.setEnabled(true);
            if (entity.index == 0) {
                // Only page 0 takes a sub-index, which is forwarded to the adapter before the
                // pager moves.
                fragmentAdapter.setOrderIndex(entity.suBindex);
                btnTab1.setEnabled(false);

            }else if (entity.index == 1) {
                btnTab2.setEnabled(false);

            }else if (entity.index == 2) {
                btnTab3.setEnabled(false);

            }else if (entity.index == 3) {
                btnTab4.setEnabled(false);
            }
            viewPager.setCurrentItem(entity.index, false);
        }

    }

    //跳转链接
    public void onEventMainThread(WebViewEntity entity) {

        if (!isPause) {
            Intent intent = getIntent(WebViewActivity.class);
            intent.putExtra("url", entity.url);
            intent.putExtra("type", 5);
            startActivity(intent);
        }

    }

    /**
     * 刷新个人认证信息
     * @param entity
     */
    public void onEventMainThread(RefreshCompanyDetailEntity entity) {

        // Only type 3 triggers a refresh. getDriverInfo still applies its own login and status
        // conditions.
        if (entity.type == 3) {
            getDriverInfo();
        }

    }

    /**
     * 消息中心有通知
     * @param event
     */
    public void onEvent(MessageEvent event) {

        // A plain onEvent runs on the thread that posted the event, not the main thread. Only the
        // network call is made here; the dot is updated later in responseSuccess.
        getMessageCount();

    }

    /**
     * 登录事件
     * @param event
     */
    public void onEventMainThread(LoginEvent event) {

        //保存极光推送生成的唯一identifier
        UserSp.sharedInstance().registId = JPushInterface.getRegistrationID(this);
        UserSp.sharedInstance().saveToPreference();

        // Forcing the flag makes the next fetch run even if the stored status is 1, and lets the
        // reply open a verification screen for the newly logged-in user.
        driverInfoChange = true;
        getDriverInfo();

        vDot.setVisibility(View.GONE);//隐藏消息红点
    }

    private void getDriverInfo() {

        // Fetches only when logged in and either the flag is set or authStatus is not 1. For
        // example, once a reply has cleared the flag and stored status 1, resumes stop fetching.
        // With status 0, every resume fetches again.
        if (UserSp.sharedInstance().isUserLogin() && (driverInfoChange || UserSp.sharedInstance().authStatus != 1)) {
            showLoadingDialog();
            CommonUtil.getService().getDriverInfo().enqueue(new MyCallback<DriverInfoEntity>(10, this, DriverInfoEntity.class));
        }

    }

    private void getMessageCount() {

        CommonUtil.getService().getMessageCount().enqueue(new MyCallback<UserMessageCountEntitiy>(20, this, UserMessageCountEntitiy.class));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared before the fetches so that a WebViewEntity posted during them can open its page.
        isPause = false;
        JPushInterface.clearAllNotifications(mActivity);

        getDriverInfo();
        getMessageCount();

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 comes from initPermission and opens the scanner with type 1. Code 2 opens it with
        // type 0. Both need the first result to be granted and checkAuth to pass.
        if (requestCode == 1 || requestCode == 2) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = getIntent(CheckQRCodeActivity.class);

                    intent.putExtra("type", requestCode == 1 ? 1 : 0);
                    startActivity(intent);
                }
            }

        }

        // A granted code 5 is only recorded in SystemSp.isCallRequest; nothing is opened here.
        if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SystemSp.sharedInstance().isCallRequest = true;
                SystemSp.sharedInstance().saveToPreference();
            }
        }

    }

    private void showUpdateVersionDialog(final ResponseEntity<String> responseEntity) {

        // The is_force flag from the version info is passed to the dialog. Confirming dismisses it
        // and opens the download dialog with the reply's download address.
        UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(this, responseEntity.version.is_force);
        updateVersionDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog baseDialog) {
                baseDialog.dismiss();
                showApkDownloadDialog(responseEntity.version.download);
            }
        });
        updateVersionDialog.show();

    }

    private void showApkDownloadDialog(String url) {

        ApkDownloadDialog downloadDialog = new ApkDownloadDialog(this, url);
        downloadDialog.show();

    }


    @Override
    public void responseSuccess(int requestCode, ResponseEntity t) {

        // Hidden on every reply, whatever its tag, to pair with showLoadingDialog in
        // getDriverInfo.
        hideLoadingDialog();

        if (requestCode == 10) {

            DriverInfoEntity driverInfoEntity = (DriverInfoEntity) t.results;
            if (driverInfoEntity != null) {

                // The entity is saved and tracing is started with its carNo before the status is
                // compared.
                UserSp.sharedInstance().saveDriverEntity(driverInfoEntity);
                MyApplication.getInstance().startTrace(driverInfoEntity.carNo);

                //认证状态改变
                if (driverInfoChange || UserSp.sharedInstance().authStatus != driverInfoEntity.status) {
                    // An empty id is stored as -2, meaning no data was submitted. Any other id
                    // stores the server status as it is.
                    if (StringUtil.isNullOrEmpty(driverInfoEntity.id)) {
                        UserSp.sharedInstance().authStatus = -2;//用户没有提交数据
                    }else {
                        UserSp.sharedInstance().authStatus = driverInfoEntity.status;
                    }
                    UserSp.sharedInstance().saveToPreference();
                    // Posted only when the flag was set or the status differs, so listeners are
                    // not told on every resume.
                    EventBus.getDefault().post(new DriverInfoEvent());
                }
                //用户未认证时，弹出认证窗口
                if (driverInfoChange && UserSp.sharedInstance().authStatus < 1) {
                    //没有提交认证资料
                    if (UserSp.sharedInstance().authStatus == -2) {
                        // Runs only while the flag is set and authStatus is below 1. A value of -2
                        // opens the blank form; any other value, such as 0, opens the second
                        // screen with the current entity. For example, the first reply after login
                        // with id "abc" and status 0 stores 0, posts the event and opens
                        // VerifyDriverDetail1Activity.
                        startActivity(getIntent(VerifyDriverDetailActivity.class));
                    }else {
                        Intent intent = getIntent(VerifyDriverDetail1Activity.class);
                        intent.putExtra("driver", driverInfoEntity);
                        startActivity(intent);
                    }
                }

                // Clearing the flag means later resumes with an unchanged status neither post
                // again nor reopen the verification screens.
                driverInfoChange = false;
            }

        }

        if (requestCode == 20) {

            UserMessageCountEntitiy countEntitiy = (UserMessageCountEntitiy) t.results;
            if (countEntitiy != null) {
                // The dot is shown for any count above 0 and hidden at 0. A null result leaves it
                // unchanged.
                vDot.setVisibility(countEntitiy.count > 0 ? View.VISIBLE : View.GONE);
            }

        }

        if (requestCode == 30) {

            if (t.version != null && !StringUtil.isNullOrEmpty(t.version.version)) {

                String version = CommonUtil.getVersion(this);
                // Any difference between the installed and server version strings, by exact
                // equality, shows the update dialog. Nothing happens when the version info is
                // missing or empty.
                if (!version.equals(t.version.version)) {

                    showUpdateVersionDialog(t);

                }

            }

        }

    }

    @Override
    public void responseFail(int requestCode, String errorCode, String errorInfo) {

        // Failures only close the loading dialog. driverInfoChange keeps its value, so the next
        // resume retries under the same rules.
        hideLoadingDialog();

    }

}
