package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 选择性别
 */

public class SexFragment extends BaseDialogFragment {

    /**
     * Starts with an empty argument bundle; the dialog takes no parameters.
     */
    public static SexFragment newInstance(){
        Bundle args = new Bundle();
        SexFragment fragment = new SexFragment();
        fragment.g(args);
        return fragment;
    }

    /**
     * Used without a null check, so setCallback must be called before the user can press either
     * button.
     */
    private SexChoiceListener callback;

    public void setCallback(SexChoiceListener callback) {
        this.callback = callback;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(r());
        dialog.a("提示")
        .b("请选择性别")
        .c("男")
        .b(true)
        .e("女");

        dialog.a(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The listener receives the same Chinese label shown on the button, not a code
                // value.
                callback.onMaleSelected("男");
            }
        });

        dialog.b(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                callback.onFemaleSelected("女");
            }
        });

        return dialog.i();
    }

    /**
     * Only one of these two methods is called, depending on which dialog button was pressed.
     */
    public interface SexChoiceListener{
        void onMaleSelected(String male);
        void onFemaleSelected(String female);
    }
}
