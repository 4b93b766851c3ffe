/*
 * Fills one notification row from a NotificationEntity and makes a tap on the row open
 * DemandDetailActivity for type m6. setData stretches the row to the screen width, picks a title
 * from the type code, and shows the content and creation time. It then installs a click listener
 * that captures this entity. The listener returns early when registId or infoType is null or
 * empty. Otherwise, for m6 only, it passes registId as the orderId extra.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.NotificationEntity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.base.BaseHolder;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

public class NotificationListHolder extends BaseHolder<NotificationEntity> {


    @BindView(R.id.notification_list_title)
    TextView tvNotificationTitle;
    @BindView(R.id.notification_list_text)
    TextView tvNotificationDetail;
    @BindView(R.id.notification_list_time)
    TextView tvCreateTime;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    public NotificationListHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final NotificationEntity mData) {
        // The width is read from LayoutUtil on every bind, so each row is as wide as the screen
        // whatever its parent measures. The height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LinearLayout.LayoutParams.WRAP_CONTENT);
        rellayItem.setLayoutParams(params);
        // Only m1, m2, m3 and m6 set a title; any other code leaves whatever text the recycled
        // view last showed. The equals calls run before the null check in the click handler, so a
        // null infoType matches no code here.
        if ("m1".equals(mData.infoType)){
            tvNotificationTitle.setText("运单状态");
        }
        if ("m2".equals(mData.infoType)){
            tvNotificationTitle.setText("入账消息");
        }
        if ("m3".equals(mData.infoType)){
            tvNotificationTitle.setText("通知消息");
        }
        if ("m6".equals(mData.infoType)){
            tvNotificationTitle.setText("附近货源");
        }
        // The content and time are set on every bind, unlike the title, so they never show a
        // previous entity's values.
        tvNotificationDetail.setText(mData.content);
        tvCreateTime.setText(mData.createDt);

        // A new listener is set on each bind and replaces the previous one. A recycled row
        // therefore acts on the entity it currently shows.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isNullOrEmpty(mData.registId)){
                    return;
                }
                if (StringUtil.isNullOrEmpty(mData.infoType)){
                    return;
                }
                // A non-empty type other than m6 passes both checks but does nothing on tap.
                if (mData.infoType.equals("m6")){
                    Intent intent = new Intent(mContext, DemandDetailActivity.class);
                    intent.putExtra("orderId",mData.registId);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
