/*
 * Turns a QR code into the screen it leads to, reading it from either the live camera preview or a
 * gallery picture. Camera frames are requested one at a time. openCamera arms a one-shot callback,
 * onPreviewFrame hands the frame to a single background thread, and the result comes back to the
 * main thread, which either acts on it or arms the next frame. Gallery pictures go through
 * loadPicture and decode on the main thread. Both paths share decodeSource and end in
 * handleResult, whose handled flag makes the first code found the only one acted on and keeps
 * openCamera from starting the camera again.
 */
package com.ixtano.wuliu.activity.ui.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.activity.bulletin.BulletinConfirmActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.DemandDetailActivity;
import com.ixtano.wuliu.activity.ui.activity.bulletin.QrFailedActivity;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * QR scanner. Camera preview frames (or a picture picked from the gallery) are decoded with zxing,
 * and the content opens its screen:
 * - a shipper's demand code, JSON with "demandId": type 1 (scan to take an order, from the main
 *   scan button and the home page) opens DemandDetailActivity {orderId, type 1}, where a
 *   scan-only demand may be taken; type 0 (the shop page) opens BulletinConfirmActivity {orderId};
 * - a payment code, PayTransferEntity JSON with "memberId" and "type" (as UserTransferActivity
 *   builds it and the receipt codes carry it): TransferPaymentActivity {qrCode};
 * - anything else: QrFailedActivity.
 */
