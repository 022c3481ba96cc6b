// Stands in for DownloadManager of AppUpdate (com.azhon.appupdate.manager): shows the update dialog,
// downloads the APK over HTTP (OkHttp) into the app's files dir and then opens the install screen.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {

    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFICATION_ID = 1011;
    private static DownloadManager sInstance;

    private Context mContext;
    private String mApkName;
    private String mApkUrl;
    private int mSmallIcon;
    private UpdateConfiguration mConfiguration = new UpdateConfiguration();
    private int mApkVersionCode;
    private String mApkVersionName;
    private String mApkSize;
    private String mApkDescription;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private AlertDialog mDialog;
    private ProgressBar mProgressBar;
    private Button mButton;
    private boolean mDownloading;
    private boolean mDownloaded;

    /** The one manager; the context given last (the calling Activity) shows the dialog. */
    public static DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        sInstance.mContext = context;
        return sInstance;
    }

    /** File name of the APK in the files dir. */
    public DownloadManager setApkName(String apkName) {
        mApkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    /** Icon of the progress notification. */
    public DownloadManager setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        mApkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        mApkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        mApkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        mApkDescription = apkDescription;
        return this;
    }

    /**
     * Shows the dialog with version, size and description. Its button starts the download; a forced
     * upgrade keeps the dialog up with the progress, otherwise the dialog closes and the download
     * goes on in the background. When the file is complete the install screen opens
     * (jumpInstallPage) and the button turns into "安装".
     */
    public void download() {
        // The version code that was set is never read, so the dialog shows even when the installed
        // app is already as new. AppUpdate compares it with the app's version code first.
        mDownloaded = false;
        final boolean forced = mConfiguration.isForcedUpgrade();
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding / 2, padding, 0);
        TextView message = new TextView(mContext);
        message.setText("新版本：" + mApkVersionName + "\n新版本大小：" + mApkSize + "\n\n" + mApkDescription);
        content.addView(message);
        mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(ProgressBar.GONE);
        if (mConfiguration.getDialogProgressBarColor() != 0) {
            mProgressBar.setProgressTintList(ColorStateList.valueOf(mConfiguration.getDialogProgressBarColor()));
        }
        content.addView(mProgressBar);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setView(content)
                .setCancelable(!forced)
                .setPositiveButton("升级", null);
        if (!forced) {
            builder.setNegativeButton("取消", null);
        }
        mDialog = builder.show();
        mButton = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (mConfiguration.getDialogProgressBarColor() != 0) {
            mButton.setBackgroundColor(mConfiguration.getDialogProgressBarColor());
        }
        if (mConfiguration.getDialogButtonTextColor() != 0) {
            mButton.setTextColor(mConfiguration.getDialogButtonTextColor());
        }
        // set here, not through the builder, so that a click does not close the dialog
        mButton.setOnClickListener(v -> {
            if (mDownloaded) {
                install();
            } else if (!mDownloading) {
                mButton.setEnabled(false);
                mProgressBar.setVisibility(ProgressBar.VISIBLE);
                if (!forced) {
                    mDialog.dismiss();
                    if (mConfiguration.isShowBgdToast()) {
                        Toast.makeText(mContext, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
                    }
                }
                startDownload();
            }
        });
    }

    private void startDownload() {
        mDownloading = true;
        final File apk = new File(mContext.getFilesDir(), mApkName);
        showProgress(0);
        new OkHttpClient().newCall(new Request.Builder().url(mApkUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMain.post(() -> finished(false));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int shown = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != shown) {
                                shown = percent;
                                mMain.post(() -> showProgress(percent));
                            }
                        }
                    }
                    mMain.post(() -> finished(true));
                } catch (IOException e) {
                    mMain.post(() -> finished(false));
                }
            }
        });
    }

    private void showProgress(int percent) {
        mProgressBar.setProgress(percent);
        if (mConfiguration.isShowNotification()) {
            NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
            }
            nm.notify(NOTIFICATION_ID, new NotificationCompat.Builder(mContext, CHANNEL_ID)
                    .setSmallIcon(mSmallIcon)
                    .setContentTitle(mApkName)
                    .setContentText("正在下载新版本 " + percent + "%")
                    .setProgress(100, percent, false)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .build());
        }
    }

    private void finished(boolean success) {
        mDownloading = false;
        mDownloaded = success;
        if (mConfiguration.isShowNotification()) {
            ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
        mButton.setEnabled(true);
        if (success) {
            mProgressBar.setProgress(100);
            mButton.setText("安装");
            if (mConfiguration.isJumpInstallPage()) {
                install();
            }
        } else {
            mButton.setText("重试");
            Toast.makeText(mContext, "新版本下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the system install screen for the downloaded APK. */
    private void install() {
        File apk = new File(mContext.getFilesDir(), mApkName);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? ApkFileProvider.uriFor(mContext, apk) : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
