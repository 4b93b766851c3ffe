/*
 * Tests SelectImageActivity in its two modes. With type 1, a camera picture goes through
 * CropImageActivity before the picker returns. Without a type, a gallery picture's path is
 * returned. Setup puts one PNG in the media store and writes its file, so the camera cell sits at
 * position 0 and that picture at position 1. Screens are chained by hand: the test reads each
 * started intent, plays the other screen and feeds its result back.
 */
package com.ixtano.wuliu.activity.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtano.wuliu.activity.BackendRule;
import com.ixtano.wuliu.activity.Pictures;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.library.cropView.CropImageView;
import com.ixtano.wuliu.activity.ui.activity.CropImageActivity;
import com.ixtano.wuliu.activity.ui.activity.SelectImageActivity;
import com.ixtano.wuliu.activity.util.FileUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

/**
 * The picture picker as the verification, feedback, complaint and receipt screens open it (type
 * 1: through the crop) and as the signing screen does (no type: the picture's path).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The picture written at the media store's path; both tests compare results against it.
     */
    private File photo;

    @Before
    public void gallery() throws Exception {
        // Granted up front so the picker does not stop at permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA);
        // A picture on the phone: the media store names its file, where it is written.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "p1.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Querying DATA of the inserted row gives the file path the media store assigned; the
        // picture is written there so the picker can decode it.
        Cursor cursor = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToNext();
        // The crop check below expects 30 by 40 after one turn right, which shows the first number
        // is the width.
        photo = Pictures.write(new File(cursor.getString(0)), 40, 30);
        cursor.close();
    }

    private static View cell(Activity activity, int position) {
        // Runs pending work before each read, so rows added by it are present.
        BackendRule.idleFor(0);
        // Returns the photo view inside the row, which is what the tests click.
        return ((RecyclerView) activity.findViewById(R.id.select_image_list)).getChildAt(position).findViewById(R.id.select_image_photo);
    }

    @Test
    public void takeRotateCrop() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectImageActivity.class).putExtra("type", 1);
        Activity picker = Robolectric.buildActivity(SelectImageActivity.class, start).setup().get();
        // The first cell takes a photo: the camera writes it where the picker asked.
        BackendRule.click(cell(picker, 0));
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Registering the photo's stream at the requested output Uri makes reads of it return the
        // picture, as if the camera had written it there.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(output, new FileInputStream(photo));
        // Null data is what a camera that wrote to EXTRA_OUTPUT returns, and the picker then
        // starts the crop.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        CropImageView view = cropper.findViewById(R.id.cropImageView);
        // Waits until the crop view holds the image before rotating and saving.
        BackendRule.waitFor(() -> view.getImageBitmap() != null);
        BackendRule.click(cropper.findViewById(R.id.buttonRotateRight));
        BackendRule.click(cropper.findViewById(R.id.buttonDone));
        BackendRule.waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Only the bounds are decoded. A 40 by 30 picture turned right once is 30 wide and 40
        // high, showing the rotation reached the saved crop.
        BitmapFactory.decodeFile(FileUtil.getDataPath() + "camera/imageCrop", size);
        assertEquals(30, size.outWidth);
        assertEquals(40, size.outHeight);

        // The crop's result is fed back by hand, since the two built activities are not linked.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickFromGallery() throws Exception {
        Activity picker = Robolectric.buildActivity(SelectImageActivity.class, new Intent()).setup().get();
        // A picture's cell opens its preview; "use" hands back its path, a copy left at the crop path.
        BackendRule.click(cell(picker, 1));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ll_preview).getVisibility());
        BackendRule.click(picker.findViewById(R.id.btn_preview_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Without a type, the picture's own path comes back in the url extra.
        assertEquals(photo.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("url"));
        // The file at the crop path matches the picture byte for byte, so a copy was made there as
        // well.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(photo.toPath()),
                Files.readAllBytes(new File(FileUtil.getDataPath() + "camera/imageCrop").toPath())));
    }
}
