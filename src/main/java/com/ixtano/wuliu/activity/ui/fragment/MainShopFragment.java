/*
 * Drives the shop tab: once views are bound it wires the search box and asks the presenter for the
 * shop's scrolling images. The reply comes back through responseGetImageList, which may also raise
 * a version-update prompt that leads to an APK download dialog. A single click handler sends the
 * category, web and account buttons to their activities, passing a "type" extra that tells each
 * target what to show. The QR-scan button first runs a camera-permission check, and explains the
 * need when the system says a rationale is due. The only state kept is the view pager's adapter,
 * which is rebuilt on each non-empty image reply.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ScrollViewImageEntity;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.ShopFragmentPresenter;
import com.ixtano.wuliu.activity.ui.activity.WxLoginActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.CheckQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.SearchShopActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.WebViewActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserPointMenuActivity;
import com.ixtano.wuliu.activity.ui.adapter.ShopViewpagerAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;
import com.ixtano.wuliu.activity.ui.dialog.ApkDownloadDialog;
import com.ixtano.wuliu.activity.ui.dialog.UpdateVersionDialog;
import com.ixtano.wuliu.activity.ui.viewInterface.IShopFragmentView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.List;

/**
 * 商城Fragment
 */
public class MainShopFragment extends BaseFragment implements IShopFragmentView {
    @BindView(R.id.shop_search_edittext)
    EditText etSearch;

    @BindView(R.id.shop_fragment_viewpager)
    ViewPager viewPager;

    /**
     * Built fresh on each reply that carries at least one image and null until then. A reply with
     * an empty or missing list leaves the previous adapter in place.
     */
    private ShopViewpagerAdapter viewpagerAdapter;

    @Override
    public ShopFragmentPresenter getPresenter() {
        return new ShopFragmentPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_shop;
    }

