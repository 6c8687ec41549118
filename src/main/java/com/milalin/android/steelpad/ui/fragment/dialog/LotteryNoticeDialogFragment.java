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
     * These start empty so that the fields are never null before b() reads the arguments.
     */
    private String title;
    private String message;

    public LotteryNoticeDialogFragment() {
        super();
        title = "";
        message = "";
    }

    public static LotteryNoticeDialogFragment newInstance(String title, String message) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("msg", message);
        LotteryNoticeDialogFragment fragment = new LotteryNoticeDialogFragment();
        fragment.g(arguments);

        return fragment;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Falls back to "提示" when no title was passed, and to an empty message.
        title = n().getString("title", "提示");
        message = n().getString("msg", "");
    }

    @Nullable
    @Override
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // No custom view is supplied; the content comes from the dialog built in a(Bundle).
        return super.a(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog a(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(r());
        builder.a(title)
                .b(message)
                .c("我知道了")
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming finishes the whole hosting activity, not just this dialog.
                        r().finish();
                    }
                });
        return builder.i();
    }
}
