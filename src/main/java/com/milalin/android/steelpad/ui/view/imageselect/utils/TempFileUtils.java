/*
 * Builds a File for a new jpg in the external cache directory, or in the internal cache when there
 * is none, named after the current time in milliseconds; nothing is written to it.
 */
package com.milalin.android.steelpad.ui.view.imageselect.utils;

import android.content.Context;

import java.io.File;

/**
 * 裁剪结果的临时文件
 */
public class TempFileUtils {

    /**
     * 应用缓存目录里一个新的jpg文件(尚未写入)
     */
    public static File createTempFile(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
    }
}
