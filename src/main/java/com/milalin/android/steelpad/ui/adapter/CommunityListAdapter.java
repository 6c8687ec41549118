/*
 * Thread list for the community home and the search results. It shares item_communityhome with the
 * personal lists, but its check box is always hidden. setThreads swaps the list and redraws it,
 * and a null list shows no rows.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsThreadsEntity;
import com.milalin.android.steelpad.utils.HtmlUtils;

import java.util.List;

/**
 * 社区帖子列表(社区首页、帖子搜索结果)
 */
public class CommunityListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<BbsThreadsEntity> threads;

    public CommunityListAdapter(Context context, List<BbsThreadsEntity> threads) {
        this.inflater = LayoutInflater.from(context);
        this.threads = threads;
    }

    public void setThreads(List<BbsThreadsEntity> threads) {
        this.threads = threads;
        // Replaces the whole list and redraws it. Scroll position is left to the ListView.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return threads != null ? threads.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return threads.get(position);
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
        BbsThreadsEntity thread = threads.get(position);
        // Title and content go through HtmlUtils.decode. Author, reply count and time are set as
        // they come.
        holder.tvTitle.setText(HtmlUtils.decode(thread.getTitle()));
        holder.tvContent.setText(HtmlUtils.decode(thread.getContent()));
        holder.tvName.setText(thread.getUserName());
        holder.tvReply.setText(thread.getReplies());
        holder.tvTime.setText(thread.getTime3());
        // This list has no edit mode. The check box is still hidden on every bind, so the row
        // never shows it.
        holder.checkbox.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvName;
        TextView tvReply;
        TextView tvTime;
        /**
         * Typed as a plain View because only its visibility is changed here.
         */
        View checkbox;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvReply = (TextView) view.findViewById(R.id.tv_reply);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            checkbox = view.findViewById(R.id.checkbox);
        }
    }
}
