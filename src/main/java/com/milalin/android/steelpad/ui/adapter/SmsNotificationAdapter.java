/*
 * Lists push messages in one of two row styles chosen by the status string given at construction.
 * Status "0" shows a compact block with title, date and content, and any other status shows a
 * block with title, date, read count and reply count. The message list can be replaced through
 * setMessages, which redraws, while status stays fixed for the adapter's lifetime. Rows are
 * recycled through a ButterKnife-bound holder kept in the view tag.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.QueryPushMessagesEntity;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class SmsNotificationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    private List<QueryPushMessagesEntity.PushMessages> messages;
    /**
     * Fixed at construction and compared with "0" on every getView call, so it must be non-null.
     */
    private String status;

    public SmsNotificationAdapter(Context context, List<QueryPushMessagesEntity.PushMessages> messages, String status) {
        this.context = context;
        this.messages = messages;
        this.status = status;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows; getItem reads the list directly, so it is only valid for
        // positions below this count.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notification, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets both blocks' visibility explicitly, so the row shows exactly one block
        // whatever the layout's defaults are.
        if (status.equals("0")) {
            holder.llOver.setVisibility(View.GONE);
            holder.llBottom.setVisibility(View.VISIBLE);
            holder.tvTitlename.setText(messages.get(position).getTitle());
            holder.tvTimetwo.setText(messages.get(position).getDate2());
            holder.tvContent.setText(messages.get(position).getContent());

        } else {
            holder.llOver.setVisibility(View.VISIBLE);
            holder.llBottom.setVisibility(View.GONE);
            // The read and reply areas appear only when the message has an article id; they are
            // set in both cases so a recycled row that showed them for one message hides them for
            // the next.
            if(StringUtils.isEmpty(messages.get(position).getArticleId())){
                holder.llRead.setVisibility(View.GONE);
                holder.llReply.setVisibility(View.GONE);
            }else {
                holder.llRead.setVisibility(View.VISIBLE);
                holder.llReply.setVisibility(View.VISIBLE);
            }
                holder.tvTitle.setText(messages.get(position).getTitle());
                holder.tvTime.setText(messages.get(position).getDate2());
                holder.tvReply.setText(messages.get(position).getComments());
                holder.tvRead.setText(messages.get(position).getPageViews());
        }
        return convertView;
    }

    /**
     * Replaces the list without touching status, then asks the list view to redraw.
     */
    public void setMessages(List<QueryPushMessagesEntity.PushMessages> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.ll_read)
        LinearLayout llRead;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_over)
        LinearLayout llOver;
        @BindView(R.id.tv_titlename)
        TextView tvTitlename;
        @BindView(R.id.tv_timetwo)
        TextView tvTimetwo;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
