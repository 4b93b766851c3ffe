/*
 * Loads the area tree once through SelectAreaPresenter and drives three linked wheels from it.
 * responseAreaTree fills the province wheel, then calls syncWheels. syncWheels compares the
 * current selections with cityParent and districtParent and refills a lower wheel only when its
 * parent changed. A pre-draw listener repeats that check before every frame and posts syncWheels
 * when a wheel has been turned. selectInitialArea turns the wheels down the path to the requested
 * code and syncs after each step, so each lower wheel holds the right children before it is set.
 * commit takes the deepest concrete choice and returns a copy of it.
 */
package com.ixtano.wuliu.activity.ui.activity.selectType;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.library.wheelview.widget.WheelView;
import com.ixtano.wuliu.activity.presenter.SelectAreaPresenter;
import com.ixtano.wuliu.activity.ui.adapter.AreaWheelAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectAreaTreeView;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an area from the area tree on three wheels (province, city, district). The city and
 * district wheels start with "不限", which stands for the area chosen on the wheel before. Extras:
 * "type" 1 also offers "全国" (area code 0, no restriction) first, as the order hall's filters need;
 * "areaCode" the area shown at first. Returns RESULT_OK with "area", the chosen AreaTreeEntity
 * (without its children).
 */
public class SelectAreaActivity extends BaseActivity<ISelectAreaTreeView, SelectAreaPresenter> implements ISelectAreaTreeView {

    /**
     * Marks a wheel whose list has not been filled yet.
     */
    private static final AreaTreeEntity NONE = new AreaTreeEntity();

    private int type;
    private String areaCode;

    private WheelView<AreaTreeEntity> wheelProvince;
    private WheelView<AreaTreeEntity> wheelCity;
    private WheelView<AreaTreeEntity> wheelDistrict;

    /**
     * Areas whose children the city and district wheels now show.
     */
    private AreaTreeEntity cityParent = NONE;
    private AreaTreeEntity districtParent = NONE;
    /**
     * The "不限" first rows of the city and district wheels.
     */
    private AreaTreeEntity cityAny;
    /**
     * A new object is made on each refill, so an identity check tells this refill's 不限 row apart
     * from any real area and from older rows.
     */
    private AreaTreeEntity districtAny;
    /**
     * Set once the province list is in. Until then the pre-draw check does nothing and commit
     * returns at once.
     */
    private boolean loaded;

