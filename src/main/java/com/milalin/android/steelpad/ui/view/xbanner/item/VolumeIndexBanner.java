/*
 * Shows one VolumeIndexBean per banner page and makes the page open its URL in WebViewActivity.
 * createItemView inflates layout_volume and fills name and value from the inherited items list at
 * the given position. It also attaches a click handler that first records the click with
 * ClickTracker and then starts WebViewActivity. bindTitle writes the same bean's name into the
 * indicator title. Both methods skip binding when items is null or empty.
 */
package com.milalin.android.steelpad.ui.view.xbanner.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.VolumeIndexBean;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.view.xbanner.widget.Banner.BaseIndicatorBanner;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * Describe:成交指数轮播
 */
public class VolumeIndexBanner extends BaseIndicatorBanner<VolumeIndexBean, VolumeIndexBanner> {
    /**
     * Chains to the three-argument constructor with no attributes and a default style of 0.
     */
    public VolumeIndexBanner(Context context) {
        this(context, null, 0);
    }

    public VolumeIndexBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VolumeIndexBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindTitle(TextView title, int position) {
        // Only a null or empty list is guarded; the position is used as given.
        if (items != null && items.size() > 0) {
            title.setText(items.get(position).getName());
        }
    }

    @Override
    public View createItemView(int position) {
        // Inflated with no parent; the root is returned for the base banner to place.
        View contentView = View.inflate(context, R.layout.layout_volume, null);
        LinearLayout volumeLayout=(LinearLayout)contentView.findViewById(R.id.ll_volume);
        TextView volumeName=(TextView)contentView.findViewById(R.id.volume_name);
        TextView volumeValue=(TextView)contentView.findViewById(R.id.volume_value);

        if (items != null && items.size() > 0) {
             // Declared final so the click listener can capture the bean bound to this page.
             final VolumeIndexBean item = items.get(position);
            volumeName.setText(item.getName());
            volumeValue.setText(item.getValue());
            volumeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A page whose URL StringUtils reports as empty stays clickable but does
                    // nothing.
                    if(StringUtils.isEmpty(item.getUrl())){
                        return;
                    }else {
                        // Records the click with fixed codes plus the stored user and device ids,
                        // passing "" as the default for each.
                        ClickTracker.getInstance().trackEvent("19", "2",
                                "1",
                                PreferenceUtils.getString(context,"com.milalin.android.steelpad.userid",""),
                                PreferenceUtils.getString(context,"com.milalin.android.steelpad.deviceid",""));
                        // The target goes to WebViewActivity as a WebInfoEntity under the
                        // "webinfo" extra, with empty id and title and type "16".
                        Intent intent = new Intent(context, WebViewActivity.class);
                        WebInfoEntity webInfoEntity = new WebInfoEntity();
                        webInfoEntity.setId("");
                        webInfoEntity.setType("16");
                        webInfoEntity.setUrl(item.getUrl());
                        webInfoEntity.setTitle("");
                        intent.putExtra("webinfo", webInfoEntity);
                        context.startActivity(intent);
                    }
                }
            });
        }
        return contentView;
    }
}
