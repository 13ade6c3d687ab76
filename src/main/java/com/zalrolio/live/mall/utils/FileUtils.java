/*
 * Returns null for a null Uri, looks up a content Uri's data column through the content resolver,
 * and returns the path part of any other Uri.
 */
package com.zalrolio.live.mall.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a file: or content: Uri.
 */
public class FileUtils {
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            // The cursor is closed by try-with-resources, even when a row is returned from inside
            // the block.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                // A null cursor or a query with no rows gives null.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
            return null;
        }
        // Uris that are not content Uris, such as file Uris, return their path part as it stands.
        return uri.getPath();
    }
}
