/*
 * Fills a list view with hot-search titles taken from a list of SqHotSearchEntity.HotTitleBean.
 * item_hotsearch is inflated once per row view and reused through a holder kept in the tag. Only
 * the title text is bound for each position, and setHotTitles swaps the list and triggers a
 * redraw.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.SqHotSearchEntity;

import java.util.List;

public class HotSearchAdapter extends BaseAdapter {

    List<SqHotSearchEntity.HotTitleBean> hotTitles;
    Context context;
    LayoutInflater inflater;

    /**
     * The list must not be null, because getCount calls size on it directly.
     */
    public HotSearchAdapter(List<SqHotSearchEntity.HotTitleBean> hotTitles, Context context) {
        this.hotTitles = hotTitles;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return hotTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return hotTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotSearchViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotsearch, null);
            holder = new HotSearchViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.text);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv);
            // The holder is stored as the tag so that recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (HotSearchViewHolder) convertView.getTag();
        }
        // iconView is looked up but never changed, so every row shows the icon as inflated.
        holder.titleView.setText(hotTitles.get(position).getTitle());
        return convertView;
    }

    public void setHotTitles(List<SqHotSearchEntity.HotTitleBean> hotTitles) {
        // Keeps the new list by reference and notifies the view to rebuild its rows.
        this.hotTitles = hotTitles;
        notifyDataSetChanged();
    }

    class HotSearchViewHolder {
        ImageView iconView;
        TextView titleView;
    }
}
