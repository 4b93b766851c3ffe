/*
 * Looks up the four views of a notification row by id in the source view and assigns them to a
 * NotificationListHolder; unbind nulls them again. unbind works once per instance. A second call
 * finds target null and throws IllegalStateException.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;

public class NotificationListHolder_ViewBinding implements Unbinder {
    private NotificationListHolder target;

    public NotificationListHolder_ViewBinding(NotificationListHolder target, View source) {
        this.target = target;

        target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_list_title, "field 'tvNotificationTitle'", TextView.class);
        target.tvNotificationDetail = Utils.findRequiredViewAsType(source, R.id.notification_list_text, "field 'tvNotificationDetail'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.notification_list_time, "field 'tvCreateTime'", TextView.class);
        // rellay_item is bound as a LinearLayout, matching the field type that
        // NotificationListHolder declares. A layout that uses another class for that id throws
        // here.
        target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotificationListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotificationTitle = null;
        target.tvNotificationDetail = null;
        target.tvCreateTime = null;
        target.rellayItem = null;
    }
}
