/*
 * Renders one entry of the fund account list from an AccountListEntity: date, description, amount,
 * balance, an optional bank serial number and withdrawal status, and a status icon loaded through
 * FrescoUtil. Every shown value is rewritten on each setData, so a recycled row carries nothing
 * over from its last entity.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.AccountListEntity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 资金账户页面holder
 */
public class UserAccountListHolder extends BaseHolder<AccountListEntity> {
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.user_account_list_type)
    TextView tvType;
    @BindView(R.id.user_account_list_price)
    TextView tvPrice;
    @BindView(R.id.user_account_list_createtime)
    TextView tvCreateTime;
    @BindView(R.id.user_account_status_icon)
    SimpleDraweeView ivStatusIcon;
    @BindView(R.id.user_account_list_price2)
    TextView tvPrice2;
    @BindView(R.id.user_account_list_bankno)
    TextView tvBankno;
    @BindView(R.id.user_account_list_status)
    TextView tvStatus;//提现状态

    public UserAccountListHolder(View view) {
        super(view);
    }

    /**
     * Overrides init with an empty body, so super.init() is not run for this holder.
     */
    @Override
    public void init() {
    }

    @Override
    public void setData(AccountListEntity entity) {
        tvCreateTime.setText(entity.createDt);
        // remark1 is appended after two spaces only when it has text: remark "A" with remark1 "B"
        // gives "A  B", while remark1 null or empty gives just "A".
        if (StringUtil.isNullOrEmpty(entity.remark1))
            tvType.setText(entity.remark);
        else
            tvType.setText(entity.remark + "  " + entity.remark1);
        tvPrice.setText(entity.count + "元");

        tvPrice.setText(entity.count + "元");
        tvPrice2.setText("余额：" + entity.totalCount);
        // The serial-number and status lines collapse (GONE) when their source string is null or
        // empty; their text is still set, but not shown.
        tvBankno.setVisibility(StringUtil.isNullOrEmpty(entity.payNo) ? View.GONE : View.VISIBLE);
        tvBankno.setText("[银行流水号：" + entity.payNo + "]");
        tvStatus.setVisibility(StringUtil.isNullOrEmpty(entity.statusString) ? View.GONE : View.VISIBLE);
        tvStatus.setText(entity.statusString);

        // A missing icon clears the previous image from a recycled view.
        FrescoUtil.loadUrl(entity.icon, ivStatusIcon);
    }
}
