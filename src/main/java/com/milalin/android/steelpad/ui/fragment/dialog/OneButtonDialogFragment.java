/*
 * Shows a one-button MaterialDialog with a fixed title whose positive button reports back through
 * OnConfirmListener. The message and cancelable flag travel in the arguments and are read in
 * onCreate. The listener comes from setListener before attach or, when none was set, from a host
 * context that implements the interface. onCreateDialog then wires the positive button to that
 * listener.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class OneButtonDialogFragment extends BaseDialogFragment {

    private String message = "";
    private boolean cancelable = true;
    private OnConfirmListener listener = null;

    public static OneButtonDialogFragment newInstance(String msg, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putBoolean("cancelable", cancelable);
        OneButtonDialogFragment fragment = new OneButtonDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is not saved in the arguments; after the fragment is recreated it is taken
     * again from a host activity that implements OnConfirmListener.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed to setListener takes priority. The host context is used only when no
        // listener was set and the host implements OnConfirmListener.
        if (listener == null && context instanceof OnConfirmListener) {
            listener = (OnConfirmListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same defaults as the field initialisers: an empty message and cancelable set to
        // true.
        message = getArguments().getString("msg", "");
        cancelable = getArguments().getBoolean("cancelable", true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("提示")
                .content(message)
                .cancelable(cancelable)
                .positiveText("我知道了");
        // Calls the listener only if one is set.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (listener != null) {
                    // The listener receives the dialog whose positive button was pressed.
                    listener.onConfirm(dialog);
                }
            }
        });
        return builder.build();
    }

    /**
     * Callback for the positive button. It is implemented either by the object given to
     * setListener or by the host activity.
     */
    public interface OnConfirmListener {
        void onConfirm(MaterialDialog dialog);
    }
}