    /**
     * The listener posts this, so the refill runs after the current draw pass instead of inside
     * it.
     */
    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            syncWheels();
        }
    };

    /**
     * The wheels have no selection listener: a changed selection is noticed before the next
     * frame is drawn.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // Identity comparison with the parents syncWheels last used; a mismatch means the
            // province or city wheel was turned since the last sync.
            if (loaded && (wheelProvince.getSelectionItem() != cityParent || cityChoice() != districtParent)) {
                wheelProvince.post(syncRunnable);
            }
            // Returning true lets every frame draw; the refilled wheels show on a later frame.
            return true;
        }
    };

    @Override
    public SelectAreaPresenter getPresenter() {
        return new SelectAreaPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_area;
    }

    @Override
    public void getIntentValue() {
        // Any type other than 1 leaves 全国 out.
        type = getIntent().getIntExtra("type", 0);
        areaCode = getIntent().getStringExtra("areaCode");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void BindView(Bundle savedInstanceState) {
        wheelProvince = (WheelView<AreaTreeEntity>) findViewById(R.id.select_area_wheel1);
        wheelCity = (WheelView<AreaTreeEntity>) findViewById(R.id.select_area_wheel2);
        wheelDistrict = (WheelView<AreaTreeEntity>) findViewById(R.id.select_area_wheel3);
        initWheel(wheelProvince);
        initWheel(wheelCity);
        initWheel(wheelDistrict);
        // One listener on the province wheel's observer watches both the province and the city
        // selection.
        wheelProvince.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back_btn) {
                    finish();
                } else if (v.getId() == R.id.commit_btn) {
                    commit();
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.commit_btn).setOnClickListener(listener);

        // Hidden again in responseAreaTree, on failure as well as on success.
        showLoadingDialog();
        mPresenter.getAreaTree();
    }

    private void initWheel(WheelView<AreaTreeEntity> wheelView) {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = 0xFFFFFFFF;
        style.textColor = 0xFF666666;
        style.selectedTextColor = Color.parseColor("#1976D2");
        style.holoBorderColor = Color.parseColor("#d6d6d6");
        style.textSize = 14;
        style.selectedTextSize = 16;
        wheelView.setWheelAdapter(new AreaWheelAdapter(this));
        wheelView.setSkin(WheelView.Skin.Holo);
        wheelView.setWheelSize(5);
        wheelView.setStyle(style);
    }

    @Override
    public void responseAreaTree(AreaTreeEntity entity) {
        hideLoadingDialog();
        // On failure the wheels stay empty and loaded stays false, so commit does nothing.
        if (entity == null || entity.childItem == null) {
            ToastUtil.showToast("数据加载错误!");
            return;
        }
        List<AreaTreeEntity> provinces = new ArrayList<>();
        if (type == 1) {
            AreaTreeEntity all = new AreaTreeEntity();
            all.areaName = "全国";
            // 全国 has no children, so choosing it leaves the city and district wheels empty and
            // commit returns code 0.
            all.areaCode = 0;
            provinces.add(all);
        }
        provinces.addAll(entity.childItem);
        wheelProvince.setWheelData(provinces);
        // Set before the first sync, so the pre-draw check only starts once there is data to
        // compare.
        loaded = true;
        syncWheels();
        selectInitialArea(provinces);
    }

    /**
     * Turns the wheels to the area of the "areaCode" extra, if it is in the tree.
     */
    private void selectInitialArea(List<AreaTreeEntity> provinces) {
        if (StringUtil.isNullOrEmpty(areaCode)) {
            return;
        }
        // Filled with the chain from province down to the matching area, for example [province,
        // city, district] for a district code.
        List<AreaTreeEntity> path = new ArrayList<>();
        if (!findPath(provinces, areaCode, path)) {
            return;
        }
        // The province is looked up in provinces itself, so a leading 全国 row shifts the index by
        // one without extra work.
        wheelProvince.setSelection(provinces.indexOf(path.get(0)));
        // Refills the city wheel with this province's children before a city row is chosen.
        syncWheels();
        if (path.size() > 1) {
            // The +1 skips the 不限 row at the top: the province's third city (index 2) is wheel row
            // 3.
            wheelCity.setSelection(path.get(0).childItem.indexOf(path.get(1)) + 1);
            syncWheels();
        }
        if (path.size() > 2) {
            // Same +1 offset on the district wheel. Nothing lies below the districts, so no
            // further sync is needed.
            wheelDistrict.setSelection(path.get(1).childItem.indexOf(path.get(2)) + 1);
        }
    }

    /**
     * Depth-first search: an area whose code matches returns before its children are searched. On
     * a miss each added area is taken off again, so path ends empty.
     */
    private static boolean findPath(List<AreaTreeEntity> list, String code, List<AreaTreeEntity> path) {
        if (list == null) {
            return false;
        }
        for (AreaTreeEntity area : list) {
            path.add(area);
            // areaCode is turned into text so it can be compared with the String extra.
            if (code.equals(String.valueOf(area.areaCode)) || findPath(area.childItem, code, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    /**
     * The area the city wheel stands on, or null when it shows "不限" or nothing.
     */
    private AreaTreeEntity cityChoice() {
        AreaTreeEntity city = wheelCity.getSelectionItem();
        // Only this refill's own 不限 object counts as "no city"; an equal-looking area would not.
        return city == cityAny ? null : city;
    }

    /**
     * Refills the city wheel when the province changed and the district wheel when the city
     * changed; a refilled wheel starts at its first row.
     */
    private void syncWheels() {
        AreaTreeEntity province = wheelProvince.getSelectionItem();
        if (province != cityParent) {
            cityParent = province;
            cityAny = new AreaTreeEntity();
            wheelCity.setWheelData(childrenOf(province, cityAny));
        }
        AreaTreeEntity city = cityChoice();
        if (city != districtParent) {
            districtParent = city;
            districtAny = new AreaTreeEntity();
            wheelDistrict.setWheelData(childrenOf(city, districtAny));
        }
    }

    /**
     * An area with no children gives an empty list with no 不限 row. Otherwise the 不限 row takes the
     * parent's code and leads the list.
     */
    private static List<AreaTreeEntity> childrenOf(AreaTreeEntity area, AreaTreeEntity any) {
        List<AreaTreeEntity> list = new ArrayList<>();
        if (area != null && area.childItem != null && !area.childItem.isEmpty()) {
            any.areaName = "不限";
            any.areaCode = area.areaCode;
            list.add(any);
            list.addAll(area.childItem);
        }
        return list;
    }

    private void commit() {
        if (!loaded) {
            return;
        }
        // Catches a turn that the pre-draw check has not synced yet, so the three selections read
        // below belong together.
        syncWheels();
        AreaTreeEntity area = wheelProvince.getSelectionItem();
        AreaTreeEntity city = cityChoice();
        // city is null for 不限 or an empty city wheel, and then the province itself is returned.
        if (city != null) {
            area = city;
            AreaTreeEntity district = wheelDistrict.getSelectionItem();
            // A null district (empty wheel) or its 不限 row keeps the city as the result.
            if (district != null && district != districtAny) {
                area = district;
            }
        }
        if (area == null) {
            return;
        }
        // The result is a new entity, so the tree's own objects are left unchanged and nothing
        // below the chosen area travels in the Intent.
        AreaTreeEntity result = new AreaTreeEntity();
        result.areaName = area.areaName;
        result.areaCode = area.areaCode;
        result.pcode = area.pcode;
        result.fullAddress = area.fullAddress;
        Intent data = new Intent();
        data.putExtra("area", result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Calling a dead observer would throw, so the listener is removed only while the observer
        // is alive.
        if (wheelProvince.getViewTreeObserver().isAlive()) {
            wheelProvince.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        super.onDestroy();
    }
}
