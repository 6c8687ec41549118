/*
 * Fills a fixed seven-entry share menu in which each row shows the icon and label taken from two
 * parallel arrays at the same index. getView reuses recycled row views through the holder stored
 * in their tag, while getItem and getItemId carry no per-row data.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;

public class ShareAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;

    /**
     * Icons and labels must stay index-aligned and hold seven entries each, matching getCount.
     */
    private int[] icons = {R.drawable.icon_share_wx, R.drawable.icon_share_wxcircle, R.drawable.icon_share_qq,
            R.drawable.icon_share_qqzone, R.drawable.icon_share_weibo, R.drawable.icon_share_msg, R.drawable.icon_share_email};
    private String[] labels = {"微信", "朋友圈", "QQ", "QQ空间", "新浪微博", "短信", "邮件"};

    public ShareAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Fixed count; any value above the array length makes getView index past the arrays and
        // throw ArrayIndexOutOfBoundsException.
        return 7;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sharelist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position picks the same index in both arrays; for example, position 2 shows the third
        // icon with the label QQ.
        holder.ivShare.setImageDrawable(context.getResources().getDrawable(icons[position]));
        holder.tvShare.setText(labels[position]);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_share)
        ImageView ivShare;
        @BindView(R.id.tv_share)
        TextView tvShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
