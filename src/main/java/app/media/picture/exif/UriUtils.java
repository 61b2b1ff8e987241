/*
 * Resolves a Uri to a file path. File and scheme-less Uris return their own path, and document
 * Uris from the external-storage, downloads and media providers are mapped by authority. Other
 * content Uris are queried for the MediaStore DATA column, and uri.getPath() is the fallback
 * whenever no path comes back.
 */
package app.media.picture.exif;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * 把 Uri 转成本地文件路径
 */
public class UriUtils {
    private UriUtils() {
    }

    /**
     * 获取 Uri 对应的文件路径; 无法解析时返回 uri 自身的 path
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }

        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else if ("content".equalsIgnoreCase(scheme)) {
            path = queryDataColumn(context, uri, null, null);
        }
        // An empty or null lookup falls back to the Uri's own path, so the result is null only for
        // a null Uri or a null path.
        return TextUtils.isEmpty(path) ? uri.getPath() : path;
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // External-storage ids have the form volume:relative, and only the primary volume is
            // resolved. For example, primary:DCIM/a.jpg becomes the external storage directory
            // plus /DCIM/a.jpg, and any other volume gives null.
            String[] split = docId.split(":");
            if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            // A raw: id carries the path after its four-character prefix. Any other id must be a
            // number appended to the public downloads Uri, and a non-numeric id gives null.
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return queryDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            // Media ids have the form type:rowId. For example, image:42 queries the external
            // images table with _id=42, while an unknown type or a missing row id gives null.
            String[] split = docId.split(":");
            if (split.length < 2) {
                return null;
            }
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return null;
    }

    /**
     * Returns the first row's DATA column. It gives null when the cursor is null or empty, when
     * the column is absent, or when the query throws, and the cursor is closed in every case.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
