/*
 * Lists the user's own replies, each with the title of its thread, in the shared
 * item_communityhome row. Every row shows the one nickname passed in and hides the reply count. A
 * check box is shown only while selectable is on. The check box mirrors each reply bean's
 * isChecked, and nothing here writes it back, so the list owner changes the beans and then
 * refreshes.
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
import com.milalin.android.steelpad.bean.BbsReplysEntity;
import com.milalin.android.steelpad.utils.HtmlUtils;

import java.util.List;

/**
 * 我的社区-回帖：我的回复及所在帖子的标题，编辑状态下每行显示勾选框
 */
public class CommunityBbsReplyAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<BbsReplysEntity> replys;
    /**
     * A single name is shown on every row; the beans carry no author of their own here.
     */
    private String nikeName;
    private boolean selectable = false;

    public CommunityBbsReplyAdapter(Context context, List<BbsReplysEntity> replys, String nikeName) {
        this.inflater = LayoutInflater.from(context);
        this.replys = replys;
        this.nikeName = nikeName;
    }

    /**
     * The list and the name are replaced together and redrawn in one pass.
     */
    public void setData(List<BbsReplysEntity> replys, String nikeName) {
        this.replys = replys;
        this.nikeName = nikeName;
        notifyDataSetChanged();
    }

    /**
     * 编辑状态：显示勾选框
     */
    public void setSelectable(boolean selectable) {
        // Redraws all rows so every check box shows or hides at once.
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replys != null ? replys.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return replys.get(position);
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
            // The holder is stored in the tag so that reused rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BbsReplysEntity reply = replys.get(position);
        holder.tvTitle.setText(HtmlUtils.decode(reply.getThreadTitle()));
        holder.tvContent.setText(HtmlUtils.decode(reply.getContent()));
        holder.tvName.setText(nikeName);
        // Reply rows have no reply count, so that field stays hidden.
        holder.tvReply.setVisibility(View.GONE);
        holder.tvTime.setText(reply.getTime3());
        // Visibility and checked state are set on every bind, because a recycled row may still
        // carry an earlier row's state.
        holder.checkbox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.checkbox.setChecked(reply.isChecked());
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
