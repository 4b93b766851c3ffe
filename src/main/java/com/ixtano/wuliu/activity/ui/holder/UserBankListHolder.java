/*
 * Shows one of the user's bank cards from a UserBankCardEntity and turns taps into EventBus
 * events. init reads a mode from the view's tag_first tag; setData fills the texts, shows or hides
 * the delete and edit buttons by its second argument, and posts DeleteCardEntity, EditCardEntity
 * or the card itself to the default EventBus.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.db.eventbus.DeleteCardEntity;
import com.ixtano.wuliu.activity.db.eventbus.EditCardEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;

import de.greenrobot.event.EventBus;

/**
 * 我的银行卡
 */
public class UserBankListHolder extends BaseHolder<UserBankCardEntity> {
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.user_bank_name)
    TextView tvBankName;//银行名称
    @BindView(R.id.user_bank_cardno)
    TextView tvCardNo;//卡号
    @BindView(R.id.user_bank_cardname)
    TextView tvCardName;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;//删除
    @BindView(R.id.btn_edit)
    ImageView btnEdit;//修改

    private int type;//1.选取银行卡

    public UserBankListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
        // The tag's toString() must parse as an int, e.g. Integer 1 or String "1", or parseInt
        // throws NumberFormatException; without a tag, type stays 0.
        if (mView.getTag(R.id.tag_first) != null)
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
    }

    @Override
    public void setData(final UserBankCardEntity mData,Object o) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(params);
        tvBankName.setText(mData.bankName);
        tvCardName.setText("开户人："+mData.cardName);
        tvCardNo.setText(mData.cardNo);
        // o must be a non-null Boolean: null fails on unboxing with NullPointerException and
        // another type with ClassCastException; true shows both buttons.
        btnDelete.setVisibility((Boolean) o ?View.VISIBLE:View.GONE);
        btnEdit.setVisibility((Boolean) o ?View.VISIBLE:View.GONE);
        // Listeners are set anew on every bind, so each click posts the entity of the current data
        // rather than one this view showed earlier.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new DeleteCardEntity(mData));
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EditCardEntity(mData));
            }
        });

        // Only in mode 1 does a tap on the row post the UserBankCardEntity itself; otherwise no
        // row listener is set here.
        if (type == 1) {
            rellayItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(mData);
                }
            });
        }
    }
}
