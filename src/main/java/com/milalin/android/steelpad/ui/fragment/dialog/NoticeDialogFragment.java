/*
 * Shows a one-button notice dialog built with MaterialDialog. The factory methods put the title,
 * message and cancelable flag into the arguments, and onCreate reads them back with defaults.
 * onCreateDialog builds the dialog from those fields with a single positive button. Fragment
 * arguments survive recreation, so a rebuilt dialog shows the same text.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

public class NoticeDialogFragment extends BaseDialogFragment {

    private String message = "";
    private boolean cancelable = true;
    /**
     * This default title is used when the arguments carry no "title", as with newInstance.
     */
    private String title = "提示";

    public static NoticeDialogFragment newInstanceWithTitle(String title, String msg, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putBoolean("cancelable", cancelable);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No "title" key is stored here, so onCreate falls back to the default title.
     */
    public static NoticeDialogFragment newInstance(String msg, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putBoolean("cancelable", cancelable);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments, which both factory methods set. Bundle.getString with a default also
        // returns the default for a stored null, so newInstanceWithTitle(null, "x", true) shows
        // the title "提示".
        title = getArguments().getString("title", "提示");
        message = getArguments().getString("msg", "");
        cancelable = getArguments().getBoolean("cancelable", true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built from the fields read in onCreate, so onCreate must have run before
        // onCreateDialog.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title)
                .content(message)
                .cancelable(cancelable)
                .positiveText("我知道了");
        return builder.build();
    }
}
