/*
 * Writes the body in onNext on whatever thread delivers it. Each outcome is posted to a
 * main-thread Handler: progress after every chunk read, then onSuccess, or onFail on any
 * exception.
 */
package com.zalrolio.live.mall.request.download;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to a file, reporting progress, success and failure on the main thread.
 */
public abstract class FileDownLoadSubscriber extends ResourceSubscriber<ResponseBody> {
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FileDownLoadSubscriber(File file) {
        this.file = file;
    }

    @Override
    public void onNext(ResponseBody body) {
        // contentLength() is -1 when the length is unknown, and that value is passed on as total.
        long total = body.contentLength();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Copied to a final local because the posted lambda must see the count as it is
                // now, not after later reads.
                final long progress = done;
                main.post(() -> onProgress(progress, total));
            }
        } catch (Exception e) {
            // Returns at once so that onSuccess is not posted after a failure.
            onError(e);
            return;
        }
        main.post(() -> onSuccess(file));
    }

    @Override
    public void onError(Throwable t) {
        // String.valueOf turns a null message into the text "null".
        main.post(() -> onFail(String.valueOf(t.getMessage())));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(File t);

    public abstract void onFail(String errorInfo);

    public abstract void onProgress(long progress, long total);
}
