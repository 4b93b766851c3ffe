/*
 * Opened with an address, it starts the download at once in onCreate through the shared Retrofit
 * service. On success it streams the body to the apk file on a worker thread, posting progress,
 * failure and completion back to the UI thread through the Activity. A completed download shows
 * the install button and opens the installer at once; the button lets the user open it again. The
 * cancel button is the only way out while downloading. It sets canceled and cancels the call so
 * that every later path stops quietly.
 */
package com.ixtano.wuliu.activity.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.ui.base.BaseDialog;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.FileUtil;
import com.ixtano.wuliu.activity.util.LayoutUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新版本下载：下载安装包到应用数据目录的apk/update.apk，显示进度，下载完成后打开系统安装界面。
 * Android 7.0起安装包以FileProvider（authority为包名+".fileprovider"）的content地址交给安装界面。
 */
public class ApkDownloadDialog extends BaseDialog {

    private final Activity activity;
    private final String url;
    /**
     * The same path is used on every run, and FileOutputStream truncates it, so a new download
     * replaces the old file.
     */
    private final File apkFile;

    private ProgressBar progressBar;
    private TextView tvTitle;
    private TextView tvProgress;
    private TextView btnInstall;

    /**
     * Kept so cancel can abort the request while it is still waiting for a response.
     */
    private Call<ResponseBody> call;
    /**
     * Set by the cancel button; the writing thread stops at its next chunk.
     */
    private volatile boolean canceled;

    public ApkDownloadDialog(Activity context, String url) {
        super(context);
        this.activity = context;
        this.url = url;
        this.apkFile = new File(FileUtil.getDataPath() + "apk/update.apk");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutUtil.inflate(context, R.layout.dialog_apk_download);
        setContentView(contentView);
        // Width is fixed at 290dp so the dialog does not stretch to the window's full width.
        getWindow().setLayout(LayoutUtil.dip2px(context, 290), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back and outside taps are ignored, so only the cancel button can close it mid-download.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        progressBar = contentView.findViewById(R.id.progress_bar);
        tvTitle = contentView.findViewById(R.id.title);
        tvProgress = contentView.findViewById(R.id.progress_text);
        btnInstall = contentView.findViewById(R.id.install_btn);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.install_btn) {
                    install();
                } else if (v.getId() == R.id.cancel_btn) {
                    // canceled is set before call.cancel() so that the onFailure or IOException
                    // this cancel may cause is silenced in downloadFailed.
                    canceled = true;
                    if (call != null) {
                        call.cancel();
                    }
                    dismiss();
                }
            }
        };
        btnInstall.setOnClickListener(listener);
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(listener);

        download();
    }

    private void download() {
        call = CommonUtil.getService().downloadLatestFeature(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A failed status or a missing body counts as a failure just like a network error.
                if (!response.isSuccessful() || response.body() == null) {
                    downloadFailed();
                    return;
                }
                final ResponseBody body = response.body();
                // The body is streamed (@Streaming), so it is read off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        save(body);
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                downloadFailed();
            }
        });
    }

    /**
     * Writes the body to apkFile, reporting the percentage when the length is known. Runs on the
     * download thread.
     */
    private void save(ResponseBody body) {
        FileUtil.createParentFolder(apkFile);
        // contentLength is -1 when the server sends no length. The total > 0 check then skips
        // every progress update, and the bar jumps to 100 only on completion.
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        InputStream in = body.byteStream();
        OutputStream out = null;
        try {
            out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // The check comes after a read and before the write, so a cancelled download
                // writes nothing more. The loop then ends and the partial file is deleted below.
                if (canceled) {
                    break;
                }
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // For example, 4,096,000 of 8,192,000 bytes gives 50. Multiplying before
                    // dividing keeps whole percentages; done is a long, so this does not overflow
                    // for large files.
                    final int percent = (int) (done * 100 / total);
                    // A UI post happens only when the whole percentage changes, so there are at
                    // most 101 posts whatever the chunk count.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProgress(percent);
                            }
                        });
                    }
                }
            }
        } catch (IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadFailed();
                }
            });
            // The finally block still closes both streams before this return takes effect.
            return;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            // Closing the body releases the connection whether the loop ended normally, by cancel
            // or by error.
            body.close();
        }
        // A cancelled run leaves no half-written apk behind, and the UI is not touched because the
        // dialog is already gone.
        if (canceled) {
            apkFile.delete();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloaded();
            }
        });
    }

    private void showProgress(int percent) {
        progressBar.setProgress(percent);
        tvProgress.setText(percent + "%");
    }

    private void downloadFailed() {
        // Errors that follow a user cancel show no toast.
        if (canceled) {
            return;
        }
        ToastUtil.showToast("下载失败，请稍后重试");
        // isShowing guards against dismissing a dialog that is already closed.
        if (isShowing()) {
            dismiss();
        }
    }

    private void downloaded() {
        // Forced to 100 because percentages are never posted when the length is unknown, and
        // integer division may stop at 99.
        showProgress(100);
        tvTitle.setText("下载完成");
        // The install button stays visible so the user can reopen the installer after backing out
        // of it.
        btnInstall.setVisibility(View.VISIBLE);
        install();
    }

    /**
     * 打开系统安装界面安装下载的安装包
     */
    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A file:// address may not leave the app from Android 7.0 on.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            // The installer is given read access to the content address only for this intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from the dialog's context, whatever kind that context
        // is.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
