/*
 * Lists breed log records by name for a list widget, reusing rows through a ViewHolder stored in
 * each row's tag. The records list is held by reference: setLogs swaps it and redraws, and getItem
 * and getLog both read it by position.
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
import com.milalin.android.steelpad.bean.BreedLogsBean;

import java.util.List;

public class BreedLogsListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<BreedLogsBean> logs;

    @Override
    public Object getItem(int i) {
        // Returns the same record as getLog, so the widget's item API and this adapter's own
        // accessor give one object per position.
        return getLog(i);
    }

    public BreedLogsListAdapter(Context context, List<BreedLogsBean> logs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.logs = logs;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, which keeps the widget from calling getView before setLogs
        // supplies data.
        return logs != null ? logs.size() : 0;
    }

    /**
     * 获取指定位置的记录
     */
    public BreedLogsBean getLog(int position) {
        // Throws as List.get does for a position outside 0 to size-1, and throws a
        // NullPointerException while no list is set.
        return logs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_logslist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        holder.tvLog.setText(logs.get(position).getName());

        return convertView;
    }

    public void setLogs(List<BreedLogsBean> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_breed)
        TextView tvLog;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
