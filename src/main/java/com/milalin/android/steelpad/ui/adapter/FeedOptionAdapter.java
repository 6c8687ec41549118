/*
 * Shows each option as a text row with a checkbox whose state comes from the option's isCheck
 * string. Rows are recycled through a holder kept in the view's tag, and setOptions swaps the list
 * and redraws the rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FeedOptionEntity;

import java.util.List;

public class FeedOptionAdapter extends BaseAdapter{

    List<FeedOptionEntity.OptionsBean> options;
    LayoutInflater inflater;
    Context context;


    public FeedOptionAdapter(List<FeedOptionEntity.OptionsBean> options, Context context) {
        this.options = options;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called on it directly.
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an option when setOptions changes the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        // A row is inflated only when no recycled view is offered; its views are looked up once
        // and cached in the tag.
        if (convertView ==null){
            convertView = inflater.inflate(R.layout.item_suggest,null);
            holder = new OptionViewHolder();
            holder.checkBox = (AppCompatCheckBox) convertView.findViewById(R.id.check);
            holder.textView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        }else {
            holder = (OptionViewHolder) convertView.getTag();
        }
        holder.textView.setText(options.get(position).getOption());
        // Only the exact string "true" checks the box and any other value clears it, so a recycled
        // row never keeps a stale check; a null isCheck throws.
        if (options.get(position).getIsCheck().equals("true")){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

    public void setOptions(List<FeedOptionEntity.OptionsBean> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's two views so that a recycled row skips findViewById.
     */
    class OptionViewHolder{
        TextView textView;
        AppCompatCheckBox checkBox;
    }
}
