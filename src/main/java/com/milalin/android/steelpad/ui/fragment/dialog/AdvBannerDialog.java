/*
 * Shows a list of AdvBean items in an auto-scrolling image banner inside a title-less, full-screen
 * dialog with a transparent window background. Only the constructor that takes a list calls
 * initView, so the other three constructors leave bannerFrame, banner and closeButton null. Both
 * the close button and any other caller end in the overridden dismiss(), which stops the banner's
 * scrolling and clears its child views before the dialog closes.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.AdvBean;
import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class AdvBannerDialog extends Dialog {
    FrameLayout bannerFrame;
    ImageBanner banner;
    ImageView closeButton;

    /**
     * Starts as an empty list; the list constructor replaces it with the caller's list reference
     * before initView hands it to the banner.
     */
    private List<AdvBean> advList = new ArrayList<>();

    public AdvBannerDialog(Context context) {
        super(context);
    }

    public AdvBannerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AdvBannerDialog(Context context, List<AdvBean> bean) {
        super(context);
        this.advList = bean;
        // Must run after advList is assigned, because setSource in initView reads the field.
        initView(context);
    }

    protected AdvBannerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView(Context mContext) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.fragment_mainbanner, null);

        bannerFrame = (FrameLayout) root.findViewById(R.id.fm_banner);
        banner = (ImageBanner) root.findViewById(R.id.banner);
        closeButton = (ImageView) root.findViewById(R.id.iv_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                AdvBannerDialog.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Scrolling starts here, while the dialog is being constructed and before show() is
        // called.
        banner
                .setHolderCreator(BannerHolderCreator.class)

                .setSource(advList)

                .setIndicator(BannerIndicator.class)

                .startScroll();

        setCancelable(true);

        // Has to come before setContentView, since Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.bg_transparent)));

        setContentView(root, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void dismiss() {
        // banner is null when the dialog was built through a constructor that skips initView.
        if (banner != null) {
            banner.stopScroll();
            // Scrolling is stopped before the views are removed, so the banner is not left
            // advancing over an empty container.
            banner.removeAllViews();
        }
        super.dismiss();
    }
}
