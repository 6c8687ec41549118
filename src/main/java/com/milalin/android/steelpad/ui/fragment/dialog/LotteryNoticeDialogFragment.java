/*
 * Shows a notice dialog with a title, a message and one acknowledge button; pressing the button
 * finishes the hosting activity. newInstance stores the title and message under "title" and "msg".
 * onCreate reads them back with fallbacks, and onCreateDialog, which runs after onCreate, builds a
 * MaterialDialog from them.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * @description 抽奖提示dialog
 */
public class LotteryNoticeDialogFragment extends BaseDialogFragment {
    /**
     * These start empty so that the fields are never null before onCreate() reads the arguments.
     */
    private String title;
    private String message;

    public LotteryNoticeDialogFragment() {
        super();
        title = "";
        message = "";
    }

    /**
     * The keys must match those read in onCreate; note that the message is stored as "msg".
     */
    public static LotteryNoticeDialogFragment newInstance(String title, String message) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("msg", message);
        LotteryNoticeDialogFragment fragment = new LotteryNoticeDialogFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or null title becomes "提示", and a missing message becomes empty.
        title = getArguments().getString("title", "提示");
        message = getArguments().getString("msg", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // No custom view is supplied; the content comes from the dialog built in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog comes entirely from this builder, which is why onCreateView adds no view of
        // its own.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title)
                .content(message)
                .positiveText("我知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // This finishes the whole activity rather than only dismissing the dialog,
                        // so acknowledging also leaves the screen that opened it.
                        getActivity().finish();
                    }
                });
        return builder.build();
    }
}
