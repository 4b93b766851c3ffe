/*
 * Hosts the service tab's three views: the shop and wallet child pages stacked in one container
 * and swapped by hide and show, and a third "more" tab that is only a menu layout inside this
 * fragment. The field index is the shared state: showTab changes it, runs the hide and show
 * transaction, passes visibility hints to the pages, and refreshTabs repaints the tab bar and the
 * more layout from it. onViewCreated must build the tabs and both children before calling super,
 * because the base class then reports visibility through onFragmentVisibleChange, which reads
 * currentPage. An EventBus event can switch to the shop tab, and the registration made on view
 * creation is undone in onDestroyView.
 */
package com.ixtano.wuliu.activity.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.eventbus.MainTabEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.PointTextActivity;
import com.ixtano.wuliu.activity.ui.activity.complain.StartComplainActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopOrderListActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopWalletActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserDepositActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserShopOrderActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserTransferActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserUnionActiviy;
import com.ixtano.wuliu.activity.ui.activity.user.UserWalletActivity;
import com.ixtano.wuliu.activity.ui.base.BaseFragment;

import de.greenrobot.event.EventBus;

/**
 * 服务tab（首页第3页）：商城、钱包两个子页（MainShopFragment、MainWalletFragment）和“更多服务”入口列表。
 * 子页是本页的子Fragment，本页显示、隐藏或切换子页时告诉当前子页（setUserVisibleHint），子页据此刷新。
 */
public class MainServiceFragment extends BaseFragment {

    /**
     * These values are also positions in the tabs array and the tags the tab views carry, so the
     * tab listener turns a tapped view straight into a tab index.
     */
    private static final int TAB_SHOP = 0;
    private static final int TAB_WALLET = 1;
    private static final int TAB_MORE = 2;

    private TextView[] tabs;
    private View moreLayout;

    private MainShopFragment shopFragment;
    private MainWalletFragment walletFragment;

