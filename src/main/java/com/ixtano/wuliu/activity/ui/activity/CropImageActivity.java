/*
 * Lets the user crop the image file named by the "filePath" intent extra, then writes the result
 * to a fixed file and returns RESULT_OK. BindView reads filePath, so getIntentValue must have run
 * first. BindView configures the crop view and starts an asynchronous load. The rotate buttons
 * turn the image, and Done starts a crop saved to the Uri from createSaveUri. mSaveCallback closes
 * the screen on success, and the caller then reads the image back from that same path.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.cropView.CropImageView;
import com.ixtano.wuliu.activity.library.cropView.callback.CropCallback;
import com.ixtano.wuliu.activity.library.cropView.callback.LoadCallback;
import com.ixtano.wuliu.activity.library.cropView.callback.SaveCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.io.File;

public class CropImageActivity extends BaseActivity {

    /**
     * Set from the intent in getIntentValue; when it is null or empty, BindView shows a toast and
     * closes the screen.
     */
    private String filePath;
    @BindView(R.id.cropImageView)
    CropImageView mCropView;

    /**
     * Both methods are empty; the outcome of a crop is acted on only through mSaveCallback once
     * the image is written.
     */
    private final CropCallback mCropCallback = new CropCallback() {

        @Override
        public void onSuccess(Bitmap cropped) {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * The result carries no data, so the caller must already know the output path; on failure the
     * screen stays open so the user can try again.
     */
    private final SaveCallback mSaveCallback = new SaveCallback() {

        @Override
        public void onSuccess(Uri outputUri) {
            hideLoadingDialog();
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError() {
            hideLoadingDialog();
            ToastUtil.showToast("图片剪切失败");
        }
    };

    /**
     * Both outcomes only hide the loading dialog; a failed load leaves the screen open without an
     * image.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {

        @Override
        public void onSuccess() {
            hideLoadingDialog();
        }

        @Override
        public void onError() {
            hideLoadingDialog();
        }
    };

    @Override
    public void getIntentValue() {
        this.filePath = getIntent().getStringExtra("filePath");

    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Free crop mode, quality 100 and a 1024 by 1024 output limit are set before the path
        // check, so they are applied even when the screen then closes.
        mCropView.setCropMode(CropImageView.CropMode.FREE);
        mCropView.setCompressQuality(100);
        mCropView.setOutputMaxSize(1024,1024);

        if (StringUtil.isNullOrEmpty(this.filePath)){
            ToastUtil.showToast("图片不存在");
            finish();
            // Returning here keeps a load from starting after finish().
            return;
        }
        //尚未加载图片时才去加载
        if(mCropView.getImageBitmap() == null){
            mCropView.startLoad( Uri.fromFile(new File(filePath)),mLoadCallback );
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_cropview;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Left and right rotate by minus 90 and plus 90 degrees; Done starts the crop and save.
     */
    @OnClick({R.id.buttonDone, R.id.buttonRotateLeft, R.id.buttonRotateRight})
    public void click(View v) {
        switch (v.getId()) {

            case R.id.buttonRotateLeft:
                mCropView.rotateImage( CropImageView.RotateDegrees.ROTATE_M90D);
                break;
            case R.id.buttonRotateRight:
                mCropView.rotateImage( CropImageView.RotateDegrees.ROTATE_90D);
                break;

            case R.id.buttonDone:
                cropImage();
                break;
        }
    }

    /**
     * The dialog shown here is hidden only by mSaveCallback, since mCropCallback does nothing.
     */
    public void cropImage(){
        showLoadingDialog();
        mCropView.startCrop( createSaveUri(),mCropCallback,mSaveCallback );
    }

    /**
   *创建保存图片的文件
   */
    public Uri createSaveUri() {
        // The path is fixed, so each crop overwrites the previous file; FeedbackActivity uploads
        // from this same path.
        File file = new File(FileUtil.getDataPath() + "camera/imageCrop");
        //确保父目录存在
        try {
            // A failure here is only printed; the Uri is returned anyway, so a missing folder
            // shows up later when the crop is saved.
            FileUtil.createParentFolder(file);
        }catch (Exception e){
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

}
