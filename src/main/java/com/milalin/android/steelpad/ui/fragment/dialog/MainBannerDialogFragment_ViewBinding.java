/*
 * ButterKnife's binding for MainBannerDialogFragment. The constructor looks up three views in the
 * inflated layout, stores them in the fragment's fields and routes the close icon's clicks to
 * onClick. unbind undoes all of this, and it can run only once.
 */
package com.milalin.android.steelpad.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.xbanner.item.ImageBanner;

public class MainBannerDialogFragment_ViewBinding implements Unbinder {
    private MainBannerDialogFragment target;

    private View ivCloseView;

    @UiThread
    public MainBannerDialogFragment_ViewBinding(final MainBannerDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageBanner.class);
        target.mFmBanner = Utils.findRequiredViewAsType(source, R.id.fm_banner, "field 'mFmBanner'", FrameLayout.class);
        // The close view is kept in ivCloseView so that unbind can still remove its listener after
        // the fragment's field has been cleared.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap calls dismiss() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainBannerDialogFragment target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.mFmBanner = null;
        target.mIvClose = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