    /**
     * Only logs the visibility flag; no loading or refreshing is tied to visibility changes.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.d("tag", "商城：" + isVisible);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        etSearch.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search action is handled: the current text, possibly
                        // empty, goes to SearchShopActivity under "q", and returning true consumes
                        // the action. Any other action returns false so the editor's default
                        // handling runs.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            Intent intent = getIntent(SearchShopActivity.class);
                            intent.putExtra("q", etSearch.getText().toString());
                            startActivity(intent);
                            return true;
                        }
                        return false;
                    }
                });
        ((ShopFragmentPresenter) mPresenter).getShopScrollviewImage();
    }

    /**
     * 显示版本更新提示窗
     *
     * @param entity
     */
    private void showUpdateVersionDialog(final ResponseEntity<String> entity) {
        // is_force is handed to the dialog unchanged. Only the confirm button leads on: it
        // dismisses this dialog and then opens the download dialog with the server's download
        // address.
        UpdateVersionDialog versionDialog = new UpdateVersionDialog(getActivity(), entity.version.is_force);
        versionDialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismiss();
                showApkDownloadDialog(entity.version.download);
            }
        });
        versionDialog.show();
    }

    /**
     * 显示Apk下载提示窗
     *
     * @param downloadUrl
     */
    private void showApkDownloadDialog(String downloadUrl) {
        ApkDownloadDialog downloadDialog = new ApkDownloadDialog(getActivity(), downloadUrl);
        downloadDialog.show();
    }

    @Override
    public void responseGetImageList(ResponseEntity<String> entity) {
        // A null entity stands for a failed request. A category other than "info" is treated as a
        // server-side error, and its message is shown as a toast.
        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else {
            if (entity.category.equals("info")) {
                if (entity.version != null && !StringUtil.isNullOrEmpty(entity.version.version)) {
                    // Any difference counts, not only a newer server version: installed "1.2.0"
                    // against server "1.2.1" shows the dialog, and so would "1.3.0" against
                    // "1.2.1". The prompt is skipped when the reply has no version object or an
                    // empty version string.
                    if (!CommonUtil.getVersion(getActivity()).equals(entity.version.version)) {
                        showUpdateVersionDialog(entity);
                    }
                }

                // results is a JSON array string parsed into image entities. The adapter is
                // replaced only when the parse yields a non-empty list, so an empty array keeps
                // the images already shown.
                if (!StringUtil.isNullOrEmpty(entity.results)) {
                    List<ScrollViewImageEntity> list = JSON.parseObject(entity.results,
                            new TypeReference<List<ScrollViewImageEntity>>() {
                            });
                    if (list != null && list.size() > 0) {
                        viewpagerAdapter = new ShopViewpagerAdapter(getActivity());
                        viewpagerAdapter.getDataList().addAll(list);
                        viewPager.setAdapter(viewpagerAdapter);
                    }
                }
            } else {
                ToastUtil.showToast(entity.message);
            }
        }
    }

    @OnClick({R.id.shop_fragment_check_qrcode_btn, R.id.shop_tab_btn1, R.id.shop_tab_btn2, R.id.shop_tab_btn3, R.id.shop_tab_btn4,
            R.id.shop_buy_gasoline_btn, R.id.shop_buy_articles_btn, R.id.shop_leisure_btn, R.id.shop_make_card_btn, R.id.shop_etc_btn,
            R.id.shop_point_btn, R.id.shop_fragment_user_qrcode_btn, R.id.shop_fragment_user_point_btn, R.id.notification_btn})
    public void click(View view) {
        // These three buttons need a logged-in user. When no one is logged in, the login screen
        // opens and the method returns before the switch, so tapping the point button, for
        // example, never reaches startActivityForResult.
        if (view.getId() == R.id.shop_fragment_check_qrcode_btn || view.getId() == R.id.shop_fragment_user_qrcode_btn
                || view.getId() == R.id.shop_fragment_user_point_btn) {
            if (!UserSp.sharedInstance().isUserLogin()) {
                startActivity(getIntent(WxLoginActivity.class));
                return;
            }
        }

        switch (view.getId()) {
            // The four tabs and the three category buttons all open SearchShopActivity with a
            // String "type": "0" to "5", or "-1" for the fourth tab. The web buttons below send an
            // int instead, so each receiving screen must read the extra with the matching getter.
            case R.id.shop_tab_btn1:
                // intent is declared in this first case and reused by the later cases, which share
                // the switch's scope, so moving this case changes where the declaration lives.
                Intent intent = getIntent(SearchShopActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.shop_tab_btn2:
                intent = getIntent(SearchShopActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.shop_tab_btn3:
                intent = getIntent(SearchShopActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.shop_tab_btn4:
                intent = getIntent(SearchShopActivity.class);
                intent.putExtra("type", "-1");
                startActivity(intent);
                break;
            case R.id.shop_buy_gasoline_btn:
                intent = getIntent(SearchShopActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.shop_buy_articles_btn:
                intent = getIntent(SearchShopActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.shop_leisure_btn:
                intent = getIntent(SearchShopActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            case R.id.shop_point_btn:
                // WebViewActivity receives an int "type": 1 for the point button, 2 for make-card
                // and 3 for ETC.
                intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.shop_make_card_btn:
                intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.shop_etc_btn:
                intent = getIntent(WebViewActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.shop_fragment_check_qrcode_btn:
                // Scanning needs the camera, so this path goes through the permission check
                // instead of starting the scan screen directly.
                initPermission();
                break;
            case R.id.shop_fragment_user_qrcode_btn:
                intent = getIntent(ShopQRCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.shop_fragment_user_point_btn:
                intent = getIntent(UserPointMenuActivity.class);
                // Started for a result with request code 600, so the return from the point menu
                // arrives in this fragment's onActivityResult under that code.
                startActivityForResult(intent, 600);
                break;
            case R.id.notification_btn:
                break;
        }
    }

    /**
     * 初始化相机权限使用权限
     */
    private void initPermission() {
        //创建Permission数组
        String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
        // When permission is already granted the scanner opens at once. Otherwise either the
        // explanation dialog is shown or the system prompt is requested with code 1. Because
        // requestPermissions is called on the activity, the answer goes to the host activity's
        // onRequestPermissionsResult rather than back into this method.
        if (ContextCompat.checkSelfPermission(getActivity(), mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
            if (shouldRequest()) {
                return;
            }
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 1);
        } else {
            startActivity(getIntent(CheckQRCodeActivity.class));
        }
    }

    /**
     * 判断是否需要询问授权，不需要则检测直接检测授权
     */
    private boolean shouldRequest() {
        // Returns true only when Android says a rationale should be shown, typically after an
        // earlier denial, and the request is then left to the explanation dialog. On a first
        // request, or after the user chose not to be asked again, it returns false and the caller
        // requests directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
            explainDialog();
            return true;
        }
        return false;
    }

    /**
     * 向用户说明用途,再次请求授权
     */
    private void explainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("应用需要获取您的相机权限,是否授权？");
        // Confirming repeats the same camera request with code 1, while cancelling only closes the
        // dialog and makes no request.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }
}
