/*
 * Turns a Uri into a filesystem path according to its kind. It handles storage-access document
 * Uris from the external-storage and media providers, the app's own FileProvider Uris, other
 * content Uris through the MediaStore data column, and plain file Uris. Every branch that cannot
 * produce a path returns null, so callers must handle null.
 */
package administrator.peak.com.hailvcharge.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File paths behind content:// and file:// Uris.
 */
public class PathUtils {

    /** Path of a storage or image document Uri, a content Uri or a file Uri; null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris exist only from API 19. They are tested first because they also use the
        // content scheme and would otherwise reach the generic query.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Document ids look like volume:relative/path, and only the primary volume is
                // mapped; for example primary:DCIM/a.jpg becomes the external storage root plus
                // /DCIM/a.jpg. Other volumes give null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Media document ids look like image:42, where the number is the MediaStore _ID to
                // look up. Video, audio and other types give null.
                if ("image".equals(split[0])) {
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            }
            // A document Uri from any other provider gives no path.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // The app's own FileProvider has no _data column; its "tomorrow" root is external 明天充电/ (res/xml/file_paths.xml).
            if ((context.getPackageName() + ".provider").equals(uri.getAuthority()) && uri.getPath().startsWith("/tomorrow/")) {
                // Swaps the /tomorrow prefix for the external folder; for example /tomorrow/a.jpg
                // becomes the storage root plus /明天充电/a.jpg.
                return Environment.getExternalStorageDirectory() + "/明天充电" + uri.getPath().substring("/tomorrow".length());
            }
            // Other content Uris are queried directly for their data column.
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /** Path of a content or file Uri (the pre-KitKat case, which has no document Uris). */
    public static String getPathFromActivityUri(Activity activity, Uri uri) {
        // Passes everything on to getPath with the activity as context, so document Uris are
        // handled as well.
        return getPath(activity, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read. A null or empty cursor gives null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including after the early return above.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
