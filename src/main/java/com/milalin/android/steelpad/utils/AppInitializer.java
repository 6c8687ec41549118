/*
 * Wraps the system clipboard: copies plain text onto it and forwards each primary-clip change to
 * the listeners registered through addListener. The single instance is built on the first
 * getInstance call from the application context. Its constructor installs one system listener that
 * passes each change to the registered list, so pages only add themselves and remove themselves
 * again.
 */
package com.milalin.android.steelpad.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.milalin.android.steelpad.common.SteelpadApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 剪贴板：复制文字，剪贴板内容变化时通知登记的页面
 */
public class AppInitializer {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AppInitializer instance;

    private final ClipboardManager clipboardManager;
    /**
     * Read by the clipboard callback and changed by addListener and removeListener.
     */
    private final List<ClipboardListener> listeners = new ArrayList<ClipboardListener>();

    public interface ClipboardListener {
        void onClipboardChanged(ClipboardManager manager);
    }

    private AppInitializer(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // Loops over a copy so a listener that adds or removes itself during the callback
                // does not upset the iteration.
                for (ClipboardListener listener : new ArrayList<ClipboardListener>(listeners)) {
                    listener.onClipboardChanged(clipboardManager);
                }
            }
        });
    }

    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer(SteelpadApplication.getContext());
        }
        return instance;
    }

    public void addListener(ClipboardListener listener) {
        // A listener added twice is stored once, so it is notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ClipboardListener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    /** 以label为标签把text放进剪贴板 */
    public void copyToClipboard(String label, String text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
