/*
 * Lets the user pick a photo from the device gallery or take a new one, and hands the result back
 * to the caller. BindView builds a three-column grid whose first cell is a camera tile, then loads
 * MediaStore pictures once the read permission is granted. Grid taps arrive through EventBus and
 * either start the camera or open a full-screen ViewPager preview. The preview's confirm button
 * and a finished camera shot both end in usePicture, which either launches the crop screen or
 * returns the path at once. cameraUri is shared by startCamera, onActivityResult and the saved
 * instance state.
 */
package com.ixtano.wuliu.activity.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.db.entity.ImageEntity;
import com.ixtano.wuliu.activity.model.ImageListEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.ui.adapter.ImagePreviewAdapter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.base.BaseRecyclerAdapter;
import com.ixtano.wuliu.activity.ui.holder.SelectImageAdapterHolder;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.StringUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 选择图片：相册中的图片（第一格为拍照），点开预览后使用。
 * With "type" 1 the picture goes through CropImageActivity, which leaves the crop at
 * FileUtil.getDataPath() + "camera/imageCrop", and RESULT_OK comes back without data. Without
 * "type" the picture's path comes back as "url" (and is also copied to that crop path).
 */
public class SelectImageActivity extends BaseActivity {

    /**
     * Request codes and permission codes come back through separate callbacks, so REQUEST_CAMERA
     * and PERMISSION_IMAGES can both be 1 without clashing.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    private static final int PERMISSION_IMAGES = 1;
    private static final int PERMISSION_CAMERA = 2;

    /**
     * 1 sends the chosen picture through the crop screen; any other value, including the default 0
     * when the extra is missing, returns the path directly.
     */
    private int type;
    private View llPreview;
    private ViewPager vpPreview;
    private BaseRecyclerAdapter<ImageEntity> adapter;
    private ImagePreviewAdapter previewAdapter;
    /**
     * imgs holds the gallery list without the camera tile, so its index is one less than the grid
     * position; selPosition is the index being previewed or confirmed.
     */
    private ImageListEntity imageList = new ImageListEntity();

    /**
     * Where the camera app writes the photo; kept over a restart of this screen.
     */
    private Uri cameraUri;

    @Override
    public void getIntentValue() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_select_image;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {
        // Registered before any cell can be tapped, because grid taps arrive as ImageEntity
        // events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // Restores the camera target if the screen was recreated while the camera app was in
            // front, so onActivityResult can still find the photo.
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        RecyclerView rvImages = (RecyclerView) findViewById(R.id.select_image_list);
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        List<ImageEntity> items = new ArrayList<>();
        // Position 0 is the camera tile.
        items.add(new ImageEntity());
        adapter = new BaseRecyclerAdapter<>(items, R.layout.adapter_select_image, SelectImageAdapterHolder.class);
        rvImages.setAdapter(adapter);

        llPreview = findViewById(R.id.ll_preview);
        vpPreview = (ViewPager) findViewById(R.id.select_image_preview);
        previewAdapter = new ImagePreviewAdapter(this);
        vpPreview.setAdapter(previewAdapter);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_btn:
                    case R.id.btn_preview_cancel:
                        onBackPressed();
                        break;
                    case R.id.btn_preview_ok:
                        // Reads the page actually shown, since the user may have swiped away from
                        // the cell that opened the preview.
                        imageList.selPosition = vpPreview.getCurrentItem();
                        usePicture(imageList.imgs.get(imageList.selPosition).getPath());
                        break;
                }
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(listener);
        findViewById(R.id.btn_preview_cancel).setOnClickListener(listener);
        findViewById(R.id.btn_preview_ok).setOnClickListener(listener);

