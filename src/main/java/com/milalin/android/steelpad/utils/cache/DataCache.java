/*
 * Keeps Serializable objects between runs, one file per key in a DataCache folder under the app's
 * cache directory, using Java serialization. put writes or overwrites the file for a key,
 * getAsObject reads it back or gives null, and clear deletes every file. All callers share one
 * instance, which is rebuilt when a context reports a different cache directory.
 */
package com.milalin.android.steelpad.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 数据缓存：按key把可序列化的对象存成应用缓存目录下的文件
 */
public class DataCache {

    /**
     * The shared instance; getInstance reads and replaces it under the class lock.
     */
    private static DataCache instance;

    private final File dir;

    private DataCache(Context context) {
        dir = new File(context.getCacheDir(), "DataCache");
    }

    public static synchronized DataCache getInstance(Context context) {
        // The check compares the parent of dir with the caller's cache directory, so a context
        // with another cache directory gets a new instance pointed there.
        if (instance == null || !instance.dir.getParentFile().equals(context.getCacheDir())) {
            instance = new DataCache(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String key, Serializable value) {
        // The folder is created again before every write because clear or a cache wipe may have
        // removed it; a failure here shows up as an IOException on the open below.
        dir.mkdirs();
        // The key is used as the file name as it stands, so it must not contain path separators,
        // and a second put with the same key replaces the first value.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            // A failed write is only printed, so the caller cannot tell. A partly written file
            // then makes a later getAsObject return null.
            e.printStackTrace();
        }
    }

    /** 没有存过或读不出来时为null */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The caller must cast the result. A file that is damaged, or was written for a class
            // that has since changed, throws here and ends as null.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** 清空所有缓存的对象 */
    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the entries directly in the folder are deleted, and the results of delete
                // are ignored.
                file.delete();
            }
        }
    }
}
