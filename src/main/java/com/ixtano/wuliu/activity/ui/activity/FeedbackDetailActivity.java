/*
 * Shows one feedback thread as a vertical list. The id from the "feedId" extra is sent to
 * getFeedbackDetail, and the first returned row is turned into a head entry placed before its
 * replies. BindView makes this activity the refresh layout's delegate, so each beginRefreshing
 * call (once in BindView, and again on every onResume) clears the adapter and sends a new request
 * tagged with code 100. The callback comes back through responseSuccess or responseFail, and both
 * stop the refresh spinner. The continue button passes the same feedId to ContinueFeedback, while
 * back and close both finish the activity.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryItemEntity;
import com.ixtano.wuliu.activity.db.entity.FeedbackHistoryListEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyListCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.FeedbackPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.decoration.OrderListDecoration;
import com.ixtano.wuliu.activity.ui.holder.FeedbackDetailHolder;
import com.ixtano.wuliu.activity.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackDetailActivity extends BaseActivity
    implements BGARefreshLayout.BGARefreshLayoutDelegate, MyCallBackListener {


  @BindView(R.id.feedback_detail_list_refreshlayout)
  public BGARefreshLayout refreshLayout;
  @BindView(R.id.feedback_detail_list_listview)
  public RecyclerView lvOrderList;

  private BaseRecyclerAdapter adapter;
  /**
   * Read once from the launching intent in BindView, then sent as the "id" request parameter and
   * forwarded to ContinueFeedback; it is null if the extra is absent.
   */
  private String feedId;
  private String imgId;

  @Override
  protected void onResume() {
    super.onResume();
    // refreshLayout stays null until the view binding fills it, so the check skips the refresh in
    // that case; otherwise the thread reloads on each resume, including on return from
    // ContinueFeedback.
    if (refreshLayout != null){
      refreshLayout.beginRefreshing();
    }
  }

  @Override
  public void BindView(Bundle savedInstanceState) {
    Intent i = getIntent();
    feedId = i.getStringExtra("feedId");
    refreshLayout.setDelegate(this);
    BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
    refreshLayout.setRefreshViewHolder(refreshViewHolder);
    LinearLayoutManager llManager = new LinearLayoutManager(this);
    llManager.setOrientation(LinearLayoutManager.VERTICAL);
    lvOrderList.setLayoutManager(llManager);
    // The adapter starts empty; each row is inflated from adapter_advice_detail and bound by
    // FeedbackDetailHolder.
    adapter = new BaseRecyclerAdapter(new ArrayList(), R.layout.adapter_advice_detail, FeedbackDetailHolder.class);
    lvOrderList.setAdapter(adapter);
    lvOrderList.addItemDecoration(new OrderListDecoration());
    // Fires onBGARefreshLayoutBeginRefreshing, which makes the first request.
    refreshLayout.beginRefreshing();
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_feedback_detail;
  }

  @Override
  public BasePresenter getPresenter() {
    return new FeedbackPresenter();
  }

  @OnClick({R.id.back_btn, R.id.feedback_detail_continue, R.id.feedback_detail_close})
  public void click(View v) {
    switch (v.getId()) {
      case R.id.back_btn:
        this.finish();
        break;
      case R.id.feedback_detail_continue:
        Intent intent = new Intent(this,ContinueFeedback.class);
        intent.putExtra("feedId",feedId);
        startActivity(intent);
        break;
      case R.id.feedback_detail_close:
        this.finish();
        break;
    }
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    // Clearing first means a repeated refresh replaces the list instead of appending to it; if the
    // request then fails, the list stays empty.
    adapter.clear();
    Map map = new HashMap();
    map.put("id",feedId);
    // Code 100 tags this request so that responseSuccess can recognise its result; this activity
    // is passed as the listener for both outcomes.
    CommonUtil.getService().getFeedbackDetail(map).enqueue(new MyListCallback<FeedbackHistoryListEntity>(100,this));
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
    // Returning false tells the layout there is nothing more to load, so paging never starts and
    // only the single detail request is made.
    return false;
  }

  @Override
  public void responseSuccess(int requestCode, ResponseEntity t) {
    // The spinner is stopped before the code is checked, so it stops whatever the request code is.
    refreshLayout.endRefreshing();
    if (requestCode == 100){
      // The cast assumes a code-100 result always carries a ResponseListEntity. Only rows.get(0)
      // is used, and when rows is empty nothing is added, which leaves the list cleared.
      ResponseListEntity mrged = (ResponseListEntity) t.results;
      List<FeedbackHistoryListEntity> rows = mrged.rows;
      if (mrged.rows.size() > 0){
        FeedbackHistoryListEntity feedbackHistoryListEntity = rows.get(0);
        List<FeedbackHistoryItemEntity> feedbackReplyDtoList = feedbackHistoryListEntity.feedbackReplyDtoList;
        // The original feedback itself is shown as the first entry, above the replies
        FeedbackHistoryItemEntity headItem = new FeedbackHistoryItemEntity();
        headItem.id = feedbackHistoryListEntity.id;
        headItem.createDt = feedbackHistoryListEntity.createDt;
        headItem.replyPeople = 1;
        headItem.replyContent = feedbackHistoryListEntity.feedbackContent;
        headItem.additionalImgUrl = feedbackHistoryListEntity.additionalImgUrl;
        headItem.additionalImg = feedbackHistoryListEntity.additionalImg;
        // The head entry is inserted into the response's own reply list. For example, a row with
        // two replies yields three list items, and the head entry sits at index 0.
        feedbackReplyDtoList.add(0,headItem);
        adapter.addAll(feedbackReplyDtoList);
      }
    }
  }

  @Override
  public void responseFail(int requestCode, String errorCode, String errorDesc) {
    // On failure only the spinner stops, and the list keeps what clear() left, which is nothing.
    refreshLayout.endRefreshing();
  }
}
