/*
 * Shows ad images in an indicator banner with a map placeholder drawable in place of a plain
 * color. bindTitle shows the ad title, and createItemView loads the image with Picasso. A tap
 * records the click through ClickTracker and opens the ad's src in WebViewActivity with type "4"
 * and an empty page title. Ads with no src show their image but ignore taps.
 */
package com.milalin.android.steelpad.ui.view.xbanner.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.AdvBean;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.view.xbanner.widget.Banner.BaseIndicatorBanner;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

public class ImageBanner1 extends BaseIndicatorBanner<AdvBean, ImageBanner1> {
    public ImageBanner1(Context context) {
        this(context, null, 0);
    }

    public ImageBanner1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageBanner1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindTitle(TextView tv, int itemPosition) {
        if (items != null && items.size() > 0) {
            AdvBean bean = items.get(itemPosition);
            tv.setText(bean.getTitle());
        }
    }

    @Override
    public View createItemView(int position) {

        View view = View.inflate(context, R.layout.item_imagebanner, null);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_banner);
        // With no items the view is returned with no image and no listener.
        if (items != null && items.size() > 0) {

            final AdvBean bean = items.get(position);
            String url = bean.getUrl();
            // RGB_565 uses two bytes per pixel with no alpha. map_placeholder shows while loading,
            // on failure, and directly when the url is empty.
            if(!StringUtils.isEmpty(url)){
                Picasso.with(context)
                        .load(url)
                        .config(Bitmap.Config.RGB_565).placeholder(R.drawable.map_placeholder)
                        .error(R.drawable.map_placeholder)
                        .into(iv_img);
            }else{
                iv_img.setImageResource(R.drawable.map_placeholder);
            }
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The page opened comes from src, not from the image url, so a missing src
                    // ends the tap. It is neither recorded nor opened, and the exit call still
                    // pairs the enter call.
                    if(StringUtils.isEmpty(bean.getSrc())) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // The web page always gets an empty title here, even though bindTitle shows
                    // the ad title in the caption.
                    String title = "";
                    // Recorded before the activity starts, with description, id, current
                    // milliseconds, and the stored userid and deviceid.
                    ClickTracker.getInstance().track(bean.getDescription(), bean.getId(), System.currentTimeMillis(), PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", ""),PreferenceUtils.getString(context, "com.milalin.android.steelpad.deviceid", ""));
                    Intent intent = new Intent(context, WebViewActivity.class);

                    WebInfoEntity info = new WebInfoEntity();
                    info.setId(bean.getId());
                    info.setType("4");
                    info.setUrl(bean.getSrc());
                    info.setTitle(title);

                    intent.putExtra("webinfo", info);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        return view;
    }
}
