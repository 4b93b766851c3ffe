/*
 * Loads one image into a plain ImageView, in one of two ways. A remote URL arrives as encoded
 * bytes from the Fresco pipeline and is decoded on the UI thread. A local one is decoded at once.
 * Each decodes twice, first for bounds and then with a power-of-two sample size. A newer
 * setImageURI closes the pending request, so its late result is dropped.
 */
package xyz.zpayh.hdimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for HDImageView of xyz.zpayh hdimageview, which no registry serves. Shows one image,
 * fitted to the view: an http(s) URL is fetched through Fresco's image pipeline (its network and
 * caches), a local path or a file: or content: URI is read directly; both are decoded with
 * BitmapFactory, scaled down to at most 4096 pixels a side.
 */
public class HDImageView extends ImageView {

    private static final int MAX_SIDE = 4096;

    private DataSource<CloseableReference<PooledByteBuffer>> mDataSource;

    public HDImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty clears the image; so does an image that cannot be read.
     */
    public void setImageURI(String uri) {
        if (mDataSource != null) {
            mDataSource.close();
            mDataSource = null;
        }
        if (uri == null || uri.isEmpty()) {
            setImageDrawable(null);
        } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
            setImageDrawable(null);
            loadRemote(uri);
        } else {
            setImageBitmap(decodeLocal(uri));
        }
    }

    private void loadRemote(String url) {
        mDataSource = Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(url), this);
        mDataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // A later setImageURI has replaced this request.
                if (!dataSource.isFinished() || dataSource != mDataSource) {
                    return;
                }
                CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                if (result == null) {
                    return;
                }
                try {
                    PooledByteBuffer buffer = result.get();
                    byte[] bytes = new byte[buffer.size()];
                    buffer.read(0, bytes, 0, bytes.length);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    setSampleSize(options);
                    setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
                } finally {
                    CloseableReference.closeSafely(result);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private Bitmap decodeLocal(String uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeLocal(uri, options);
        setSampleSize(options);
        return decodeLocal(uri, options);
    }

    private Bitmap decodeLocal(String uri, BitmapFactory.Options options) {
        if (uri.startsWith("content:")) {
            try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(uri))) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return null;
            }
        }
        String path = uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Turns options that hold decoded bounds into options for the real decode.
     */
    private static void setSampleSize(BitmapFactory.Options options) {
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > MAX_SIDE || options.outHeight / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
    }
}
