/*
 * Displays one banner image whose URL is passed in through the fragment arguments, loading it with
 * Picasso when the views are set up. newInstance stores the URL, onCreate reads it back, and
 * initViews starts the load; the other lifecycle hooks and the click handler do nothing here.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.squareup.picasso.Picasso;

public class MainTopBannerFragment extends BaseFragment {
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    private String url = "";

    public static MainTopBannerFragment newInstance(String url) {

        Bundle args = new Bundle();
        args.putString("url", url);
        MainTopBannerFragment fragment = new MainTopBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Relies on arguments having been set, as newInstance does; a missing url key yields an
        // empty string.
        url = args.getString("url", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintopbanner;
    }

    @Override
    protected void initViews() {
        // A null or empty URL skips the load, leaving the image view as the layout defines it.
        if (url != null && !url.equals("")) {
            Picasso.with(context)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.color.bg_white)
                    .error(R.color.bg_white)
                    .into(ivBanner);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void requestData(int loadType) {

    }

    @Override
    protected View getLoadingTarget() {
        return null;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void readArguments(Bundle arguments) {

    }

    @OnClick({R.id.iv_banner})
    public void onClick() {

    }
}
