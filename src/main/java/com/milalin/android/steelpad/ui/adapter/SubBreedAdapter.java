/*
 * Drives a list in which each row is one sub-breed: a header with the breed name and a grid of its
 * channels, then either an ad image or a breed picture with two index prices. getItemViewType
 * decides which of the two forms a breed gets, and getView inflates one shared layout and toggles
 * view visibility to match. Taps open BreedActivity for the breed and its channels,
 * WebViewActivity for the ad, or a web page for one of the two prices, built from a domain kept in
 * preferences. setBreeds replaces the data and redraws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.IndexEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.activity.BreedActivity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.view.HasDividerGridView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubBreedAdapter extends BaseAdapter
{
    /**
     * Backing data; may be null, which getCount treats as empty, and is replaced wholesale by
     * setBreeds.
     */
    private List<IndexEntity.SubBreedsBean> breeds;
    private LayoutInflater inflater;
    private Context context;
    private MainCustomAdapter channelAdapter;

    /**
     * Row forms from getItemViewType: an ad image row, or a breed picture with index prices.
     */
    private static final int TYPE_AD = 0;
    private static final int TYPE_XPICS = 1;

    @Override
    public Object getItem(int position)
    {
        // Delegates to getBreed, so an out-of-range position throws as List.get does.
        return getBreed(position);
    }

    public SubBreedAdapter(Context context, List<IndexEntity.SubBreedsBean> breeds)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.breeds = breeds;
    }

    public void setBreeds(List<IndexEntity.SubBreedsBean> breeds)
    {
        // Replaces the list reference and asks the attached list to rebind its rows.
        this.breeds = breeds;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return breeds != null ? breeds.size() : 0;
    }

    public IndexEntity.SubBreedsBean getBreed(int i)
    {
        return breeds.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }


    // Rows with an ad of type "1", or with an ad but no index prices, show the ad image
    @Override
    public int getItemViewType(int position)
    {
        // Worked cases: first ad type "1" gives TYPE_AD; first ad type "2" with a non-empty price
        // list gives TYPE_XPICS; first ad type "2" with a null or empty price list gives TYPE_AD;
        // a null or empty ad list gives TYPE_XPICS whatever the prices. Because the test uses
        // contains, a type such as "10" also counts as "1".
        return getBreed(position).getAdv() != null && getBreed(position).getAdv().size() > 0 ? (getBreed(position).getAdv().get(0).getType().contains("1") ? TYPE_AD : (breeds.get(position).getXpics() != null && breeds.get(position).getXpics().size() != 0 ? TYPE_XPICS : TYPE_AD)) : TYPE_XPICS;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup)
    {
        SubBreedViewHolder holder;
        // Both forms share one layout, so any recycled view can be rebound to either form; the
        // holder caches the child views on the tag to skip repeat lookups.
        if (view == null)
        {
            holder = new SubBreedViewHolder();
            view = inflater.inflate(R.layout.item_subbreedlist_xpic, null);
            holder.name1 = (TextView) view.findViewById(R.id.tv_name1);
            holder.name2 = (TextView) view.findViewById(R.id.tv_name2);
            holder.price1 = (TextView) view.findViewById(R.id.tv_price1);
            holder.price2 = (TextView) view.findViewById(R.id.tv_price2);
            holder.raise1 = (TextView) view.findViewById(R.id.tv_raise1);
            holder.raise2 = (TextView) view.findViewById(R.id.tv_raise2);
            holder.adImage = (ImageView) view.findViewById(R.id.iv_ad);
            holder.breedImage=(ImageView) view.findViewById(R.id.iv_breed);
            holder.shadowImage=(ImageView) view.findViewById(R.id.iv_shadow);
            holder.breedName = (TextView) view.findViewById(R.id.tv_breed);
            holder.channelGrid = (HasDividerGridView) view.findViewById(R.id.gv_custom);
            holder.divider=(View)view.findViewById(R.id.line);
            view.setTag(holder);
        }
        else
        {
            holder = (SubBreedViewHolder) view.getTag();
        }

        holder.breedName.setText(breeds.get(i).getName());
        // The grid's adapter is created on this view's first bind and reused afterwards through
        // setChannels, so a recycled row shows the new breed's channels without a new adapter.
        if (holder.channelGrid.getAdapter() == null)
        {
            holder.channelGrid.setAdapter(new MainCustomAdapter(context, breeds.get(i).getChannels()));
        }else{

            ((MainCustomAdapter) holder.channelGrid.getAdapter()).setChannels(breeds.get(i).getChannels());
        }
        // Set again on each bind because it captures i; a tap opens BreedActivity with the breed's
        // id and name and the tapped grid position as pos, e.g. the third channel gives pos 2.
        holder.channelGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Intent intent = new Intent(context, BreedActivity.class);
                intent.putExtra("breedId", breeds.get(i).getId());
                intent.putExtra("breedName", breeds.get(i).getName());
                intent.putExtra("pos", position);
                context.startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        // Ad form: show the first ad's image and hide the breed picture, divider and all price
        // views.
        if (getItemViewType(i) == TYPE_AD)
        {
            String src = "";
            // If there is no ad, src stays empty, which selects the default drawable below.
            if (getBreed(i).getAdv() != null && getBreed(i).getAdv().size() > 0)
            {
                src = getBreed(i).getAdv().get(0).getUrl();
            }
            if (!StringUtils.isEmpty(src))
            {
                // RGB_565 uses two bytes per pixel instead of four; the default ad drawable shows
                // while loading and on error.
                Picasso.with(context).load(src).config(Bitmap.Config.RGB_565).placeholder(R.drawable.icon_main_ad_default).error(R.drawable.icon_main_ad_default).into(holder.adImage);
            }
            else
            {
                // With no URL, the default drawable is decoded directly through BitmapUtils
                // instead of Picasso.
                holder.adImage.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_main_ad_default));
            }
            holder.divider.setVisibility(View.GONE);
            holder.adImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the breed picture's space in the layout while the
            // ad shows.
            holder.breedImage.setVisibility(View.INVISIBLE);
            holder.name1.setVisibility(View.GONE);
            holder.name2.setVisibility(View.GONE);
            holder.price1.setVisibility(View.GONE);
            holder.price2.setVisibility(View.GONE);
            holder.raise1.setVisibility(View.GONE);
            holder.raise2.setVisibility(View.GONE);
        }
        else
        {
            // Price form: every visibility is reset because a recycled view may come from an ad
            // row that hid these views.
            holder.divider.setVisibility(View.VISIBLE);
            holder.adImage.setVisibility(View.GONE);
            holder.breedImage.setVisibility(View.VISIBLE);
            holder.name1.setVisibility(View.VISIBLE);
            holder.name2.setVisibility(View.VISIBLE);
            holder.price1.setVisibility(View.VISIBLE);
            holder.price2.setVisibility(View.VISIBLE);
            holder.raise1.setVisibility(View.VISIBLE);
            holder.raise2.setVisibility(View.VISIBLE);

            String breedImg=breeds.get(i).getBreedPic();
            if (!StringUtils.isEmpty(breedImg)) {
                Picasso.with(context).load(breedImg).config(Bitmap.Config.RGB_565).placeholder(R.color.white).error(R.color.white).into(holder.breedImage);
            }
            else
            {
                // Without a picture URL the white color resource is loaded, replacing whatever
                // image a recycled view held.
                Picasso.with(context).load(R.color.white).into(holder.breedImage);
            }

            List<IndexEntity.SubBreedsBean.XpicsBean> xpics = breeds.get(i).getXpics();
            // With fewer than two index prices the price views are hidden.
            if (xpics != null && xpics.size() > 1)
            {
                int color1 = R.color.font_text_body;
                int color2 = R.color.font_text_body;
                // Each price's color follows its raise text: containing "-" gives green, else
                // containing "+" gives red, else the body color; e.g. "-15" is green, "+20" red,
                // "0" body color.
                if (xpics.get(0).getRaise().contains("-"))
                {
                    color1 = R.color.price_color_green;
                }
                else if (xpics.get(0).getRaise().contains("+"))
                {
                    color1 = R.color.price_color_red;
                }
                if (xpics.get(1).getRaise().contains("-"))
                {
                    color2 = R.color.price_color_green;
                }
                else if (xpics.get(1).getRaise().contains("+"))
                {
                    color2 = R.color.price_color_red;
                }

                holder.name1.setText(xpics.get(0).getName());
                holder.price1.setText(xpics.get(0).getValue());
                // Raise "+20" with percent "1.2%" displays as "+20  1.2%", with two spaces
                // between.
                holder.raise1.setText(xpics.get(0).getRaise() + "  " + xpics.get(0).getPercent());
                // getColor turns the chosen resource id into a color value; price and raise share
                // that color.
                holder.price1.setTextColor(context.getResources().getColor((color1)));
                holder.raise1.setTextColor(context.getResources().getColor((color1)));

                holder.name2.setText(xpics.get(1).getName());
                holder.price2.setText(xpics.get(1).getValue());
                holder.raise2.setText(xpics.get(1).getRaise() + "  " + xpics.get(1).getPercent());
                holder.price2.setTextColor(context.getResources().getColor((color2)));
                holder.raise2.setTextColor(context.getResources().getColor((color2)));
            }
            else
            {
                // This undoes the VISIBLE settings made above, so a breed with exactly one price
                // shows no price at all.
                holder.name1.setVisibility(View.GONE);
                holder.name2.setVisibility(View.GONE);
                holder.price1.setVisibility(View.GONE);
                holder.price2.setVisibility(View.GONE);
                holder.raise1.setVisibility(View.GONE);
                holder.raise2.setVisibility(View.GONE);
            }
        }
        // Tapping the breed picture opens BreedActivity for this breed with pos 0, the same extras
        // as a tap on the first grid channel.
        holder.breedImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, BreedActivity.class);
                intent.putExtra("breedId", breeds.get(i).getId());
                intent.putExtra("breedName", breeds.get(i).getName());
                intent.putExtra("pos", 0);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The shadow image opens the same screen with the same extras as the breed picture.
        holder.shadowImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, BreedActivity.class);
                intent.putExtra("breedId", breeds.get(i).getId());
                intent.putExtra("breedName", breeds.get(i).getName());
                intent.putExtra("pos", 0);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The page address is the first ad's src, while the row image above comes from its url;
        // nothing opens if src is empty. A null or empty ad list makes the lookup throw, and the
        // catch only prints the stack trace, so the tap does nothing.
        holder.adImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                try
                {
                    if (!StringUtils.isEmpty(breeds.get(i).getAdv().get(0).getSrc()))
                    {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        // The page is described by a WebInfoEntity with the ad's title, src and id
                        // and type "4", passed as the webinfo extra.
                        WebInfoEntity webInfo = new WebInfoEntity();
                        webInfo.setTitle(breeds.get(i).getAdv().get(0).getTitle());
                        webInfo.setUrl(breeds.get(i).getAdv().get(0).getSrc());
                        webInfo.setId(breeds.get(i).getAdv().get(0).getId());
                        webInfo.setType("4");
                        intent.putExtra("webinfo", webInfo);
                        context.startActivity(intent);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Price listeners are attached on ad rows too, but those views are GONE there and take no
        // taps. Tapping the first name opens WebViewActivity at the stored domain plus the
        // index-info path with the first price's alias as type, titled with its name, with id ""
        // and type "-1". With no stored domain the default "" leaves only the path, e.g. alias
        // "abc" gives "/v4/app/index/indexInfo.ms?type=abc".
        holder.name1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfo = new WebInfoEntity();
                webInfo.setId("");
                webInfo.setType("-1");
                // The domain is read from preferences on each tap, so a changed value applies
                // without rebinding.
                webInfo.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "")
                        + "/v4/app/index/indexInfo.ms?type=" + breeds.get(i).getXpics().get(0).getAlias());
                webInfo.setTitle(breeds.get(i).getXpics().get(0).getName());
                intent.putExtra("webinfo", webInfo);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Same page as the first name, so the whole first price block leads to one place.
        holder.price1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfo = new WebInfoEntity();
                webInfo.setId("");
                webInfo.setType("-1");
                webInfo.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "")
                        + "/v4/app/index/indexInfo.ms?type=" + breeds.get(i).getXpics().get(0).getAlias());
                webInfo.setTitle(breeds.get(i).getXpics().get(0).getName());
                intent.putExtra("webinfo", webInfo);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The first raise text opens that same page again.
        holder.raise1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfo = new WebInfoEntity();
                webInfo.setId("");
                webInfo.setType("-1");
                webInfo.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "")
                        + "/v4/app/index/indexInfo.ms?type=" + breeds.get(i).getXpics().get(0).getAlias());
                webInfo.setTitle(breeds.get(i).getXpics().get(0).getName());
                intent.putExtra("webinfo", webInfo);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The second name, price and raise open the same kind of page but for the price at index
        // 1.
        holder.name2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfo = new WebInfoEntity();
                webInfo.setId("");
                webInfo.setType("-1");
                webInfo.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "")
                        + "/v4/app/index/indexInfo.ms?type=" + breeds.get(i).getXpics().get(1).getAlias());
                webInfo.setTitle(breeds.get(i).getXpics().get(1).getName());
                intent.putExtra("webinfo", webInfo);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Same page as the second name.
        holder.price2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfo = new WebInfoEntity();
                webInfo.setId("");
                webInfo.setType("-1");
                webInfo.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "")
                        + "/v4/app/index/indexInfo.ms?type=" + breeds.get(i).getXpics().get(1).getAlias());
                webInfo.setTitle(breeds.get(i).getXpics().get(1).getName());
                intent.putExtra("webinfo", webInfo);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Same page as the second name and price.
        holder.raise2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, WebViewActivity.class);
                WebInfoEntity webInfo = new WebInfoEntity();
                webInfo.setId("");
                webInfo.setType("-1");
                webInfo.setUrl(PreferenceUtils.getString(context, "com.milalin.android.steelpad.domainurl", "")
                        + "/v4/app/index/indexInfo.ms?type=" + breeds.get(i).getXpics().get(1).getAlias());
                webInfo.setTitle(breeds.get(i).getXpics().get(1).getName());
                intent.putExtra("webinfo", webInfo);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    /**
     * Caches a row's child views; the shadow image is used here only for its click handler.
     */
    class SubBreedViewHolder
    {
        TextView price1;
        TextView price2;
        TextView name1;
        TextView name2;
        TextView raise1;
        TextView raise2;
        TextView breedName;
        ImageView adImage;
        ImageView breedImage;
        ImageView shadowImage;
        HasDividerGridView channelGrid;
        View divider;


    }
}