public class CheckQRCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Request codes used to tell the gallery result and the permission result apart in their
     * callbacks.
     */
    private static final int REQUEST_ALBUM = 100;
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Pictures from the gallery are scaled down to about this size before decoding.
     */
    private static final int MAX_PICTURE_SIZE = 1024;

    /**
     * Read from the intent with a default of 0, so a caller that passes no "type" gets the
     * shop-page routing in handleResult.
     */
    private int type;
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume and the permission callback only
     * open the camera while it is true, because the preview needs a live surface to draw on.
     */
    private boolean hasSurface;
    /**
     * Set once a content has been acted on, so later frames are ignored.
     */
    private boolean handled;
    /**
     * One thread only, so frames are decoded in the order they arrive. Since a new frame is
     * requested only after the previous decode finishes, at most one decode is pending at a time.
     */
    private ExecutorService decodeExecutor;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_check_qrcode;
    }

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Created before the surface callback is added, so the executor exists before any preview
        // frame can be delivered.
        decodeExecutor = Executors.newSingleThreadExecutor();
        ((TextView) findViewById(R.id.title)).setText(type == 1 ? "扫码接单" : "扫一扫");
        surfaceView = findViewById(R.id.check_qrcode_preview);
        surfaceView.getHolder().addCallback(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back_btn) {
                    finish();
                } else if (v.getId() == R.id.album_btn) {
                    openAlbum();
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.album_btn).setOnClickListener(listener);
        // Without the permission the camera stays closed until onRequestPermissionsResult reports
        // a grant. The album button works either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the surface does not exist yet and surfaceCreated opens the camera
        // instead. On later resumes the surface may still be alive, so the camera is reopened
        // here.
        if (hasSurface) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Released before the activity pauses so the camera is free while this screen is hidden.
        // onResume opens it again.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Interrupts a decode that is still running. No further frames arrive once onPause has
        // closed the camera.
        decodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    /**
     * Opens the back camera into the preview and asks for one frame; without a camera or its
     * permission only the gallery is left.
     */
    private void openCamera(SurfaceHolder holder) {
        // Three guards: camera not null avoids a second open when onResume and surfaceCreated both
        // call in; handled keeps the camera off once a result is being acted on; and the
        // permission check covers a denied or pending request.
        if (camera != null || handled
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open() with no argument returns null on a device without a back-facing
            // camera. That case silently leaves only the gallery.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is set only when the device lists it; otherwise the camera's
            // default focus mode stays.
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Rotates only what is shown on screen for the portrait layout. The frame bytes passed
            // to onPreviewFrame stay in the sensor's orientation, which does not matter to the QR
            // reader.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // Delivers exactly one frame. onPreviewFrame re-arms it after a frame with no code, so
            // frames are never queued faster than they are decoded.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Any failure, such as the camera being in use elsewhere, releases whatever was opened
            // and sets camera back to null, so a later openCamera can try again.
            closeCamera();
            ToastUtil.showToast("无法打开相机，请从相册选择二维码");
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before release so no frame is delivered for a camera that is
            // being torn down.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * One preview frame (NV21: its first width*height bytes are the luminance) is decoded off the
     * main thread; if it holds no code the next frame is asked for.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        // The preview size is read here, while the camera is still open. By the time the
        // background task runs, onPause may already have released the camera.
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Uses the whole frame with no crop, reading only the luminance plane. The final
                // false means the image is not mirrored.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false);
                final String text = decodeSource(source, false);
                // The outcome is handled on the main thread, so camera and handled are only ever
                // touched from that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (text != null) {
                            handleResult(text);
                        } else if (camera != null && !handled) {
                            camera.setOneShotPreviewCallback(CheckQRCodeActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes a picture (from the gallery, or handed in by a test) and acts on its code.
     */
    public void decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel; a 2000×1500 picture from loadPicture needs 3,000,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Decodes with extra effort here, unlike preview frames, because a picture gives one
        // chance and there is no next frame to try.
        String text = decodeSource(new RGBLuminanceSource(width, height, pixels), true);
        if (text == null) {
            ToastUtil.showToast("未识别到二维码");
            return;
        }
        handleResult(text);
    }

    /**
     * Returns the text of the QR code in the picture, or null when none is found.
     */
    private static String decodeSource(LuminanceSource source, boolean tryHarder) {
        // Limits the reader to QR codes and reads their bytes as UTF-8, so Chinese text in the
        // code's JSON comes out intact.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        if (tryHarder) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * Opens the screen the code calls for and closes the scanner.
     */
    public void handleResult(String text) {
        // A preview result and a gallery result can both reach this method. Only the first one
        // opens a screen.
        if (handled) {
            return;
        }
        handled = true;
        // Stops frames at once, so no further decode starts while the next screen opens.
        closeCamera();
        JSONObject json = null;
        try {
            // Any JSON that is not an object, such as an array, number or plain string, leaves
            // json null and falls through to the failure screen.
            Object parsed = JSON.parse(text);
            if (parsed instanceof JSONObject) {
                json = (JSONObject) parsed;
            }
        } catch (Exception e) {
            // Not JSON: no code of ours.
        }
        Intent intent;
        // A demand id is checked first, so a code carrying both "demandId" and "memberId" is
        // treated as a demand code.
        if (json != null && !StringUtil.isNullOrEmpty(json.getString("demandId"))) {
            if (type == 1) {
                intent = getIntent(DemandDetailActivity.class);
                intent.putExtra("orderId", json.getString("demandId"));
                intent.putExtra("type", 1);
            } else {
                intent = getIntent(BulletinConfirmActivity.class);
                intent.putExtra("orderId", json.getString("demandId"));
            }
        } else if (json != null && !StringUtil.isNullOrEmpty(json.getString("memberId"))
                && !StringUtil.isNullOrEmpty(json.getString("type"))) {
            intent = getIntent(TransferPaymentActivity.class);
            // The whole raw text is passed on, not the parsed fields, and the receiving screen
            // reads it itself.
            intent.putExtra("qrCode", text);
        } else {
            intent = getIntent(QrFailedActivity.class);
        }
        // The scanner finishes right after starting the target, so going back from that screen
        // skips the scanner.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the user backs out of the picker. Any other result code is ignored.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = loadPicture(data.getData());
            if (bitmap == null) {
                ToastUtil.showToast("图片读取失败");
                return;
            }
            decode(bitmap);
        }
    }

    /**
     * Reads the picture scaled down by a power of two so neither side is much above
     * MAX_PICTURE_SIZE.
     */
    private Bitmap loadPicture(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The first pass only reads the size, and the stream cannot be rewound, so it is
            // opened a second time for the real decode.
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Halves the size until a further halving would bring both sides below
            // MAX_PICTURE_SIZE. For 4000×3000: at sample 1, 4000/2=2000 is at least 1024, so
            // sample becomes 2; at sample 2, 4000/4=1000 and 3000/4=750 are both below, so the
            // loop stops and the result is 2000×1500. If the size could not be read, outWidth is
            // -1 and sample stays 1.
            while (options.outWidth / (sample * 2) >= MAX_PICTURE_SIZE || options.outHeight / (sample * 2) >= MAX_PICTURE_SIZE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            // Returns null for data that is not a readable image, which onActivityResult reports
            // as a read failure.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // grantResults is empty when the request was interrupted, which is treated as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If the surface is not ready yet, surfaceCreated opens the camera later, now that
                // the permission is granted.
                if (hasSurface) {
                    openCamera(surfaceView.getHolder());
                }
            } else {
                ToastUtil.showToast("未获得相机权限，可从相册选择二维码");
            }
        }
    }
}
