/*
 * Shows a list of forum threads. Each row holds the decoded title and content, the author, replies
 * and time, plus a checkbox that appears only in edit mode. Rows are inflated from
 * item_communityhome and recycled through a ViewHolder kept in the row's tag. setThreads and
 * setEditMode change adapter state and then call notifyDataSetChanged, so every visible row is
 * rebound with the new list or the new checkbox visibility.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BbsThreadsEntity;
import com.milalin.android.steelpad.utils.HtmlUtils;

import java.util.List;

public class CommunityMyForumAdapter  extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null, in which case getCount reports no rows.
     */
    private List<BbsThreadsEntity> threads;

    @Override
    public Object getItem(int position) {
        return getThread(position);
    }

    public CommunityMyForumAdapter(Context context, List<BbsThreadsEntity> threads) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.threads = threads;
    }

    /**
     * One flag shared by all rows. Changing it redraws the whole list instead of touching single
     * rows.
     */
    private boolean editMode = false;

    public void setThreads(List<BbsThreadsEntity> threads) {
        this.threads = threads;
        this.notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return threads != null ? threads.size() : 0;
    }

    public BbsThreadsEntity getThread(int position) {
        return threads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_communityhome, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Title and content pass through HtmlUtils.decode before display. Name, replies and time
        // are set exactly as the entity returns them.
        holder.tvTitle.setText( HtmlUtils.decode(getThread(position).getTitle()));
        holder.tvContent.setText(HtmlUtils.decode(getThread(position).getContent()));
        holder.tvName.setText( getThread(position).getUserName());
        holder.tvReply.setText( getThread(position).getReplies());
        holder.tvTime.setText( getThread(position).getTime3());

        // Visibility is set in both branches because a recycled row may come from the other mode.
        if (editMode) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }
        // The checked state is read from the thread entity, not from the view. A recycled checkbox
        // therefore shows the state of the thread now at this position, so a selection survives
        // scrolling only if it is stored through the entity's checked flag.
        holder.checkbox.setChecked(getThread(position).isChecked());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
