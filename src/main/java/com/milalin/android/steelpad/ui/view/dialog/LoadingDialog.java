/*
 * A Dialog subclass that adds nothing beyond the plain Dialog constructor.
 */
package com.milalin.android.steelpad.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
