/*
 * Builds a cancelable Material Dialogs confirmation dialog with a title, a message and a positive
 * and a negative button. newInstance creates the fragment with an empty arguments bundle, and the
 * framework later calls onCreateDialog to build the dialog from the hosting activity.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class LoginDialogFragment extends BaseDialogFragment {

    /**
     * Attaches an empty Bundle, so getArguments() on this fragment returns a bundle rather than
     * null.
     */
    public static LoginDialogFragment newInstance() {
       Bundle  bundle = new Bundle();
      LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses getActivity() as the context, so the dialog can only be built while the fragment is
        // attached to an activity.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // With cancelable(true), back press or a touch outside also dismisses the dialog, besides
        // the two buttons.
        builder.title("提示").content("是否登录").positiveText("是").cancelable(true).negativeText("否");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {


            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        });
        return builder.build();

    }
}
