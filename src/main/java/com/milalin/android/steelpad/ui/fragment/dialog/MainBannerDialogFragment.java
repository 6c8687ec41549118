/*
 * Shows a full-screen, title-less dialog with a transparent window background that holds an image
 * banner and a close icon. onCreateView sets up the dialog window and inflates the layout, and
 * ButterKnife fills the three view fields from it. onStart then stretches the window to fill its
 * parent. A tap on the close icon reaches onClick, which dismisses the dialog.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;

/**
 * 广告弹框
 */
public class MainBannerDialogFragment extends BaseDialogFragment {


    @BindView(R.id.banner)
    ImageBanner mBanner;

    @BindView(R.id.fm_banner)
    FrameLayout mFmBanner;

    @BindView(R.id.iv_close)
    ImageView mIvClose;


    /**
     * Takes no parameters. It still sets an empty arguments bundle, so getArguments() on this
     * fragment is not null.
     */
    public static MainBannerDialogFragment newInstance() {
        final Bundle args = new Bundle();
        final MainBannerDialogFragment fragment = new MainBannerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; the guard then skips the
        // resize.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // 对话框铺满窗口
            final int width = ViewGroup.LayoutParams.MATCH_PARENT;
            final int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // These calls use getDialog() without a null check, so this fragment must be shown as a
        // dialog. requestWindowFeature must come before the dialog's content view is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.bg_transparent)));
        // Inflated with a null parent, so the root's layout params are not applied; the window
        // size comes from setLayout in onStart().
        View view = inflater.inflate(R.layout.fragment_mainbanner, null);
        // Fills mBanner, mFmBanner and mIvClose and wires the close icon's click to onClick
        // through the generated binding class.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * The close icon dismisses the dialog through dismiss().
     */
    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }
}
