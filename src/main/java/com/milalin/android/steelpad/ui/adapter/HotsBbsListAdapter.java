/*
 * Lists QueryHotBbsThreadPageEntity.HotBbsThreadsEntity items as item_hotnote rows, one TextView
 * each, and reuses rows through a ViewHolder kept in the tag. The TextView shows the result of
 * HtmlUtils.decode, not the stored title string. setThreads replaces the list and notifies
 * observers.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.QueryHotBbsThreadPageEntity;
import com.milalin.android.steelpad.utils.HtmlUtils;

import java.util.List;

/**
 * 热门论坛帖子列表adapter
 */
public class HotsBbsListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * getCount tolerates null and then reports no rows.
     */
    private List<QueryHotBbsThreadPageEntity.HotBbsThreadsEntity> threads;

    @Override
    public Object getItem(int position) {
        return getThread(position);
    }

    public HotsBbsListAdapter(Context context, List<QueryHotBbsThreadPageEntity.HotBbsThreadsEntity> threads) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.threads = threads;
    }

    public void setThreads(List<QueryHotBbsThreadPageEntity.HotBbsThreadsEntity> threads) {
        this.threads = threads;
        // Without this notification the list would keep its old row count and content.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return threads != null ? threads.size() : 0;
    }

    public QueryHotBbsThreadPageEntity.HotBbsThreadsEntity getThread(int position) {
        return threads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_hotnote, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Reads threads directly rather than through getThread. The decoded title replaces
        // whatever text a recycled row held.
        holder.tvHottitle.setText(HtmlUtils.decode(threads.get(position).getTitle()));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_hottitle)
        TextView tvHottitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
