/*
 * Delivery sign-off screen: the user rates the driver, draws a signature, may attach up to three
 * receipt photos and picks a payout bank card. Photos and the signature go through the presenter's
 * uploadImage under ids 200/300/400 and 100. responseUploadImage records photo ids in cardUrlList;
 * for id 100 it builds the sign JSON and calls the presenter's sign, whose result arrives in
 * responseSign. The bank card comes back from a list screen under activity request 100, and its id
 * is stored as the tag of tvCardNo, which requestSign checks first.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.wuliu.activity.db.entity.GalleryEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.entity.UserBankCardEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.UserSignPresenter;
import com.ixtano.wuliu.activity.ui.activity.user.UserBankCardListActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IUserSignView;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.ixtano.wuliu.activity.util.fresco.FrescoUtil;
import com.ixtano.wuliu.activity.util.fresco.MyBitmapUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserSignActivity extends BaseActivity implements IUserSignView {

  @BindView(R.id.user_sign_review_driver_rating)
  RatingBar ratingBar;
  @BindView(R.id.signature_pad)
  SignaturePad mSignaturePad;

  @BindView(R.id.user_sign_card1_image)
  SimpleDraweeView ivCard1;
  @BindView(R.id.user_sign_card2_image)
  SimpleDraweeView ivCard2;
  @BindView(R.id.user_sign_card3_image)
  SimpleDraweeView ivCard3;

  @BindView(R.id.user_sign_card1_image_rellay)
  RelativeLayout rellayCard1;
  @BindView(R.id.user_sign_card2_image_rellay)
  RelativeLayout rellayCard2;
  @BindView(R.id.user_sign_card3_image_rellay)
  RelativeLayout rellayCard3;

  @BindView(R.id.user_sign_card1_btn)
  ImageButton btnCard1;
  @BindView(R.id.user_sign_card2_btn)
  ImageButton btnCard2;
  @BindView(R.id.user_sign_card3_btn)
  ImageButton btnCard3;

  @BindView(R.id.add_user_sign_card_btn)
  TextView btnAddCard;
  @BindView(R.id.user_sign_agree_checkbox)
  CheckBox cbAgree;

  @BindView(R.id.tv_card_name)
  TextView tvCardName;
  @BindView(R.id.tv_card_no)
  TextView tvCardNo;

  private DeliveryOrderEntity order;
  /**
   * Number of visible receipt slots, from 1 to 3; each add tap shows the next slot, and the button
   * hides itself once the third appears.
   */
  private int cardCount = 1;
  /**
   * Gates the signature check in requestSign.
   */
  private boolean isSigned = false;
  /**
   * Uploaded receipt ids in upload order, not slot order; each successful upload appends, so
   * picking the same slot twice adds two ids.
   */
  private List<String> cardUrlList;

  @Override
  public BasePresenter getPresenter() {
    return new UserSignPresenter();
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_user_sign;
  }

  @Override
  public void getIntentValue() {
    // Runs before BindView; order.id is needed later when the sign payload is built.
    order = (DeliveryOrderEntity) getIntent().getSerializableExtra("order");
  }

  @Override
  public void BindView(Bundle savedInstanceState) {
    cardUrlList = new ArrayList<>();

    // Defaults to five stars; the value shown when the signature upload returns is sent as
    // eval_driver.
    ratingBar.setRating(5);

    mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
      @Override
      public void onStartSigning() {
        // Set on the first stroke and reset when the pad is cleared.
        isSigned = true;
      }

      @Override
      public void onSigned() {
      }

      @Override
      public void onClear() {
        isSigned = false;
      }
    });
  }

  @OnClick({R.id.back_btn, R.id.commit_btn, R.id.user_sign_card1_btn, R.id.user_sign_card2_btn, R.id.user_sign_card3_btn,
          R.id.add_user_sign_card_btn, R.id.rl_bank_card})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.user_sign_card1_btn:
        // Codes 200, 300 and 400 name the slot, and onActivityResult reuses them as upload ids.
        startActivityForResult(getIntent(SelectImageActivity.class), 200);
        break;
      case R.id.user_sign_card2_btn:
        startActivityForResult(getIntent(SelectImageActivity.class), 300);
        break;
      case R.id.user_sign_card3_btn:
        startActivityForResult(getIntent(SelectImageActivity.class), 400);
        break;
      case R.id.add_user_sign_card_btn:
        if (cardCount == 1) {
          cardCount++;
          rellayCard2.setVisibility(View.VISIBLE);
        } else if (cardCount == 2) {
          cardCount++;
          rellayCard3.setVisibility(View.VISIBLE);
          btnAddCard.setVisibility(View.GONE);
        }
        break;
      case R.id.commit_btn:
        requestSign();
        break;
      case R.id.rl_bank_card:
        Intent intent = getIntent(UserBankCardListActivity.class);
        // The list screen is opened with type 1; the chosen card comes back under request 100.
        intent.putExtra("type", 1);
        startActivityForResult(intent, 100);
        break;
    }
  }


  private void requestSign() {
    // Checks run in order (delivery confirmed, signature drawn, card chosen), and only the first
    // failing one shows its toast.
    if (!cbAgree.isChecked()) {
      ToastUtil.showToast("请确认货物已送达");
      return;
    }

    if (!isSigned) {
      ToastUtil.showToast("请确认货物送达签名");
      return;
    }
    // The tag holds the chosen card's id and stays null until a card comes back from the list
    // screen.
    if (tvCardNo.getTag() == null) {
      ToastUtil.showToast("请设置收款银行卡");
      return;
    }
    showLoadingDialog();
    // The signature is saved to one fixed file under the data path, replacing any earlier one,
    // then uploaded under id 100; a successful upload goes on to the sign call.
    Bitmap bitmap = mSignaturePad.getSignatureBitmap();
    File fileImage = new File(FileUtil.getDataPath() + "sign/userSignImage");
    try {
      // A failure to create the folder is only printed; saving and uploading still go ahead.
      FileUtil.createParentFolder(fileImage);
    } catch (Exception e) {
      e.printStackTrace();
    }
    MyBitmapUtils.saveBitmap(bitmap, fileImage);
    ((UserSignPresenter) mPresenter).uploadImage(100, FileUtil.getDataPath() + "sign/userSignImage");
  }


  @Override
  public void responseSign(ResponseEntity entity) {
    hideLoadingDialog();
    if (entity != null) {
      // A category of "info" means success and closes the screen with RESULT_OK; any other
      // category shows the server message.
      if (entity.category.equals("info")) {
        ToastUtil.showToast("确认收货成功");
        setResult(RESULT_OK);
        finish();
      } else {
        ToastUtil.showToast(entity.message);
      }
    } else {
      ToastUtil.showToast("请求错误");
    }
  }

  @Override
  public void responseUploadImage(int requestId, GalleryEntity image) {
    hideLoadingDialog();
    if (image != null && !StringUtil.isNullOrEmpty(image.id)) {
      if (requestId == 100) {
        float rate = ratingBar.getRating();
        // The JSON is built by hand: eval_driver is the float rating, for example 4.5, and
        // receiptPaths is cardUrlList as a JSON array, for example ["a","b"], or [] when no photos
        // were attached.
        String requestStr = "{\"orderId\":\"" + order.id
                + "\",\"bankCard\":\"" + tvCardNo.getTag().toString()
                + "\",\"signPath\":\"" + image.id
                + "\",\"eval_driver\":" + rate
                + ",\"receiptPaths\":" + JSON.toJSONString(cardUrlList) + "}";

        ((UserSignPresenter) mPresenter).sign(requestStr);
      } else if (requestId == 200) {
        // The preview loads the returned url, while only the id goes into the list sent with the
        // sign request.
        FrescoUtil.loadUrl(image.url, ivCard1);
        cardUrlList.add(image.id);
      } else if (requestId == 300) {
        FrescoUtil.loadUrl(image.url, ivCard2);
        cardUrlList.add(image.id);
      } else if (requestId == 400) {
        FrescoUtil.loadUrl(image.url, ivCard3);
        cardUrlList.add(image.id);
      }
    } else {
      hideLoadingDialog();
      ToastUtil.showToast("请求错误");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 200) {
      if (resultCode == RESULT_OK) {
        showLoadingDialog();
        // Slot 1 uploads the path returned in the url extra; slots 2 and 3 upload the fixed crop
        // file under the data path.
        String url = data.getStringExtra("url");
        ((UserSignPresenter) mPresenter).uploadImage(200, url);
      }
    } else if (requestCode == 300) {
      if (resultCode == RESULT_OK) {
        showLoadingDialog();
        ((UserSignPresenter) mPresenter).uploadImage(300, FileUtil.getDataPath() + "camera/imageCrop");
      }
    } else if (requestCode == 400) {
      if (resultCode == RESULT_OK) {
        showLoadingDialog();
        ((UserSignPresenter) mPresenter).uploadImage(400, FileUtil.getDataPath() + "camera/imageCrop");
      }
    } else if (requestCode == 100) {
      if (resultCode == RESULT_OK) {
        // The card id goes in the tag and is what the payload sends; the visible text is the card
        // number and holder.
        UserBankCardEntity entity = (UserBankCardEntity) data.getSerializableExtra("bankcard");
        if (entity != null) {
          tvCardName.setVisibility(View.VISIBLE);
          tvCardNo.setText(entity.cardNo);
          tvCardName.setText("开户人：" + entity.cardName);
          tvCardNo.setTag(entity.id);
        }
      }
    }
  }
}
