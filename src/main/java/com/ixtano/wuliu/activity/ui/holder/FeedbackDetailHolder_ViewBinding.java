/*
 * Binds FeedbackDetailHolder's badge, text, time and image views from an inflated row by resource
 * id, and unbind releases them once.
 */
package com.ixtano.wuliu.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedbackDetailHolder_ViewBinding implements Unbinder {
  private FeedbackDetailHolder target;

  public FeedbackDetailHolder_ViewBinding(FeedbackDetailHolder target, View source) {
    this.target = target;

    target.replyType = Utils.findRequiredViewAsType(source, R.id.reply_type, "field 'replyType'", TextView.class);
    // The field and id names differ here: feedContent comes from reply_content and feedTime from
    // replay_time. The quoted name in each call is what appears in the error if the view is
    // missing.
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'feedContent'", TextView.class);
    target.feedTime = Utils.findRequiredViewAsType(source, R.id.replay_time, "field 'feedTime'", TextView.class);
    target.adviceImg = Utils.findRequiredViewAsType(source, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FeedbackDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyType = null;
    target.feedContent = null;
    target.feedTime = null;
    target.adviceImg = null;
  }
}
