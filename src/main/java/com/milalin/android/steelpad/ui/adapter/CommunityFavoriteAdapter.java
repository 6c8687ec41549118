/*
 * Lists favorite threads with title, content, author, reply count and time in item_communityhome
 * rows. selectable switches edit mode, which shows a check box on each row. The checked state is
 * read from each bean's isChecked, so the selection lives in the data list, not in the views, and
 * survives row recycling.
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
import com.milalin.android.steelpad.bean.QueryFavoriteForumPageEntity;
import com.milalin.android.steelpad.utils.HtmlUtils;

import java.util.List;

/**
 * 我的社区-收藏：收藏的帖子，编辑状态下每行显示勾选框
 */
public class CommunityFavoriteAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<QueryFavoriteForumPageEntity.FavoriteForumBean> favorites;
    /**
     * Off by default, so check boxes stay hidden until edit mode is turned on.
     */
    private boolean selectable = false;

    public CommunityFavoriteAdapter(Context context, List<QueryFavoriteForumPageEntity.FavoriteForumBean> favorites) {
        this.inflater = LayoutInflater.from(context);
        this.favorites = favorites;
    }

    /**
     * Replaces the list and redraws it. The current edit mode is kept.
     */
    public void setData(List<QueryFavoriteForumPageEntity.FavoriteForumBean> favorites) {
        this.favorites = favorites;
        notifyDataSetChanged();
    }

    /**
     * 编辑状态：显示勾选框
     */
    public void setSelectable(boolean selectable) {
        // Redraws every row so that all check boxes appear or disappear together.
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return favorites != null ? favorites.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return favorites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout params in the XML are dropped and the
            // ListView supplies its own.
            convertView = inflater.inflate(R.layout.item_communityhome, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the tag, so reused rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QueryFavoriteForumPageEntity.FavoriteForumBean favorite = favorites.get(position);
        // Title and content go through HtmlUtils.decode before display. Name, reply count and time
        // are shown as they come.
        holder.tvTitle.setText(HtmlUtils.decode(favorite.getTitle()));
        holder.tvContent.setText(HtmlUtils.decode(favorite.getContent()));
        holder.tvName.setText(favorite.getUserName());
        holder.tvReply.setText(favorite.getReplyNum());
        holder.tvTime.setText(favorite.getTime3());
        // Both values are set on every bind, because a recycled row may come from the other mode
        // or carry another row's checked state.
        holder.checkbox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.checkbox.setChecked(favorite.isChecked());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvName;
        TextView tvReply;
        TextView tvTime;
        AppCompatCheckBox checkbox;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvReply = (TextView) view.findViewById(R.id.tv_reply);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            checkbox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        }
    }
}
