/*
 * Lookups go through Butter Knife's Utils, which throws with the quoted field description when a
 * required id is absent or of another type, so a layout change shows up at once as an error naming
 * the field. Views that only take clicks are kept in private fields solely so unbind() can detach
 * their listeners. unbind() also nulls the activity's own view fields, after which this binding
 * cannot be used again.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.wuliu.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Binds the sign-off screen's rating, signature pad, receipt slots, bank card row and agreement
 * box, and routes its seven buttons to click(View); unbind() reverses every assignment.
 */
public class UserSignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which also uses it as the marker that unbinding has already happened.
   */
  private UserSignActivity target;

  /**
   * These seven fields keep each click target so unbind() can detach the listener that captures
   * the activity.
   */
  private View card1BtnView;

  private View card2BtnView;

  private View card3BtnView;

  private View addCardBtnView;

  private View backBtnView;

  private View commitBtnView;

  private View bankCardView;

  public UserSignActivity_ViewBinding(UserSignActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root to search; every id must exist beneath it, or the constructor throws
   * partway, leaving the earlier fields already set.
   */
  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are bound with a single typed lookup and receive no listener.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_sign_review_driver_rating, "field 'ratingBar'", RatingBar.class);
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image, "field 'ivCard2'", SimpleDraweeView.class);
    target.ivCard3 = Utils.findRequiredViewAsType(source, R.id.user_sign_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    target.rellayCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image_rellay, "field 'rellayCard1'", RelativeLayout.class);
    target.rellayCard2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image_rellay, "field 'rellayCard2'", RelativeLayout.class);
    target.rellayCard3 = Utils.findRequiredViewAsType(source, R.id.user_sign_card3_image_rellay, "field 'rellayCard3'", RelativeLayout.class);
    // Each receipt button is both a field and a click target, so it is looked up once and the
    // same view is cast and kept for unbind().
    view = Utils.findRequiredView(source, R.id.user_sign_card1_btn, "field 'btnCard1' and method 'click'");
    target.btnCard1 = Utils.castView(view, R.id.user_sign_card1_btn, "field 'btnCard1'", ImageButton.class);
    card1BtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap normally reaches
    // click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so click can tell the buttons apart by its id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign_card2_btn, "field 'btnCard2' and method 'click'");
    target.btnCard2 = Utils.castView(view, R.id.user_sign_card2_btn, "field 'btnCard2'", ImageButton.class);
    card2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign_card3_btn, "field 'btnCard3' and method 'click'");
    target.btnCard3 = Utils.castView(view, R.id.user_sign_card3_btn, "field 'btnCard3'", ImageButton.class);
    card3BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_user_sign_card_btn, "field 'btnAddCard' and method 'click'");
    // Unlike the three card slots, the add-card control is bound as a TextView.
    target.btnAddCard = Utils.castView(view, R.id.add_user_sign_card_btn, "field 'btnAddCard'", TextView.class);
    addCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    // Back, commit and the bank card row have no activity field; only this class holds them, so
    // these lookups name just "method 'click'".
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'click'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still reaches the
    // activity while this binding is already marked as cleared.
    UserSignActivity target = this.target;
    // A second unbind() call fails fast rather than clearing fields on an activity that no longer
    // owns this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity no longer points at views from its old layout.
    target.ratingBar = null;
    target.mSignaturePad = null;
    target.ivCard1 = null;
    target.ivCard2 = null;
    target.ivCard3 = null;
    target.rellayCard1 = null;
    target.rellayCard2 = null;
    target.rellayCard3 = null;
    target.btnCard1 = null;
    target.btnCard2 = null;
    target.btnCard3 = null;
    target.btnAddCard = null;
    target.cbAgree = null;
    target.tvCardName = null;
    target.tvCardNo = null;

    // Listeners are removed because each one captures the activity; a view left with one would
    // keep the activity reachable and still forward clicks to it.
    card1BtnView.setOnClickListener(null);
    card1BtnView = null;
    card2BtnView.setOnClickListener(null);
    card2BtnView = null;
    card3BtnView.setOnClickListener(null);
    card3BtnView = null;
    addCardBtnView.setOnClickListener(null);
    addCardBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
