/*
 * Loads the user's cards through UserBankCardListPresenter, which answers through the
 * IUserBankCardListView callbacks, and rebuilds the whole list on each answer. Row actions come
 * from the holders as EventBus posts, and the posted type picks the handler. DeleteCardEntity
 * confirms, then deletes; EditCardEntity opens the bind screen with the card; a bare
 * UserBankCardEntity returns the card to the caller. Adding and editing share request code 200,
 * and only a RESULT_OK from there reloads the list.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseListEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.eventbus.DeleteCardEntity;
import com.ixtano.wuliu.activity.db.eventbus.EditCardEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserBankCardListPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.UserBankListHolder;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserBankCardListView;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 我的银行卡：列表、添加、修改、删除。
 * With "type" 1 a tap on a card returns it as "bankcard" with RESULT_OK. "管理" shows the edit and
 * delete buttons of every card.
 */
public class UserBankCardListActivity extends BaseActivity implements IUserBankCardListView {

    /**
     * Read from the "type" extra, 0 when absent. It picks the title and reaches the holders
     * through the adapter tag.
     */
    private int type;//1.选取银行卡
    /**
     * False on entry. Every onBindViewHolder reads it, so a change must be followed by
     * notifyDataSetChanged.
     */
    private boolean editMode;
    private BaseRecyclerAdapter<UserBankCardEntity> adapter;
    private TextView tvEmpty;
    private TextView btnManage;

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_bank_card_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return new UserBankCardListPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered before the rows exist, so no holder event is missed.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 1 ? "选择银行卡" : "我的银行卡");
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        btnManage = (TextView) findViewById(R.id.btn_manage);

        RecyclerView lvCards = (RecyclerView) findViewById(R.id.user_bank_card_list);
        lvCards.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<UserBankCardEntity>(new ArrayList<UserBankCardEntity>(), R.layout.adapter_user_bank_card, UserBankListHolder.class) {
            @Override
            public void onBindViewHolder(BaseHolder holder, int position) {
                // The holder shows its edit and delete buttons in edit mode.
                holder.setData(getItem(position), editMode);
            }
        };
        // The holder reads the mode from this tag; only type 1 makes a row pick the card.
        adapter.setTag(R.id.tag_first, String.valueOf(type));
        lvCards.setAdapter(adapter);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_btn:
                        finish();
                        break;
                    case R.id.btn_manage:
                        // Each tap flips the mode: 管理 turns to 完成 and the edit and delete buttons
                        // appear on every row, and the next tap reverses it. notifyDataSetChanged
                        // rebinds all rows with the new flag.
                        editMode = !editMode;
                        btnManage.setText(editMode ? "完成" : "管理");
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.btn_add_card:
                        // Same request code as editing, so onActivityResult treats both alike.
                        startActivityForResult(getIntent(UserBindBankCardActivity.class), 200);
                        break;
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        btnManage.setOnClickListener(listener);
        findViewById(R.id.btn_add_card).setOnClickListener(listener);

        // Loaded once here. Later reloads come only after a delete or an add or edit that returned
        // RESULT_OK, not on resume.
        getCardList();
    }

    private void getCardList() {
        // mPresenter is set by BaseActivity.onCreate before BindView runs, so it is present here;
        // the cast reaches the presenter's own methods.
        showLoadingDialog();
        ((UserBankCardListPresenter) mPresenter).getBankCardList();
    }

    @Override
    public void responseGetCardList(ResponseListEntity<UserBankCardEntity> listEntity) {
        hideLoadingDialog();
        // Cleared first, so a missing or empty list leaves no stale cards.
        adapter.clear();
        if (listEntity != null && listEntity.rows != null) {
            adapter.addAll(listEntity.rows);
        }
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(final DeleteCardEntity entity) {
        // The card's id is read only when 删除 is pressed; 取消 sends nothing.
        new AlertDialog.Builder(this).setMessage("确定删除该银行卡吗？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject params = new JSONObject();
                        params.put("id", entity.cardEntity.id);
                        showLoadingDialog();
                        ((UserBankCardListPresenter) mPresenter).deleteCard(params.toJSONString());
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void responseDeleteCard(Boolean response) {
        hideLoadingDialog();
        // Boolean.TRUE.equals counts a null answer as a failure instead of unboxing it.
        if (Boolean.TRUE.equals(response)) {
            ToastUtil.showToast("删除成功");
            getCardList();
        } else {
            ToastUtil.showToast("删除失败");
        }
    }

    public void onEventMainThread(EditCardEntity entity) {
        Intent intent = getIntent(UserBindBankCardActivity.class);
        // The add button opens the same screen without this extra.
        intent.putExtra("card", entity.cardEntity);
        startActivityForResult(intent, 200);
    }

    /**
     * A row tapped in pick mode.
     */
    public void onEventMainThread(UserBankCardEntity entity) {
        // The card itself goes back under "bankcard"; setResult comes before finish so the caller
        // receives it.
        Intent intent = new Intent();
        intent.putExtra("bankcard", entity);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card added or changed.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            getCardList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in BindView.
        EventBus.getDefault().unregister(this);
    }
}
