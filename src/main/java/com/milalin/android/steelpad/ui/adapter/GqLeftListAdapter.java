/*
 * Turns QueryGqListEntity.GqsBean entries into item_gqlist rows and reuses recycled rows through a
 * ViewHolder kept in the tag. For each row, getView picks one of two type icons from getSupplyType
 * and shows the title and province. It shows a certification icon whose tap opens a
 * YellowNoticeDialogFragment on the held FragmentManager. It loads the entry's image with Picasso
 * when a URL exists and fills a nested grid through a fresh GqListAttrsAdapter. setGqs swaps the
 * list and notifies observers.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.QueryGqListEntity;
import com.milalin.android.steelpad.ui.fragment.dialog.YellowNoticeDialogFragment;
import com.milalin.android.steelpad.ui.view.NonScrollGridView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 供求信息列表adapter
 */
public class GqLeftListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<QueryGqListEntity.GqsBean> gqs;

    /**
     * Kept for the adapter's lifetime and used only to show the certification dialog from a row's
     * click listener.
     */
    private android.support.v4.app.FragmentManager fragmentManager;

    @Override
    public Object getItem(int position) {
        return getGq(position);
    }

    public GqLeftListAdapter(Context context, List<QueryGqListEntity.GqsBean> gqs, android.support.v4.app.FragmentManager fragmentManager) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.gqs = gqs;

        this.fragmentManager = fragmentManager;
    }

    public void setGqs(List<QueryGqListEntity.GqsBean> gqs) {
        this.gqs = gqs;
        // Notifying makes the list call getCount and getView again for the new data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gqs != null ? gqs.size() : 0;
    }

    public QueryGqListEntity.GqsBean getGq(int position) {
        return gqs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_gqlist, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Type
        if (getGq(position).getSupplyType().equals("1")) {
            // Only the exact string "1" selects icon_gq_supply_mini; every other value gets
            // icon_gq_tobuy_mini.
            holder.ivType.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_gq_supply_mini));
        } else {
            holder.ivType.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_gq_tobuy_mini));
        }

        // Title
        holder.tvTitle.setText(getGq(position).getTitle());

        // 认证
        if (getGq(position).getIsCertificate().contains("true")) {
            // The test uses contains rather than equals, so any string holding "true" counts. Both
            // branches set visibility because the row may be recycled from a differently certified
            // entry.
            holder.imAuth.setVisibility(View.VISIBLE);
        } else {
            holder.imAuth.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on every bind. It opens the same dialog,
        // created with argument "1", for every row, between the NBSEventTraceEngine enter and exit
        // calls.
        holder.imAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                YellowNoticeDialogFragment.newInstance("1").show(fragmentManager, "");
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Location
        holder.tvLocation.setText(getGq(position).getProvince());

        // Breed
        if (StringUtils.isEmpty(getGq(position).getGqImgUrl())) {
            // Hidden for an empty URL, so a recycled row does not keep showing an earlier entry's
            // image.
            holder.ivBreed.setVisibility(View.GONE);
        } else {
            holder.ivBreed.setVisibility(View.VISIBLE);
            // Decodes with RGB_565, two bytes per pixel instead of four, and shows
            // gqlist_img_default both while loading and when the load fails.
            Picasso.with(context)
                    .load(getGq(position).getGqImgUrl())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.gqlist_img_default)
                    .error(R.drawable.gqlist_img_default)
                    .into(holder.ivBreed);
        }

        // Attrs
        holder.gv.setAdapter(new GqListAttrsAdapter(context, gqs.get(position).getListAttrs()));

        // The grid is made non-clickable, unpressed and disabled, so it does not react to touches
        // itself.
        holder.gv.setClickable(false);
        holder.gv.setPressed(false);
        holder.gv.setEnabled(false);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.im_auth)
        ImageView imAuth;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.iv_breed)
        ImageView ivBreed;
        @BindView(R.id.gv)
        NonScrollGridView gv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
