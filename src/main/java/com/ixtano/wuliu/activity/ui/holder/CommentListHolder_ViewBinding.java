/*
 * Binds CommentListHolder's seven view fields to children of a row view by id and clears them
 * again on unbind. unbind may be called only once.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommentListHolder_ViewBinding implements Unbinder {
    private CommentListHolder target;

    /**
     * Any id missing from the source view, or mapped to a view of another type, makes the lookup
     * throw IllegalStateException naming the field. The row layout must therefore contain all
     * seven.
     */
    public CommentListHolder_ViewBinding(CommentListHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
        target.lbName = Utils.findRequiredViewAsType(source, R.id.lb_name, "field 'lbName'", TextView.class);
        target.lbPhone = Utils.findRequiredViewAsType(source, R.id.lb_phone, "field 'lbPhone'", TextView.class);
        // This view must be a RatingBar, because CommentListHolder.setData calls setRating on it.
        target.commentRating = Utils.findRequiredViewAsType(source, R.id.comment_rating, "field 'commentRating'", RatingBar.class);
        target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling the target before clearing the fields makes a repeat call find null and throw
        // instead of clearing twice.
        CommentListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder's view fields are null, so setData must not be called
        // on this holder again.
        target.icon = null;
        target.lbName = null;
        target.lbPhone = null;
        target.commentRating = null;
        target.commentContent = null;
        target.orderNo = null;
        target.orderTime = null;
    }
}
