/*
 * Maps a picked Uri to a filesystem path in three ways. Document Uris are decoded by their
 * provider authority, other content Uris are looked up in the provider's _data column, and file
 * Uris give their path directly. The document branch either builds a path from the id or turns the
 * id into a MediaStore or downloads query that getDataColumn runs. Unmatched authorities, ids and
 * schemes return null instead of throwing.
 */
package com.example.android_ksbao_stsq.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 由相册/文件选择器返回的 Uri 取图片文件的真实路径
 */
public class RealPathFromUriUtil {

    /**
     * @return 文件路径，取不到时为 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Checked before the scheme test because document Uris also use the content scheme but
        // need their id decoded first, rather than being sent straight to getDataColumn.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.jpg" lies on the primary shared storage.
                String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    // Only the primary volume is mapped; an id on any other volume falls through
                    // to null.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Newer systems give "raw:/path" ids; older ones a numeric download id.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Any id that is neither raw: nor numeric makes parseLong throw, and null is
                    // returned.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:42" is row 42 of the images table.
                String[] split = docId.split(":");
                if (split.length > 1) {
                    Uri contentUri;
                    if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    // The id is bound as a selection argument rather than joined into the SQL
                    // text. Any type other than video or audio, including image, queries the
                    // images table.
                    return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document content Uris are queried directly for _data with no selection.
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File Uris already carry the path, so no provider is asked.
            return uri.getPath();
        }
        return null;
    }

    /**
     * 查询 _data 列
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, and any exception the provider
        // throws is turned into null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
