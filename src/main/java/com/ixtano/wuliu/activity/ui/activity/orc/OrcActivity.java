/*
 * Gets a card photo from SelectImageActivity, shows a preview, and uploads it together with pid as
 * multipart form data for recognition. On first creation the picker opens at once, and it opens
 * again from the select button. Each OK result reads the fixed crop file, shows a downsampled
 * preview, and sends the upload through CommonUtil's service with a MyCallback built from pid and
 * this screen. responseSuccess returns the results text only when it parses as JSON with ErrorCode
 * 0. Otherwise, and on responseFail, a toast asks for another photo and the screen stays open.
 */
package com.ixtano.wuliu.activity.ui.activity.orc;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.inter.MyCallBackListener;
import com.ixtano.wuliu.activity.inter.MyCallback;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 证件识别：拍摄或选取一张证件照片，上传识别，把识别结果（JSON 字符串）以 "result" 返回。
 * The "pid" extra names the kind of card; it is sent with the picture and is also the request tag.
 */
public class OrcActivity extends BaseActivity implements MyCallBackListener {

    /**
     * Kinds of card the server recognises. They double as request tags next to the request codes
     * 10 and 100..600 of the callers, so they must not take those values.
     */
    public static final int OrcIdCard = 1;//身份证人像面
    public static final int OrcBankCard = 2;//银行卡
    public static final int OrcCarCard = 3;//行驶证

    /**
     * Used only with startActivityForResult. The upload answer comes back through
     * MyCallBackListener with pid as its tag, so sharing the value 1 with OrcIdCard does not mix
     * the two.
     */
    private static final int REQUEST_IMAGE = 1;

    private int pid;
    private ImageView ivImage;

    @Override
    public void getIntentValue() {
        // Without the extra, and for any value other than 1 or 3, the texts name a bank card; the
        // raw value is still what is sent.
        pid = getIntent().getIntExtra("pid", OrcBankCard);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_orc;
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter: the upload is sent from this class and answered through
        // MyCallBackListener.
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        ivImage = (ImageView) findViewById(R.id.orc_image);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvHint = (TextView) findViewById(R.id.orc_hint);
        // For example, pid 3 gives 行驶证, so the title reads 行驶证识别.
        String name = pid == OrcIdCard ? "身份证人像面" : pid == OrcCarCard ? "行驶证" : "银行卡";
        tvTitle.setText(name + "识别");
        tvHint.setText("请拍摄或选择清晰完整的" + name + "照片，系统将自动识别");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back_btn) {
                    finish();
                } else {
                    selectImage();
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.btn_select).setOnClickListener(listener);

        // The picture is asked for at once; the screen stays behind it for another try.
        if (savedInstanceState == null) {
            selectImage();
        }
    }

    private void selectImage() {
        Intent intent = getIntent(SelectImageActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker keeps the previous preview and sends nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker leaves the cropped picture at this fixed path.
            File file = new File(FileUtil.getDataPath() + "camera/imageCrop");
            showImage(file);
            orcImage(file);
        }
    }

    private void showImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the picture's size, not its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Scaled down to about 1000 px on the longer side; the preview needs no more.
        int sampleSize = 1;
        // Example: a 4000x3000 photo gives 4000 at size 1 and 2000 at size 2, both over 1000, then
        // stops at size 4 with 1000, for a preview of about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 1000) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The loop only produces powers of two, which is the form BitmapFactory uses for
        // inSampleSize.
        options.inSampleSize = sampleSize;
        ivImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
    }

    private void orcImage(File file) {
        showLoadingDialog();
        // pid goes as a text part beside the file part named "file".
        RequestBody pidBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(pid));
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // pid is the request tag handed to MyCallback, so both response methods get it back as
        // requestCode.
        CommonUtil.getService().orcImage(pidBody, part).enqueue(new MyCallback(pid, this, String.class));
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {
        hideLoadingDialog();
        // results is turned back into text, and the caller receives that raw JSON rather than the
        // parsed object.
        String result = entity.results == null ? null : entity.results.toString();
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(result);
        } catch (Exception e) {
            // not JSON: handled as a failed recognition below
        }
        // ErrorCode 0 (or none) is a recognised card, as the verification screens read it.
        if (jsonObject == null || jsonObject.getIntValue("ErrorCode") != 0) {
            ToastUtil.showToast("识别失败，请重新拍摄");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void responseFail(int requestCode, String resultCode, String msg) {
        hideLoadingDialog();
        // The server's message is shown when it has one. The screen stays open so another picture
        // can be chosen.
        ToastUtil.showToast(StringUtil.isNullOrEmpty(msg) ? "识别失败，请重新拍摄" : msg);
    }
}
