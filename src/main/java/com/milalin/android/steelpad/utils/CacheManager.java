/*
 * Measures and empties the app's internal and external cache directories. getCacheSize adds up the
 * recursive size of both and formats it in B, KB, MB or GB. clearCache deletes everything inside
 * both but keeps the two directories themselves.
 */
package com.milalin.android.steelpad.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：缓存目录(内部和外部)的大小和清空
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** 缓存大小的文字，如 "0B"、"12.5KB"、"3.2MB" */
    public String getCacheSize(Context context) {
        // getExternalCacheDir can give null when external storage is not available; sizeOf counts
        // null as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // e.g. 12800 bytes gives 12800/1024 = "12.5KB"; Locale.CHINA fixes "." as the decimal
            // mark.
            return String.format(Locale.CHINA, "%.1fKB", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.CHINA, "%.1fGB", size / 1024f / 1024f / 1024f);
    }

    /** 删除缓存目录里的所有文件 */
    public void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when a directory cannot be read, so that directory counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory is emptied before it is deleted because File.delete fails on a
                // directory that still has entries.
                deleteContents(child);
            }
            // A file that cannot be deleted is skipped silently and still counts in the next
            // getCacheSize.
            child.delete();
        }
    }
}
