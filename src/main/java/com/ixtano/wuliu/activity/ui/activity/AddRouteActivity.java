/*
 * Collects a start and an end area and submits them as a new route. Each area text field starts
 * SelectAreaActivity with its own request code, and onActivityResult uses that code to decide
 * which field the returned area fills. Submitting needs both areas; it sends a hand-built JSON
 * body through AddRoutePresenter. The presenter's reply arrives in responseAddRoute, which closes
 * the loading dialog and ends the screen only on success.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.presenter.AddRoutePresenter;
import com.ixtano.wuliu.activity.ui.activity.selectType.SelectAreaActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IAddRouteView;
import com.ixtano.wuliu.activity.util.ToastUtil;

/**
 * Adds a frequently used route: start and end areas are picked with SelectAreaActivity (request
 * codes 100 and 200), then saved; RESULT_OK tells the route list to reload.
 */
public class AddRouteActivity extends BaseActivity<IAddRouteView, AddRoutePresenter> implements IAddRouteView {

    /**
     * Distinct request codes are the only way onActivityResult knows which field a picked area
     * belongs to.
     */
    private static final int REQUEST_START = 100;
    private static final int REQUEST_END = 200;

    private TextView tvStartArea;
    private TextView tvEndArea;
    /**
     * Null until a pick succeeds; requestAddRoute refuses to submit while either area is null.
     */
    private AreaTreeEntity startArea;
    private AreaTreeEntity endArea;

    @Override
    public AddRoutePresenter getPresenter() {
        return new AddRoutePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_route;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        tvStartArea = findViewById(R.id.add_route_start_area);
        tvEndArea = findViewById(R.id.add_route_end_area);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_btn:
                        finish();
                        break;
                    case R.id.add_route_start_area:
                        selectArea(startArea, REQUEST_START);
                        break;
                    case R.id.add_route_end_area:
                        selectArea(endArea, REQUEST_END);
                        break;
                    case R.id.commit_btn:
                        requestAddRoute();
                        break;
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.commit_btn).setOnClickListener(listener);
        tvStartArea.setOnClickListener(listener);
        tvEndArea.setOnClickListener(listener);
    }

    private void selectArea(AreaTreeEntity current, int requestCode) {
        Intent intent = getIntent(SelectAreaActivity.class);
        // Passes the current choice's code, or an empty string before anything was chosen.
        intent.putExtra("areaCode", current == null ? "" : String.valueOf(current.areaCode));
        startActivityForResult(intent, requestCode);
    }

    private void requestAddRoute() {
        if (startArea == null) {
            ToastUtil.showToast("请选择出发地");
            return;
        }
        if (endArea == null) {
            ToastUtil.showToast("请选择目的地");
            return;
        }
        showLoadingDialog();
        // The codes are written unquoted into the body; for example, codes 110000 and 310000 give
        // {"startArea":110000,"endArea":310000}.
        mPresenter.addRoute("{\"startArea\":" + startArea.areaCode + ",\"endArea\":" + endArea.areaCode + "}");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data keeps the previous choice.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The picker returns the chosen area as the Serializable extra "area"; a missing one is
        // ignored.
        AreaTreeEntity area = (AreaTreeEntity) data.getSerializableExtra("area");
        if (area == null) {
            return;
        }
        if (requestCode == REQUEST_START) {
            startArea = area;
            tvStartArea.setText(area.areaName);
        } else if (requestCode == REQUEST_END) {
            endArea = area;
            tvEndArea.setText(area.areaName);
        }
    }

    @Override
    public void responseAddRoute(ResponseEntity responseEntity) {
        hideLoadingDialog();
        // A null entity means the request itself failed. Category "info" is the server's success
        // mark, and any other category shows the server's message.
        if (responseEntity == null) {
            ToastUtil.showToast("请求错误");
        } else if ("info".equals(responseEntity.category)) {
            ToastUtil.showToast("添加路线成功");
            // RESULT_OK is what tells the calling route list to reload; a back press returns
            // without it.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showToast(responseEntity.message);
        }
    }
}
