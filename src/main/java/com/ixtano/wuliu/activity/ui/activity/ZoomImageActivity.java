/*
 * Shows one image, whose path comes from the "path" intent extra, in a zoomable HDImageView and
 * closes the screen when the image is tapped.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;

import xyz.zpayh.hdimage.HDImageView;

public class ZoomImageActivity extends BaseActivity {

  @BindView(R.id.zoom_image)
  HDImageView ivZoom;

  private String imagePath;

  @Override
  public BasePresenter getPresenter() {
    return null;
  }

  @Override
  public void getIntentValue() {
    // Null when the extra is absent; BindView then passes that null straight to setImageURI.
    imagePath = getIntent().getStringExtra("path");
  }

  @Override
  public void BindView(Bundle savedInstanceState) {
    ivZoom.setImageURI(imagePath);
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_zoom_image;
  }

  @OnClick(R.id.zoom_image)
  public void click(View view) {
    // The image is the only click target, so any tap on it finishes the activity.
    switch (view.getId()){
      case R.id.zoom_image:
        finish();
        break;
    }
  }
}
