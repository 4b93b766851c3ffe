/*
 * Lets the user look up a company and bind to it, or shows the company already bound. On start it
 * requests the bound company list through the presenter, and when responseGetBindCompanyDetail
 * receives a company with an id, the screen becomes read-only. Otherwise the search button queries
 * by the typed text, and responseSearchCompany keeps the first hit as the commit target. Commit
 * sends that hit's id, and responseBindCompany goes home on success. CompanyEntity events posted
 * on the bus open that company's detail page.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.CompanyEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserBindCompanyPresenter;
import com.ixtano.wuliu.activity.ui.activity.OwnerDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserBindCompanyHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBindCompanyView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserBindCompanyActivity extends BaseActivity implements IUserBindCompanyView {

    @BindView(R.id.commit_btn)
    TextView btnCommit;
    @BindView(R.id.user_bind_company_listview)
    RecyclerView lvCompany;
    @BindView(R.id.user_bind_company_search_edittext)
    EditText etSearch;
    @BindView(R.id.user_bind_company_search_linlay)
    RelativeLayout linlaySearch;
    @BindView(R.id.user_bind_company_text)
    TextView tvBindText;

    private BaseRecyclerAdapter listAdapter;
    /**
     * The company a commit will bind; only a search with results sets it, so commit does nothing
     * until then.
     */
    private CompanyEntity companyEntity;
    private LinearLayoutManager mLayoutManager;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bind_company;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserBindCompanyPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; this is what lets onEventMainThread receive
        // events.
        EventBus.getDefault().register(this);
        tvBindText.setVisibility(View.VISIBLE);
        linlaySearch.setVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvCompany.setLayoutManager(mLayoutManager);
        showLoadingDialog();
        ((UserBindCompanyPresenter) mPresenter).getBindCompanyList();
    }

    @Override
    public void responseBindCompany(ResponseEntity response) {
        hideLoadingDialog();
        if (response != null) {
            // A category of info counts as success: the app returns to the home screen at index 0
            // and this screen closes. Any other category shows the server's message.
            if (response.category.equals("info")) {
                CommonUtil.jumpToHome(mActivity, 0);
                finish();
            } else
                ToastUtil.showToast(response.message);
        } else
            ToastUtil.showToast("绑定失败");
    }

    @Override
    public void responseSearchCompany(ResponseListEntity<CompanyEntity> response) {
        hideLoadingDialog();
        // A null or empty result changes nothing, so the earlier match and list stay. With three
        // matches, the list shows only the first and commit binds its id.
        if (response != null && response.rows.size() > 0) {
            tvBindText.setVisibility(View.GONE);
            // only the first match is kept and shown
            companyEntity = response.rows.get(0);
            response.rows.clear();
            response.rows.add(companyEntity);
            listAdapter = new BaseRecyclerAdapter<>(response.rows, R.layout.adapter_user_bind_company,
                    UserBindCompanyHolder.class);
            lvCompany.setAdapter(listAdapter);
        }
    }

    @OnClick({R.id.commit_btn, R.id.search_driver_btn, R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                if (companyEntity != null)
                    requestCommit();
                break;
            case R.id.search_driver_btn:
                showLoadingDialog();
                ((UserBindCompanyPresenter) mPresenter).searchCompany(etSearch.getText().toString());
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    private void requestCommit() {
        // Built by hand: an id of 42 gives {"companyId":"42"}, with the id always quoted as a
        // string.
        String json = "{\"companyId\":\"" + companyEntity.id + "\"}";
        showLoadingDialog();
        ((UserBindCompanyPresenter) mPresenter).BindCompany(json);
    }

    @Override
    public void responseGetBindCompanyDetail(CompanyEntity response) {
        hideLoadingDialog();
        // A company without an id counts as not bound and leaves the search form in place.
        if (response != null && !StringUtil.isNullOrEmpty(response.id)) {
            tvBindText.setVisibility(View.GONE);
            linlaySearch.setVisibility(View.GONE);
            // With search, hint and commit hidden, the bound company shows as a read-only
            // single-row list; companyEntity is not set here.
            btnCommit.setVisibility(View.GONE);
            List<CompanyEntity> rows = new ArrayList<>();
            rows.add(response);
            listAdapter = new BaseRecyclerAdapter<>(rows, R.layout.adapter_user_bind_company,
                    UserBindCompanyHolder.class);
            lvCompany.setAdapter(listAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering to, and referencing, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each CompanyEntity posted on the default bus while registered,
     * and opens that company's detail page by id.
     */
    public void onEventMainThread(CompanyEntity driverEntity) {
        Intent intent = getIntent(OwnerDetailActivity.class);
        intent.putExtra("companyId", driverEntity.id);
        startActivity(intent);
    }
}
