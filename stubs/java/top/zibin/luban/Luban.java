package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Luban, the picture compressor. launch() compresses each loaded picture on a
 * worker thread: a file of at most ignoreBy KB is given back as it is; a larger one is decoded,
 * scaled down to at most 1280 px on its longer side and written as JPEG into the target dir, at
 * the highest of the qualities 80, 60, 40, 20 that brings it under ignoreBy KB (else at 20).
 * The listener hears onStart, then onSuccess or onError, on the main thread, once per picture.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
        final List<String> work = new ArrayList<>(paths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final String path : work) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStart();
                            }
                        }
                    });
                    File result = null;
                    Throwable error = null;
                    try {
                        result = compress(path, dir);
                    } catch (Exception e) {
                        error = e;
                    }
                    final File file = result;
                    final Throwable e = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener == null) {
                                return;
                            }
                            if (e == null) {
                                listener.onSuccess(file);
                            } else {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compress(String path, File dir) throws IOException {
        File source = new File(path == null ? "" : path);
        if (!source.isFile()) {
            throw new FileNotFoundException("No picture at " + path);
        }
        long limit = ignoreKb * 1024L;
        if (source.length() <= limit) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            throw new IOException("Not a picture: " + path);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        // Unlike Luban, this stub tries qualities from 80 down to 20 until the file fits under the
        // limit, and never turns a picture by its EXIF orientation; Luban works out its own sample
        // size, rotates JPEGs upright and writes them at one fixed quality.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int quality = 80; quality >= 20; quality -= 20) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= limit) {
                break;
            }
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        File target = File.createTempFile("luban_", ".jpg", dir);
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target;
    }
}
