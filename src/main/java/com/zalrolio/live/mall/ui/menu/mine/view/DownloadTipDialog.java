/*
 * Downloads an application package while showing progress, then starts the system installer for
 * it. The download begins in onActivityCreated, once the views exist. FileDownLoadSubscriber
 * writes to koumentu.apk in the directory that getApkPath prepares, and reports progress, success
 * or failure to the anonymous subscriber. Progress updates the text label and the progress bar.
 * Success shows a toast, runs installApk and closes the dialog, and failure shows the error and
 * closes it. The user cannot cancel the dialog, so only those two outcomes dismiss it.
 */
package com.zalrolio.live.mall.ui.menu.mine.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.zalrolio.live.mall.R;
import com.zalrolio.live.mall.request.RetrofitProvider;
import com.zalrolio.live.mall.request.RxSchedulers;
import com.zalrolio.live.mall.request.download.FileDownLoadSubscriber;
import com.zalrolio.live.mall.widget.RectangleProgressBar;

import java.io.File;
import java.math.BigDecimal;

public class DownloadTipDialog extends DialogFragment {

    private TextView txtCurrentProgress;
    private RectangleProgressBar mRectangleProgressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download, container, false);
        txtCurrentProgress = view.findViewById(R.id.txtCurrentProgress);
        mRectangleProgressBar = view.findViewById(R.id.mRectangleProgressBar);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        onDownLoadFile();

    }

    public void onDownLoadFile() {
        // The file name is fixed, so each run writes to the same path inside the directory that
        // getApkPath prepares.
        File file = new File(getApkPath(), "koumentu.apk");
        RetrofitProvider.getInstance()
                .API()
                .downLoad("android_apk/koumentu.apk")
                .compose(RxSchedulers.ioMainDownload())
                .subscribeWith(new FileDownLoadSubscriber(file) {
                    @Override
                    public void onSuccess(File t) {
                        Toast.makeText(getActivity(), "下载成功", Toast.LENGTH_LONG).show();
                        // Installation is started before dismiss, while the fragment is still
                        // attached to its activity.
                        installApk(t.getPath());
                        dismiss();
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        Toast.makeText(getActivity(), errorInfo, Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                    @Override
                    public void onProgress(final long progress, final long total) {
                        // Sizes are shown in decimal megabytes, rounded half up to two places. For
                        // example, progress 2,500,000 of total 10,000,000 bytes shows 2.50M /
                        // 10.00M.
                        BigDecimal downloadedMb = new BigDecimal(progress / (1000.0 * 1000)).setScale(2, BigDecimal.ROUND_HALF_UP);

                        BigDecimal totalMb = new BigDecimal(total / (1000.0 * 1000)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        txtCurrentProgress.setText(downloadedMb + "M" + " / " + totalMb + "M");

                        // The fraction is computed in double, so 2,500,000 of 10,000,000 gives
                        // 0.25, and a total of zero gives NaN or Infinity instead of throwing.
                        float currentProgress = (float) (progress/(double)total);
                        Runnable mRunnable = new Runnable() {
                            @Override
                            public void run() {
                                mRectangleProgressBar.setCurrentProgress(currentProgress);
                            }
                        };
                        new Thread(mRunnable).start();
                    }
                });

    }

    public String getApkPath() {
        String targetPath = "";
        // Uses the app-specific external apk directory when external storage is mounted, and
        // otherwise an apk folder under internal files. mkdirs creates the folder if it is
        // missing, and its result is not checked.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            targetPath = getActivity().getExternalFilesDir("apk").getAbsolutePath();
        } else {
            targetPath = getActivity().getFilesDir() + File.separator + "apk";
        }
        File file = new File(targetPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return targetPath;
    }

    private void installApk(String path) {
        File file = new File(path);
        String name = file.getName();
        // Files whose names do not end in .apk are ignored without any message.
        if (name.endsWith(".apk")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri apkUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0获取内容提供者的uri方式
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority must match a FileProvider declared in the app manifest, and
                    // the file must lie in one of its configured paths. Otherwise getUriForFile
                    // throws and the catch below swallows the error.
                    apkUri = FileProvider.getUriForFile(getActivity(), "com.cs.camera.fileProvider", file);
                } else {
                    apkUri = Uri.fromFile(file);
                }
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                // Any failure, such as no activity handling the package type, is only printed.
                e.printStackTrace();
            }
        }
    }
}
