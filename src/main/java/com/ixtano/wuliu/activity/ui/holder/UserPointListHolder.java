/*
 * Fills one account-record row with its creation time, a description built from two remark fields,
 * the amount with a currency suffix, the balance and a status icon. The row is forced to full
 * screen width and an 80dp height on each bind.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserPointListHolder extends BaseHolder<AccountListEntity> {
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    @BindView(R.id.user_account_list_type)
    TextView tvType;

    @BindView(R.id.user_account_list_price)
    TextView tvPrice;

    @BindView(R.id.user_account_list_price2)
    TextView tvPrice2;

    @BindView(R.id.user_account_list_createtime)
    TextView tvCreateTime;

    @BindView(R.id.user_account_list_bankno)
    TextView tvBankno;

    @BindView(R.id.user_account_status_icon)
    SimpleDraweeView ivStatusIcon;

    public UserPointListHolder(View view) {
        super(view);
    }

    /**
     * The empty body does not call super.init, so BaseHolder's init does not run for this holder.
     */
    @Override
    public void init() {
    }

    @Override
    public void setData(final AccountListEntity mData) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80));
        rellayItem.setLayoutParams(params);
        tvCreateTime.setText(mData.createDt);
        // remark is shown alone when remark1 is null or empty; otherwise two spaces separate them,
        // e.g. A and B give A  B.
        if(StringUtil.isNullOrEmpty(mData.remark1)){
            tvType.setText(mData.remark);
        }else{
            tvType.setText(mData.remark+"  "+mData.remark1);
        }
        tvPrice.setText(mData.count + "元");
        tvPrice.setText(mData.count + "元");
        // tvPrice2 shows totalCount after a fixed label, while tvPrice shows this record's count.
        tvPrice2.setText("余额：" + mData.totalCount);
        // The icon is loaded only for a non-empty URL; otherwise the previous
        // image is cleared.
        FrescoUtil.loadUrl(mData.icon, ivStatusIcon);
    }
}
