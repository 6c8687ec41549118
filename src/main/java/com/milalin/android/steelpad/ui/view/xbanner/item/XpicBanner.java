/*
 * Renders each XpicBannerGroup as one banner page of up to three index rows. Each row shows a
 * name, a value, and a raise-plus-percent line. createItemView fills the rows in order from
 * getDatas() and hides the text of rows past the data count. Each of the three slot containers
 * gets a click listener that opens WebViewActivity on an indexInfo page. That page URL is built
 * from the stored domain URL and the entry's alias, and a share URL is added when the group's
 * breed id is "03110C".
 */
package com.milalin.android.steelpad.ui.view.xbanner.item;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.view.xbanner.model.XpicBannerGroup;
import com.milalin.android.steelpad.ui.view.xbanner.widget.Banner.BaseIndicatorBanner;
import com.milalin.android.steelpad.utils.PreferenceUtils;

public class XpicBanner extends BaseIndicatorBanner<XpicBannerGroup, XpicBanner> {
    public XpicBanner(Context context) {
        super(context);
    }

    public XpicBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XpicBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a fresh page for each call, looking up every slot view by id and binding it from the
     * group at position.
     */
    @Override
    public View createItemView(int position) {

        View contentView = View.inflate(context, R.layout.layout_xpic, null);
        View view1 = contentView.findViewById(R.id.ln_xpic1);
        View view2 = contentView.findViewById(R.id.ln_xpic2);
        View view3 = contentView.findViewById(R.id.ln_xpic3);
        TextView tvName1 = (TextView) contentView.findViewById(R.id.tv_name1);
        TextView tvName2 = (TextView) contentView.findViewById(R.id.tv_name2);
        TextView tvName3 = (TextView) contentView.findViewById(R.id.tv_name3);
        TextView tvValue1 = (TextView) contentView.findViewById(R.id.tv_value1);
        TextView tvValue2 = (TextView) contentView.findViewById(R.id.tv_value2);
        TextView tvValue3 = (TextView) contentView.findViewById(R.id.tv_value3);
        TextView tvRaise1 = (TextView) contentView.findViewById(R.id.tv_raise1);
        TextView tvRaise2 = (TextView) contentView.findViewById(R.id.tv_raise2);
        TextView tvRaise3 = (TextView) contentView.findViewById(R.id.tv_raise3);
        // Precondition: items must hold an entry at position, since unlike VolumeIndexBanner this
        // indexes items directly; final so the three listeners can read it.
        final XpicBannerGroup xpicBannerItem = items.get(position);
        // GONE only for exactly two entries, which removes the third slot from layout. With zero,
        // one or three entries the container stays VISIBLE; for zero or one its texts are set
        // INVISIBLE below, so the slot keeps its space.
        if (xpicBannerItem.getDatas().size() == 2) {
            view3.setVisibility(View.GONE);
        } else {
            view3.setVisibility(View.VISIBLE);
        }
        if (xpicBannerItem.getDatas().size() >= 1) {
            // An unparseable raise leaves raiseValue at 0 and so the neutral colour. For example,
            // " -1.5 " trims to -1.5 and picks green, "2" picks red, and "0.00" keeps
            // font_text_body.
            float raiseValue = 0.0f;
            try {
                raiseValue = Float.parseFloat(xpicBannerItem.getDatas().get(0).getRaise().toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int color = R.color.font_text_body;
            if (raiseValue > 0) {
                color = R.color.price_color_red;
            } else if (raiseValue < 0) {
                color = R.color.price_color_green;
            }
            tvName1.setVisibility(View.VISIBLE);
            tvValue1.setVisibility(View.VISIBLE);
            tvRaise1.setVisibility(View.VISIBLE);
            // getColor turns the resource id into a colour value; value and raise share it while
            // the name keeps its layout colour.
            tvValue1.setTextColor(context.getResources().getColor(color));
            tvRaise1.setTextColor(context.getResources().getColor(color));
            tvName1.setText(xpicBannerItem.getDatas().get(0).getName());
            tvValue1.setText(xpicBannerItem.getDatas().get(0).getValue());
            // Raise and percent are joined by three spaces, so raise "12" and percent "0.5%" show
            // as "12   0.5%".
            tvRaise1.setText(xpicBannerItem.getDatas().get(0).getRaise() + "   " + xpicBannerItem.getDatas().get(0).getPercent());
        } else {
            // With no entries every text in all three slots is hidden; the later else branches
            // repeat the hiding for slots two and three.
            tvName1.setVisibility(View.INVISIBLE);
            tvValue1.setVisibility(View.INVISIBLE);
            tvRaise1.setVisibility(View.INVISIBLE);
            tvName2.setVisibility(View.INVISIBLE);
            tvValue2.setVisibility(View.INVISIBLE);
            tvRaise2.setVisibility(View.INVISIBLE);
            tvName3.setVisibility(View.INVISIBLE);
            tvValue3.setVisibility(View.INVISIBLE);
            tvRaise3.setVisibility(View.INVISIBLE);
        }
        // Second slot follows the same parse, colour and text steps using entry 1.
        if (xpicBannerItem.getDatas().size() >= 2) {
            float raiseValue = 0.0f;
            try {
                raiseValue = Float.parseFloat(xpicBannerItem.getDatas().get(1).getRaise().toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int color = R.color.font_text_body;
            if (raiseValue > 0) {
                color = R.color.price_color_red;
            } else if (raiseValue < 0) {
                color = R.color.price_color_green;
            }
            tvName2.setVisibility(View.VISIBLE);
            tvValue2.setVisibility(View.VISIBLE);
            tvRaise2.setVisibility(View.VISIBLE);
            tvValue2.setTextColor(context.getResources().getColor(color));
            tvRaise2.setTextColor(context.getResources().getColor(color));
            tvName2.setText(xpicBannerItem.getDatas().get(1).getName());
            tvValue2.setText(xpicBannerItem.getDatas().get(1).getValue());
            tvRaise2.setText(xpicBannerItem.getDatas().get(1).getRaise() + "   " + xpicBannerItem.getDatas().get(1).getPercent());
        } else {
            // Fewer than two entries hides slot two and slot three; the third-slot branch below
            // hides slot three again.
            tvName2.setVisibility(View.INVISIBLE);
            tvValue2.setVisibility(View.INVISIBLE);
            tvRaise2.setVisibility(View.INVISIBLE);
            tvName3.setVisibility(View.INVISIBLE);
            tvValue3.setVisibility(View.INVISIBLE);
            tvRaise3.setVisibility(View.INVISIBLE);
        }
        // Third slot uses entry 2; its name is set after its value, which makes no difference to
        // the result.
        if (xpicBannerItem.getDatas().size() >= 3) {
            float raiseValue = 0.0f;
            try {
                raiseValue = Float.parseFloat(xpicBannerItem.getDatas().get(2).getRaise().toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int color = R.color.font_text_body;
            if (raiseValue > 0) {
                color = R.color.price_color_red;
            } else if (raiseValue < 0) {
                color = R.color.price_color_green;
            }
            tvName3.setVisibility(View.VISIBLE);
            tvValue3.setVisibility(View.VISIBLE);
            tvRaise3.setVisibility(View.VISIBLE);
            tvValue3.setTextColor(context.getResources().getColor(color));
            tvRaise3.setTextColor(context.getResources().getColor(color));
            tvValue3.setText(xpicBannerItem.getDatas().get(2).getValue());
            tvName3.setText(xpicBannerItem.getDatas().get(2).getName());
            tvRaise3.setText(xpicBannerItem.getDatas().get(2).getRaise() + "   " + xpicBannerItem.getDatas().get(2).getPercent());
        } else {
            tvName3.setVisibility(View.INVISIBLE);
            tvValue3.setVisibility(View.INVISIBLE);
            tvRaise3.setVisibility(View.INVISIBLE);
        }


        // 代码为 03110C 的指数页面带分享链接
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot one reads entry 0 with no size check, while slots two and three first
                // return when their entry is absent.
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfoEntity = new WebInfoEntity();
                webInfoEntity.setId("");
                // Breed id "03110C" selects type "-18" plus a share URL of stored domain +
                // /v4/app/index/indexInfo.ms?type=share-<alias>-<encuserid>; any other breed id
                // gets type "-1" and no share URL.
                if (xpicBannerItem.getBreedId().equals("03110C")) {
                    webInfoEntity.setType("-18");
                    webInfoEntity.setShareUrl(
                            PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") +
                                    "/v4/app/index/indexInfo.ms" + "?type=share-" + xpicBannerItem.getDatas().get(0).getAlias() +
                                    "-" + PreferenceUtils.getString(context, "com.milalin.android.steelpad.encuserid", ""));
                } else {
                    webInfoEntity.setType("-1");
                }
                // Every group gets a page URL of stored domain +
                // /v4/app/index/indexInfo.ms?type=<alias>, so alias abc yields
                // …indexInfo.ms?type=abc; an unsaved domain leaves just the path.
                webInfoEntity.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") +
                        "/v4/app/index/indexInfo.ms" + "?type=" + xpicBannerItem.getDatas().get(0).getAlias());
                // The web page title is the entry's display name, while the id stays empty.
                webInfoEntity.setTitle(xpicBannerItem.getDatas().get(0).getName());
                intent.putExtra("webinfo", webInfoEntity);
                context.startActivity(intent);
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than two entries the container is still VISIBLE with hidden texts, so
                // taps can land here; returning early avoids reading entry 1.
                if (xpicBannerItem.getDatas().size() < 2) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfoEntity = new WebInfoEntity();
                webInfoEntity.setId("");
                if (xpicBannerItem.getBreedId().equals("03110C")) {
                    webInfoEntity.setType("-18");
                    webInfoEntity.setShareUrl(
                            PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") +
                                    "/v4/app/index/indexInfo.ms" + "?type=share-" + xpicBannerItem.getDatas().get(1).getAlias() +
                                    "-" + PreferenceUtils.getString(context, "com.milalin.android.steelpad.encuserid", ""));
                } else {
                    webInfoEntity.setType("-1");
                }
                // Same URL scheme as slot one but built from entry 1's alias and name.
                webInfoEntity.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") +
                        "/v4/app/index/indexInfo.ms" + "?type=" + xpicBannerItem.getDatas().get(1).getAlias());
                webInfoEntity.setTitle(xpicBannerItem.getDatas().get(1).getName());
                intent.putExtra("webinfo", webInfoEntity);
                context.startActivity(intent);
            }
        });
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero or one entries the third container stays VISIBLE, so taps can reach
                // this listener; it returns before reading entry 2.
                if (xpicBannerItem.getDatas().size() < 3) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfoEntity = new WebInfoEntity();
                webInfoEntity.setId("");
                if (xpicBannerItem.getBreedId().equals("03110C")) {
                    webInfoEntity.setType("-18");
                    webInfoEntity.setShareUrl(
                            PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") +
                                    "/v4/app/index/indexInfo.ms" + "?type=share-" + xpicBannerItem.getDatas().get(2).getAlias() +
                                    "-" + PreferenceUtils.getString(context, "com.milalin.android.steelpad.encuserid", ""));
                } else {
                    webInfoEntity.setType("-1");
                }
                // Same URL scheme as slot one but built from entry 2's alias and name.
                webInfoEntity.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "") +
                        "/v4/app/index/indexInfo.ms" + "?type=" + xpicBannerItem.getDatas().get(2).getAlias());
                webInfoEntity.setTitle(xpicBannerItem.getDatas().get(2).getName());
                intent.putExtra("webinfo", webInfoEntity);
                context.startActivity(intent);
            }
        });
        return contentView;
    }
}
