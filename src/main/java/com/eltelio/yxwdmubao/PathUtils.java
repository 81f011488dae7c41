/*
 * A static helper that tries, in a fixed order, file URIs, external-storage documents, media
 * documents and then any other content URI. The first three build or look up the path directly;
 * the last case queries the provider for its data column.
 */
package com.eltelio.yxwdmubao;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked image's URI into the path of its file.
 */
public class PathUtils {

    /**
     * A file: URI's path; for content: URIs, documents of the external-storage and media providers
     * and plain media-store URIs, the path the providers give. "" when none can be found.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // A null URI and any scheme other than file or content both give "".
        if (uri == null) {
            return "";
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return "";
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // "primary:DCIM/a.jpg" or "image:42"
            String[] docId = DocumentsContract.getDocumentId(uri).split(":", 2);
            // Splitting with a limit of 2 keeps any later colons in the path: "primary:a:b.jpg"
            // gives ["primary", "a:b.jpg"]. The length check rejects ids that have no colon.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()) && docId.length == 2) {
                if ("primary".equalsIgnoreCase(docId[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + docId[1];
                }
                // Any volume id other than primary is placed under /storage.
                return "/storage/" + docId[0] + "/" + docId[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && docId.length == 2) {
                // The numeric id is always looked up in the images table. A non-numeric id throws
                // NumberFormatException, which is not caught here.
                return dataColumn(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(docId[1])));
            }
            return "";
        }
        // Plain content URIs are queried as they are.
        return dataColumn(context, uri);
    }

    private static String dataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // A null cursor or a query with no rows gives "".
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                return path == null ? "" : path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
