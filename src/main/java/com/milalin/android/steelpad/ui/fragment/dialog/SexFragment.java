/*
 * Shows a two-button dialog asking the user to choose a sex and passes the chosen label to a
 * SexChoiceListener. The listener comes either from setCallback or, in onAttach, from a host
 * context that implements the interface; a callback set through setCallback is kept rather than
 * replaced. onCreateDialog builds a MaterialDialog whose positive button stands for male and whose
 * negative button stands for female, and each button passes its own label to the matching listener
 * method.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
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
     * The arguments bundle is empty, so recreation restores no state of its own.
     */
    public static SexFragment newInstance(){
        Bundle args = new Bundle();
        SexFragment fragment = new SexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Not kept when the fragment is recreated; it is taken again from a host activity that
     * implements SexChoiceListener. If it is null when a button is pressed, the choice is not
     * delivered.
     */
    private SexChoiceListener callback;

    public void setCallback(SexChoiceListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is used only when no callback was set, so one given by setCallback survives
        // attachment.
        if (callback == null && context instanceof SexChoiceListener) {
            callback = (SexChoiceListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity supplies the context, so the dialog can only be built while the fragment is
        // attached.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title("提示")
        .content("请选择性别")
        .positiveText("男")
        .cancelable(true)
        .negativeText("女");

        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (callback != null) {
                    callback.onMaleSelected("男");
                }
            }
        });

        dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (callback != null) {
                    callback.onFemaleSelected("女");
                }
            }
        });

        return dialog.build();
    }

    /**
     * Each method receives the same text that is shown on its button.
     */
    public interface SexChoiceListener{
        void onMaleSelected(String male);
        void onFemaleSelected(String female);
    }
}