        // From API 33 on, gallery pictures need READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE; without either, the grid keeps only the camera tile.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_IMAGES);
        }
    }

    /**
     * The device's pictures, newest first.
     */
    private void loadImages() {
        List<ImageEntity> images = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the DATA column is read, so each entry is a file path; rows with an empty path
            // are skipped.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!StringUtil.isNullOrEmpty(path)) {
                    images.add(new ImageEntity(path));
                }
            }
        } catch (Exception e) {
            // A failed query still falls through to the assignments below with whatever was read
            // before the error, possibly an empty list.
            ToastUtil.showToast("读取相册失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        imageList.imgs = images;
        // The grid keeps its camera tile at 0 and appends the pictures after it, while the preview
        // pager gets the same pictures with no tile, which is why grid position n maps to preview
        // page n - 1.
        adapter.addAll(images);
        previewAdapter.getDataList().addAll(images);
        previewAdapter.notifyDataSetChanged();
    }

    /**
     * A tap on a grid cell; the id is its position, 0 being the camera tile.
     */
    public void onEventMainThread(ImageEntity entity) {
        // Without the camera permission the request goes out first, and onRequestPermissionsResult
        // starts the camera if it is granted.
        if (entity.getId() == 0) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            }
        } else {
            // Example: the third cell has id 3, so selPosition becomes 2 and the pager shows
            // imgs.get(2).
            imageList.selPosition = entity.getId() - 1;
            vpPreview.setCurrentItem(imageList.selPosition, false);
            llPreview.setVisibility(View.VISIBLE);
        }
    }

    private void startCamera() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // An empty MediaStore entry is created first so the camera app has a content Uri to
            // write to; if it cannot be created the shot is never started.
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            cameraUri = null;
        }
        if (cameraUri == null) {
            ToastUtil.showToast("无法保存照片，请检查存储权限");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // With no camera app the empty MediaStore entry would otherwise stay behind, so it is
            // removed and the Uri dropped.
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            ToastUtil.showToast("没有可用的相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which can happen when the request is interrupted, counts as
        // denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == PERMISSION_IMAGES) {
            if (granted) {
                loadImages();
            } else {
                ToastUtil.showToast("没有读取相册的权限，只能拍照");
            }
        } else if (requestCode == PERMISSION_CAMERA) {
            if (granted) {
                startCamera();
            } else {
                ToastUtil.showToast("没有使用相机的权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // A null Uri means no shot was started by this screen or it was already handled, so
            // the result is ignored.
            if (cameraUri == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                // The photo is copied into the app's folder so it can be read as a file.
                String path = FileUtil.getDataPath() + "camera/imageCapture";
                try {
                    copy(getContentResolver().openInputStream(cameraUri), new File(path));
                    usePicture(path);
                } catch (Exception e) {
                    ToastUtil.showToast("读取照片失败");
                }
            } else {
                // On cancel or failure the placeholder entry made in startCamera is deleted so no
                // empty picture stays in the gallery.
                getContentResolver().delete(cameraUri, null, null);
            }
            // Cleared in every case so a later result cannot reuse or delete this Uri again.
            cameraUri = null;
        } else if (requestCode == REQUEST_CROP) {
            // A cancelled crop returns to the grid for another choice.
            if (resultCode == RESULT_OK) {
                // Passes the crop's success on to this screen's caller and closes the picker.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void usePicture(String path) {
        // Reached from the preview's confirm button with a gallery path, or from onActivityResult
        // with the path of the copied camera shot.
        if (type == 1) {
            Intent intent = getIntent(CropImageActivity.class);
            intent.putExtra("filePath", path);
            startActivityForResult(intent, REQUEST_CROP);
        } else {
            try {
                copy(new FileInputStream(path), new File(FileUtil.getDataPath() + "camera/imageCrop"));
            } catch (Exception e) {
                // the path itself still comes back
            }
            Intent data = new Intent();
            data.putExtra("url", path);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void copy(InputStream in, File target) throws Exception {
        // The parent folder is created first because FileOutputStream cannot create missing
        // directories.
        FileUtil.createParentFolder(target);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read reports the end of the stream; both streams are
            // closed in finally even if a write throws.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a shot in progress survives this screen being destroyed while the camera app is
        // in front; a null Uri is saved and restored as null.
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the preview overlay and only a second press leaves the picker; the
        // preview's cancel button takes the same path.
        if (llPreview.getVisibility() == View.VISIBLE) {
            llPreview.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in BindView; without it EventBus would keep delivering taps to
        // this destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
