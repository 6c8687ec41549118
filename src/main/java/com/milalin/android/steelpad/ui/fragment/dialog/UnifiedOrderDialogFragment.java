/*
 * DialogFragment whose lifecycle overrides only delegate to BaseDialogFragment, so the view it
 * shows is whatever the base onCreateView returns. newInstance attaches an empty argument Bundle,
 * and the nested ButtonCallback interface declares positive and negative handlers that receive a
 * MaterialDialog.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

public class UnifiedOrderDialogFragment extends BaseDialogFragment{


    public static UnifiedOrderDialogFragment newInstance() {
        Bundle args = new Bundle();
        UnifiedOrderDialogFragment f = new UnifiedOrderDialogFragment();
        // An empty Bundle still makes getArguments() non-null for code that reads arguments later.
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Returned unchanged, so a null from the base class passes straight through.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }



    /**
     * Nothing in this class calls or stores a ButtonCallback.
     */
    public interface ButtonCallback {
        void onPositive(MaterialDialog dialog);
        void onNegative(MaterialDialog dialog);
    }


}
