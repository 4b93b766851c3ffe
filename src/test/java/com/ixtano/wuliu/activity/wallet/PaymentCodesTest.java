/*
 * Checks three wallet screens against the mocked backend. The receipt QR code is fetched from the
 * server as an image and loaded by Fresco. The personal QR code is drawn on the device and decoded
 * back with ZXing to the logged-in user's id. The shop wallet shows the account points from the
 * user-detail reply.
 */
package com.ixtano.wuliu.activity.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopQRCodeActivity;
import com.ixtano.wuliu.activity.ui.activity.shop.ShopWalletActivity;
import com.ixtano.wuliu.activity.ui.activity.user.UserQRCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * My receipt code; my personal code; the shop points wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCodesTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Fresco decodes into a bitmap of its pool, as only the real decoder does
    public void receiptCodeIsFetchedWithMyKey() throws Exception {
        BackendRule.logIn(1);
        // The reply picture is read from a path relative to the working directory in which the
        // tests run.
        backend.answerPicture("/driver/pay/receipt", Files.readAllBytes(Paths.get("stubs/server/data/GET/driver/pay/receipt.png")));
        Activity activity = Robolectric.buildActivity(ShopQRCodeActivity.class).setup().get();
        // The key travels as the api-key query parameter beside type=1, not as a header.
        assertEquals("/driver/pay/receipt?api-key=key-1&type=1", backend.request("/driver/pay/receipt").getPath());
        SimpleDraweeView image = activity.findViewById(R.id.shop_qrcode_image);
        // The image loads asynchronously, so the test waits until the view holds one.
        BackendRule.waitFor(() -> image.getHierarchy().hasImage());
    }

    @Test
    public void personalCodeHoldsMyId() throws Exception {
        BackendRule.logIn(1);
        Activity activity = Robolectric.buildActivity(UserQRCodeActivity.class).setup().get();
        // The code is read back from the ImageView's bitmap: its pixels are binarized and decoded
        // as a QR code, which must hold "u1" after logIn(1).
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.user_qrcode_image)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("u1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void shopWalletShowsThePoints() {
        BackendRule.logIn(1);
        backend.answer("/driver/user/detail", BackendRule.success("{\"account\":{\"points\":1280.0}}"));
        Activity activity = Robolectric.buildActivity(ShopWalletActivity.class).setup().get();
        // The points 1280.0 show as "1280.00"; the test waits because the reply arrives after
        // setup.
        BackendRule.waitFor(() -> "1280.00".equals(Screens.text(activity, R.id.shop_wallet_user_point)));
    }
}
