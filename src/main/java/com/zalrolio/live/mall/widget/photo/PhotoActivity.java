package com.zalrolio.live.mall.widget.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zalrolio.live.mall.utils.FileUtils;
import com.zalrolio.live.mall.utils.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image from the gallery and returns its file path in the extra "img" (RESULT_OK);
 * a cancelled pick returns RESULT_CANCELED. Has no screen of its own.
 */
public class PhotoActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = toFilePath(data.getData());
            if (path == null) {
                T.show("无法读取该图片");
            }
        }
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra("img", path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The picture's own file when it can be read, else a copy of its content in the cache
     * directory; null when neither works.
     */
    private String toFilePath(Uri uri) {
        String path = FileUtils.getFilePathByUri(this, uri);
        if (path != null && new File(path).canRead()) {
            return path;
        }
        File copy = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            copy.delete();
            return null;
        }
    }
}