    /**
     * TAB_MORE means neither child page is shown, and currentPage then gives null.
     */
    private int index = TAB_SHOP;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_service;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // The views are set up in onViewCreated, where the root view is at hand.
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the Integer tag that the loop below puts on every tab view.
                showTab((Integer) v.getTag());
            }
        };
        tabs = new TextView[3];
        int[] tabIds = {R.id.service_tab1, R.id.service_tab2, R.id.service_tab3};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = view.findViewById(tabIds[i]);
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(tabListener);
        }
        moreLayout = view.findViewById(R.id.service_more_layout);

        View.OnClickListener menuListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu(v.getId());
            }
        };
        int[] menuIds = {R.id.service_wallet_btn, R.id.service_deposit_btn, R.id.service_transfer_btn,
                R.id.service_qrcode_btn, R.id.service_shop_wallet_btn, R.id.service_shop_order_btn,
                R.id.service_shop_order_list_btn, R.id.service_point_text_btn, R.id.service_union_btn,
                R.id.service_complain_btn};
        for (int id : menuIds) {
            // Every id here must exist in the layout, or findViewById returns null and
            // setOnClickListener throws.
            view.findViewById(id).setOnClickListener(menuListener);
        }

        // After a restart the child fragment manager brings both pages back itself.
        FragmentManager fm = getChildFragmentManager();
        // Pages the manager restored are reused, so a restart does not add a second copy of each.
        shopFragment = (MainShopFragment) fm.findFragmentByTag("shop");
        walletFragment = (MainWalletFragment) fm.findFragmentByTag("wallet");
        if (shopFragment == null || walletFragment == null) {
            shopFragment = new MainShopFragment();
            walletFragment = new MainWalletFragment();
            // A page loads only once it is told it is shown, so the hidden wallet waits.
            shopFragment.setUserVisibleHint(getUserVisibleHint());
            // Both pages are added together, and the wallet is hidden in the same transaction, so
            // it never appears first.
            walletFragment.setUserVisibleHint(false);
            fm.beginTransaction()
                    .add(R.id.service_content, shopFragment, "shop")
                    .add(R.id.service_content, walletFragment, "wallet")
                    .hide(walletFragment)
                    .commit();
            index = TAB_SHOP;
        } else {
            // The tab is read back from what the manager restored: shop not hidden gives TAB_SHOP,
            // else wallet not hidden gives TAB_WALLET, and both hidden gives TAB_MORE.
            index = !shopFragment.isHidden() ? TAB_SHOP : !walletFragment.isHidden() ? TAB_WALLET : TAB_MORE;
        }
        // This must run after index is settled; it also shows the more layout when the restored
        // tab is TAB_MORE.
        refreshTabs();

        // 积分菜单的“积分商城”发MainTabEntity(2)，打开本页的商城
        EventBus.getDefault().register(this);

        // The children exist now, so the base class may pass the first "shown" on to them.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * This page shown or left: the current child page is told the same.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        BaseFragment current = currentPage();
        if (current != null) {
            // On TAB_MORE there is no page to tell, so nothing happens.
            current.setUserVisibleHint(isVisible);
        }
    }

    public void onEventMainThread(MainTabEntity entity) {
        // Other indices belong to other tabs of the home screen and are ignored here.
        if (entity.index == 2) {
            showTab(TAB_SHOP);
        }
    }

    private BaseFragment currentPage() {
        if (index == TAB_SHOP) {
            return shopFragment;
        } else if (index == TAB_WALLET) {
            return walletFragment;
        }
        return null;
    }

    private void showTab(int newIndex) {
        // Tapping the current tab does nothing, so no empty transaction is run and no repeated
        // hints are sent.
        if (newIndex == index) {
            return;
        }
        // The old page is taken before index changes, because currentPage reads index. Example:
        // going from shop to more gives old = shop and current = null, so shop is hidden and told
        // false, and the more layout appears.
        BaseFragment old = currentPage();
        index = newIndex;
        BaseFragment current = currentPage();

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (old != null) {
            ft.hide(old);
        }
        if (current != null) {
            ft.show(current);
        }
        // The commit runs later on the main thread, but the hints are set right away rather than
        // waiting for it.
        ft.commit();

        if (old != null) {
            old.setUserVisibleHint(false);
        }
        if (current != null) {
            // The new page gets this fragment's own visibility, so a switch made while the service
            // tab is off screen does not make the page load.
            current.setUserVisibleHint(getUserVisibleHint());
        }
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // The current tab is disabled, as the other tab bars of the app do.
            tabs[i].setEnabled(i != index);
            // Only the current tab gets the highlight colour; all the others share the grey one.
            tabs[i].setTextColor(i == index ? Color.parseColor("#1976D2") : Color.parseColor("#666666"));
        }
        // The menu shows only on TAB_MORE, and in that state both child pages are hidden, so the
        // menu stands alone in the content area.
        moreLayout.setVisibility(index == TAB_MORE ? View.VISIBLE : View.GONE);
    }

    private void openMenu(int id) {
        Class<?> cls = null;
        if (id == R.id.service_wallet_btn) {
            cls = UserWalletActivity.class;
        } else if (id == R.id.service_deposit_btn) {
            cls = UserDepositActivity.class;
        } else if (id == R.id.service_transfer_btn) {
            cls = UserTransferActivity.class;
        } else if (id == R.id.service_qrcode_btn) {
            cls = UserQRCodeActivity.class;
        } else if (id == R.id.service_shop_wallet_btn) {
            cls = ShopWalletActivity.class;
        } else if (id == R.id.service_shop_order_btn) {
            cls = UserShopOrderActivity.class;
        } else if (id == R.id.service_shop_order_list_btn) {
            cls = ShopOrderListActivity.class;
        } else if (id == R.id.service_point_text_btn) {
            cls = PointTextActivity.class;
        } else if (id == R.id.service_union_btn) {
            cls = UserUnionActiviy.class;
        } else if (id == R.id.service_complain_btn) {
            cls = StartComplainActivity.class;
        }
        // An id with no matching screen opens nothing.
        if (cls != null) {
            startActivity(getIntent(cls));
        }
    }

    @Override
    public void onDestroyView() {
        // This undoes the register in onViewCreated, so a re-created view can register again;
        // greenrobot EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
