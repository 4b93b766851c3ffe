/*
 * Feedback screen with two tabs: a form for writing feedback with a chosen type and an optional
 * image, and a pull-to-refresh list of past feedback. BindView sets up both lists, starts a
 * history refresh and requests the type list. Both replies arrive in responseSuccess, told apart
 * by request code 20 (types) or 100 (history). Choosing an image opens SelectImageActivity; on
 * RESULT_OK, the file at camera/imageCrop is uploaded through FeedbackPresenter, whose reply sets
 * imgId. Submitting checks the text and type and sends three fields; responseAddFeedback closes
 * the screen when the category is "info".
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.FeedbackPresenter;
import com.ixtano.wuliu.activity.ui.adapter.ComplaintListAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.OrderListDecoration;
import com.ixtano.wuliu.activity.ui.holder.FeedbackHistoryHolder;
import com.ixtano.wuliu.activity.ui.holder.SelectComplaintHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IFeedbackView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:意见反馈界面
 */
public class FeedbackActivity extends BaseActivity implements IFeedbackView, BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {
    //意见反馈tab标签
    @BindView(R.id.feedback_section1)
    TextView tab1;
    @BindView(R.id.feedback_section2)
    TextView tab2;
    //历史反馈界面
    @BindView(R.id.feedback_history_list_refreshlayout)
    public BGARefreshLayout refreshLayout;
    @BindView(R.id.feedback_history_list_listview)
    public RecyclerView lvOrderList;
    //历史反馈列表适配器
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.select_complaint_listview)
    public RecyclerView complaintList;
    //反馈编辑框
    @BindView(R.id.feedback_edittext)
    EditText etFeedback;
    //上传图片的图片id
    private String imgId;
    //写意见反馈列表
    @BindView(R.id.write_advice)
    LinearLayout writeLayout;
    //意见反馈历史列表
    @BindView(R.id.history)
    LinearLayout historyLayout;
    //last selected tab
    private int index;
    //tab shown when the page opens
    private int init;
    @BindView(R.id.advice_img)
    SimpleDraweeView adviceImg;
    /**
     * Filled from the request-code-20 reply; getComplaintStr gives the type the user picked.
     */
    private ComplaintListAdapter typeAdapter;
    private int typeIndex;
    /**
     * Starts empty and keeps the last non-empty selection, so addFeedback rejects only when no
     * type has been chosen at any point.
     */
    private String feedType = "";

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // beginRefreshing calls onBGARefreshLayoutBeginRefreshing, which clears the adapter and
        // requests the history with code 100.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        lvOrderList.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter(new ArrayList(), R.layout.adapter_complaint_cell, FeedbackHistoryHolder.class);
        lvOrderList.setAdapter(adapter);
        lvOrderList.addItemDecoration(new OrderListDecoration());
        refreshLayout.beginRefreshing();

        // Types are shown in a three-column grid; code 20 routes the reply into typeAdapter.
        GridLayoutManager manager1 = new GridLayoutManager(mActivity, 3);
        complaintList.setLayoutManager(manager1);
        typeAdapter = new ComplaintListAdapter(R.layout.adapter_select_complaint_type, SelectComplaintHolder.class);
        complaintList.setAdapter(typeAdapter);
        CommonUtil.getService().getFeedbackTypeList().enqueue(new MyListCallback(20, this));
        // init is not assigned in this class, so it stays 0 and the write tab opens first.
        showTab(init);
    }


    @OnClick({R.id.feedback_section1, R.id.feedback_section2, R.id.advice_img, R.id.commit_btn, R.id.back_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.feedback_section1:

                showTab(0);
                break;
            case R.id.feedback_section2:
                showTab(1);
                break;
            case R.id.advice_img:
                // Request code 100 must match the check in onActivityResult, which then uploads
                // the cropped file.
                Intent intent = getIntent(SelectImageActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.commit_btn:
                addFeedback();
                break;
            case R.id.back_btn:
                finish();
                break;

        }
    }

    public void showTab(int index) {
        // The selected tab is disabled and the other is enabled, so only the other tab can be
        // clicked; for example, index 1 gives tab1 enabled, tab2 disabled and the history shown.
        // Any index other than 0 shows the history.
        tab1.setEnabled(index != 0);
        tab2.setEnabled(index != 1);
        this.index = index;
        if (index == 0) {
            writeLayout.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
        } else {
            writeLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void addFeedback() {
        String feedback = etFeedback.getText().toString();
        // Text is checked before the type, so an empty text is reported even when no type is
        // chosen either.
        if (StringUtil.isNullOrEmpty(feedback)) {
            ToastUtil.showToast("请输入意见反馈");
            return;
        }
        if (!StringUtil.isNullOrEmpty(typeAdapter.getComplaintStr())) {
            feedType = typeAdapter.getComplaintStr();
        }
        if (StringUtil.isNullOrEmpty(feedType)) {
            ToastUtil.showToast("请选择建议类型");
            return;
        }
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("feedbackContent", feedback);
        params.put("feebackType", feedType);
        // imgId is still null when no image was uploaded, and the null is put into the map as is.
        params.put("additionalImg", imgId);
        ((FeedbackPresenter) mPresenter).feedback(params);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Clearing first makes each refresh replace the list rather than append to it.
        adapter.clear();
        CommonUtil.getService().getFeedbackHistory(new JSONObject()).enqueue(new MyListCallback(100, this));

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the history is a single request's rows.
        return false;
    }


    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        // Called for both request codes, including the type-list reply, which had no refresh to
        // end.
        refreshLayout.endRefreshing();
        if (requestCode == 20) {
            // The results object is cast by request code: a List for 20, a ResponseListEntity with
            // rows for 100.
            List result = (List) entity.results;
            typeAdapter.addAll(result);
        }
        if (requestCode == 100) {
            adapter.addAll(((ResponseListEntity) entity.results).rows);
        }
    }

    @Override
    public void responseFail(int requestCode, String errorCode, String error) {
        // A failure only stops the refresh indicator; no message is shown and the type grid stays
        // empty.
        refreshLayout.endRefreshing();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload path must match CropImageActivity.createSaveUri; type 100 is passed back to
        // responseUploadImage.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            showLoadingDialog();
            ((FeedbackPresenter) mPresenter).uploadImage( 100, FileUtil.getDataPath() + "camera/imageCrop");
        }
    }

    @Override
    public void responseUploadImage(int type, GalleryEntity entity) {
        hideLoadingDialog();
        // An upload counts only with a non-null entity and a non-empty id; imgId is derived from
        // the url, and the same url is shown in the image view.
        if (entity != null && !StringUtil.isNullOrEmpty(entity.id)) {
            if (type == 100) {
                imgId = entity.getImageUrlId( entity.url );
                FrescoUtil.loadUrl(entity.url, adviceImg);
            }
        } else {
            hideLoadingDialog();
            ToastUtil.showToast("请求错误");
        }
    }

    @Override
    public void responseAddFeedback(ResponseEntity entity) {
        hideLoadingDialog();
        // The category "info" means success and closes the screen; any other category shows the
        // server message and keeps the form for editing.
        if (entity == null) {
            ToastUtil.showToast("请求错误");
        } else if (entity.category.equals("info")) {
            ToastUtil.showToast("反馈发送成功");
            finish();
        } else {
            ToastUtil.showToast(entity.message);
        }
    }
}
