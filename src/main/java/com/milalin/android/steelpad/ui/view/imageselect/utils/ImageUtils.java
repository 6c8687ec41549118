/*
 * Helpers for the crop screen: turn a Uri into a file path, read a photo's EXIF rotation in
 * degrees, and close a stream while ignoring errors. Each method answers with null or 0 instead of
 * throwing when its input is missing or unreadable.
 */
package com.milalin.android.steelpad.ui.view.imageselect.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.IOException;

/**
 * 裁剪页用到的图片工具：取文件路径、读拍摄方向、关闭流
 */
public class ImageUtils {

    /**
     * file:// 取其路径；content:// 从媒体库查出文件路径，查不到时为null
     */
    public static String getPathFromUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri, or one with no scheme at all, is treated as a plain path and returned
        // without touching the resolver.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Any other scheme is looked up through the media store's DATA column; a runtime error
            // from the query, a null cursor or an empty result all end in null.
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeSilently(cursor);
        }
        return null;
    }

    /**
     * 照片EXIF里记录的旋转角度(0、90、180、270)，读不到时为0
     */
    public static int getExifRotation(String path) {
        if (path == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag counts as normal; mirrored and transposed orientations also fall to
            // the default and give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // 关闭失败不影响结果
        }
    }
}
