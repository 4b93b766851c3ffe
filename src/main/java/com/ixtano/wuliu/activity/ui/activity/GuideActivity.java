/*
 * Shows a paged guide through SplashGuideAdapter with a commit button. The button fades in when
 * page index 2 is selected and vanishes on any other page. Tapping it sets isFirstLoad to false on
 * the SystemSp instance, saves that, and opens home with argument 0. Pressing back opens home with
 * argument 1 and leaves the flag untouched. The activity has no presenter.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.SystemSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.adapter.SplashGuideAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.nineoldandroids.animation.ObjectAnimator;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_viewpager)
    ViewPager viewPager;

    @BindView(R.id.commit_btn)
    ImageView btnCommit;

    @Override
    public int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        SplashGuideAdapter adapter = new SplashGuideAdapter(mActivity);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fade the commit button in on the last guide page, hide it elsewhere
                if (position == 2) {
                    ObjectAnimator.ofFloat(btnCommit, "alpha", 0, 1).setDuration(1000).start();
                } else {
                    // Duration 0 hides the button at once when the user swipes away from the last
                    // page.
                    ObjectAnimator.ofFloat(btnCommit, "alpha", 1, 0).setDuration(0).start();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                // The flag must be changed before saveToPreference is called; the reverse order
                // would save the old value.
                SystemSp.sharedInstance().isFirstLoad = false;
                SystemSp.sharedInstance().saveToPreference();
                CommonUtil.jumpToHome(mActivity,0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity by itself; it
        // leaves through jumpToHome, and overridePendingTransition applies the bottom slide
        // animations to that switch.
        CommonUtil.jumpToHome(mActivity,1);
        overridePendingTransition(R.anim.page_in_from_bottom, R.anim.page_out_to_bottom);
    }

}
