/*
 * Shows points-mall items as banner images and opens the tapped item's page in WebViewActivity
 * with type "-2". The image comes from the bean's pic and the page from its url, so the two can
 * differ. bindTitle shows the item name. No click tracking is done here, unlike the ad banners.
 */
package com.milalin.android.steelpad.ui.view.xbanner.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.PointsMallBean;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.view.xbanner.widget.Banner.BaseIndicatorBanner;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

public class LotteryBanner extends BaseIndicatorBanner<PointsMallBean, LotteryBanner> {
    public LotteryBanner(Context context) {
        this(context, null, 0);
    }

    public LotteryBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void bindTitle(TextView tv, int itemPosition) {
        if (items != null && items.size() > 0) {
            PointsMallBean bean = items.get(itemPosition);
            tv.setText(bean.getName());
        }
    }

    @Override
    public View createItemView(int position) {

        View view = View.inflate(context, R.layout.item_imagebanner, null);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_banner);
        // With no items the view is returned with no image and no listener.
        if (items != null && items.size() > 0) {

            final PointsMallBean bean = items.get(position);
            String url = bean.getPic();
            // A non-empty pic is loaded by Picasso in RGB_565 with the lottery default banner
            // shown while loading and on failure. An empty pic shows that default directly.
            if(!TextUtils.isEmpty(url)){
                Picasso.with(context)
                        .load(url)
                        .config(Bitmap.Config.RGB_565).placeholder(R.drawable.ico_lottery_default_banner)
                        .error(R.drawable.ico_lottery_default_banner)
                        .into(iv_img);
            }else{
                iv_img.setImageResource(R.drawable.ico_lottery_default_banner);
            }
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // An empty url ends the tap; the exit trace call keeps it paired with the
                    // enter call.
                    if(StringUtils.isEmpty(bean.getUrl())) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    Intent intent = new Intent(context, WebViewActivity.class);

                    WebInfoEntity info = new WebInfoEntity();
                    // The bean's id, url and name travel to WebViewActivity inside the
                    // WebInfoEntity under the "webinfo" key.
                    info.setId(bean.getId());
                    info.setType("-2");
                    info.setUrl(bean.getUrl());
                    info.setTitle(bean.getName());

                    intent.putExtra("webinfo", info);
                    context.startActivity(intent);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        return view;
    }
}
