/*
 * Shows guide pages as a banner of full images, each read from the bean's background resource
 * through BitmapUtils. Captions are cleared. A tap on the page at index 2 starts
 * ShouyeGuideActivity and finishes the host screen, and taps on other pages only make the trace
 * calls.
 */
package com.milalin.android.steelpad.ui.view.xbanner.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GuideBean;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.milalin.android.steelpad.ui.activity.ShouyeGuideActivity;
import com.milalin.android.steelpad.ui.view.xbanner.widget.Banner.BaseIndicatorBanner;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class GuideBanner extends BaseIndicatorBanner<GuideBean, GuideBanner> {

	public GuideBanner(Context context) {
        this(context, null, 0);
    }

	public GuideBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GuideBanner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void bindTitle(TextView tv, int itemPosition) {
		 // When items exist the caption is always set to empty text, so guide pages show no title.
		 if (items != null && items.size() > 0) {

		 GuideBean bean = items.get(itemPosition);
		 tv.setText("");
		 }
	}

	@Override
	public View createItemView(final int position) {

		View view = View.inflate(context, R.layout.item_imagebanner, null);
		ImageView iv_imgGuide = (ImageView) view.findViewById(R.id.iv_banner);
		// With no items the image stays empty, but the click listener below is still attached.
		if (items != null && items.size() > 0) {

			final GuideBean bean = items.get(position);

            iv_imgGuide.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, bean.getBgRes()));

		}

        iv_imgGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // the last guide page opens the home guide
                if(position==2){
                    // Precondition: context must be a BaseActivity, since it is cast to finish the
                    // host screen after the next one starts; any other Context throws
                    // ClassCastException.
                    context.startActivity(new Intent(context, ShouyeGuideActivity.class));
                    ((BaseActivity)context).finish();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

		return view;
	}
}
