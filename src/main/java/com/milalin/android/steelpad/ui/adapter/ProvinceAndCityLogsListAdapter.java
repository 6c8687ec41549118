/*
 * Lists city log entries as single text labels. The source string fixed at construction chooses
 * the label rule. For "gq_fragment", the label is the name of the entry's first city, or the
 * entry's own name when that is empty. For any other source, it is the entry name with everything
 * up to the first "·" removed. updateData swaps only the list.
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
import com.milalin.android.steelpad.bean.CityLogsEntity;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class ProvinceAndCityLogsListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<CityLogsEntity> logs = null;
    private String source;

    public ProvinceAndCityLogsListAdapter(Context context, List<CityLogsEntity> logs, String source) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.logs = logs;
        // source must be non-null, because getView calls equals on it.
        this.source = source;
    }

    public void updateData(List<CityLogsEntity> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return logs != null ? logs.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getLog(i);
    }

    public CityLogsEntity getLog(int index) {
        // Throws for an index outside the list, or when logs is null.
        return logs.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_logslist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (source.equals("gq_fragment")){
            // In this mode each entry needs at least one city, and only the first one is read.
            if (StringUtils.isEmpty(logs.get(position).getCity().get(0).getName())){
                viewHolder.tvLog.setText(logs.get(position).getName());
            } else {
                viewHolder.tvLog.setText(logs.get(position).getCity().get(0).getName());
            }
        }else {
            String text = logs.get(position).getName();
            // With no "·", indexOf gives -1, so the substring starts at 0 and the whole name
            // stays. Example: a name "A·B" becomes "B".
            text = text.substring(text.indexOf("·") + 1, text.length());
            viewHolder.tvLog.setText(text);
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_breed)
        TextView tvLog;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
