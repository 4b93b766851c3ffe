/*
 * Shows the signed-in user's uid as a QR code. BindView renders it once through createQRImage at
 * 220 dp square. createQRImage returns null for an empty uid or an encoding error, and the back
 * button closes the screen.
 */
package com.ixtano.wuliu.activity.ui.activity.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.sp.UserSp;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.StartPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class UserQRCodeActivity extends BaseActivity {

    @BindView(R.id.user_qrcode_image) ImageView ivUserQRCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_qrcode;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter call is made from this screen; this only satisfies BaseActivity.
        return new StartPresenter();
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // A null bitmap, from an empty uid or a failed encode, leaves the image view empty.
        ivUserQRCode.setImageBitmap(createQRImage(UserSp.sharedInstance().uid, 220));
    }

    @OnClick({R.id.back_btn})
    public void click(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }

    /**
     * 根据文字信息生成二维码图片
     *
     * @param str 二维码中要携带的文字信息
     * @param widthAndHeight 二维码图片的大小
     * @return 二维码图片，如果参数不符合要求，返回空
     */
    public Bitmap createQRImage(String str, int widthAndHeight) {
        // Both sides come from the same dp value, so the bitmap is always square.
        int width = LayoutUtil.dip2px(this, widthAndHeight);
        int height = LayoutUtil.dip2px(this, widthAndHeight);
        try {
            // 判断内容是否为空
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black and the rest opaque white. The index is
                        // row-major, so with width 440 the cell (3, 2) lands at 2*440+3 = 883.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
