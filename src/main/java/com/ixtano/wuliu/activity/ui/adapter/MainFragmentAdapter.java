/*
 * Serves the four main tab pages of a pager. Each page's fragment is created on first request and
 * cached in a field, so later requests return the same instance. The order page's starting tab
 * comes from orderIndex: it is applied at creation, or forwarded through showTab once the fragment
 * exists.
 */
package com.ixtano.wuliu.activity.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixtano.wuliu.activity.ui.fragment.MainFindDeliveryOrderFragment;
import com.ixtano.wuliu.activity.ui.fragment.MainOrderFragment;
import com.ixtano.wuliu.activity.ui.fragment.MainServiceFragment;
import com.ixtano.wuliu.activity.ui.fragment.MainUserProfileFragment;

public class MainFragmentAdapter extends FragmentStatePagerAdapter {

    private MainOrderFragment fragment1;
    private MainFindDeliveryOrderFragment fragment2;
    private MainServiceFragment fragment3;
    private MainUserProfileFragment fragment4;

    /**
     * The order page's tab index is stored so that an order fragment created later starts on it.
     */
    private int orderIndex;

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Before the order fragment exists, the index is only stored, and getItem applies it when the
     * fragment is built.
     */
    public void setOrderIndex(int index) {
        this.orderIndex = index;
        if (this.fragment1 != null) {
            fragment1.showTab(index);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 return null; getCount keeps the pager within that range.
        Fragment fragment = null;
        if (position == 0) {
            if (fragment1 == null) {
                fragment1 = new MainOrderFragment();
                fragment1.initIndex = orderIndex;
            }
            fragment = fragment1;
        } else if (position == 1) {
            if (fragment2 == null) {
                fragment2 = new MainFindDeliveryOrderFragment();
            }
            fragment = fragment2;
        } else if (position == 2) {
            if (fragment3 == null) {
                fragment3 = new MainServiceFragment();
            }
            fragment = fragment3;
        } else if (position == 3) {
            if (fragment4 == null) {
                fragment4 = new MainUserProfileFragment();
            }
            fragment = fragment4;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
