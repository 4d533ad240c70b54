/*
 * Static helpers with no shared state: each method works only from its arguments and the file
 * system or the content resolver.
 */
package kr.co.aldarix.lib.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * File helpers of the library: a file's extension, emptying a folder, a media row's file path.
 */
public class FileUtil {

    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // The dot must come after the last slash, so a dot in a folder name doesn't count: "a.b/c"
        // gives "", and "x/y.tar.gz" gives "gz".
        return dot > slash ? path.substring(dot + 1) : "";
    }

    public static void deleteFiles(String folder) {
        File dir = new File(folder);
        File[] files = dir.listFiles();
        // listFiles returns null when the path is missing or not a folder, so such a path does
        // nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A subfolder is emptied first, then removed by the delete below; the folder
                // passed in is itself kept, and only its contents go.
                deleteFiles(file.getPath());
            }
            file.delete();
        }
    }

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; a missing DATA column throws, is logged, and the
                // method returns null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            JKLog.e(e);
        } finally {
            // Closed in finally, so the cursor is released on every return path and after errors.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
