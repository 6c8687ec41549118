/*
 * Shows an indeterminate 加载中... dialog whose cancelability is set by newInstance and read back
 * from the arguments when the dialog is built.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 加载中的进度对话框
 */
public class ProgressDialogFragment extends BaseDialogFragment {

    public static ProgressDialogFragment newInstance(boolean cancelable) {
        Bundle args = new Bundle();
        args.putBoolean("cancelable", cancelable);
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Defaults to cancelable when the flag is absent. It is also set on the fragment, because
        // DialogFragment applies its own cancelable setting to the dialog.
        boolean cancelable = getArguments().getBoolean("cancelable", true);
        setCancelable(cancelable);
        return new MaterialDialog.Builder(getActivity())
                .content("加载中...")
                .progress(true, 0)
                .cancelable(cancelable)
                .build();
    }

    /** 关闭对话框；还没显示或已经关闭时什么也不做 */
    public void dismissSafely() {
        if (isAdded()) {
            // Allowing state loss avoids the exception a plain dismiss throws once the host has
            // saved its state.
            dismissAllowingStateLoss();
        }
    }
}
