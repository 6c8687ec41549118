/*
 * Shows selectable breeds in a grid, each cell with a name, price text and a checkbox mirroring
 * the ValueBean's checked flag. Every checkbox change, including one made by the row click, posts
 * an EBSelectBreedEntity on the default EventBus and writes the new state back into the bean. That
 * event carries the adapter's selectMode, the position and the new state. toggleChecked and
 * setBreeds change the data from outside and refresh the grid.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.EBE.EBSelectBreedEntity;
import com.milalin.android.steelpad.bean.ValueBean;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectbuybreedGridListAdapter extends BaseAdapter {
    private Context context;
    private List<ValueBean> breeds;
    private LayoutInflater inflater;
    /**
     * Copied into every posted event, and replaced together with the list in setBreeds.
     */
    private int selectMode = 0;

    public SelectbuybreedGridListAdapter(Context context, List<ValueBean> breeds, int selectMode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.breeds = breeds;
        this.selectMode = selectMode;
    }

    public void setBreeds(List<ValueBean> breeds, int selectMode) {
        this.breeds = breeds;
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Flips the bean's flag and returns the new value; for example, a false flag becomes true and
     * true is returned. It posts no event, because the refresh rebinds each checkbox with its
     * listener detached.
     */
    public boolean toggleChecked(int position) {
        breeds.get(position).setChecked(!breeds.get(position).isChecked());
        notifyDataSetChanged();
        return breeds.get(position).isChecked();
    }

    @Override
    public int getCount() {
        return breeds != null ? breeds.size() : 0;
    }

    @Override
    public ValueBean getItem(int position) {
        return breeds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selectbuybreedgrid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(getItem(position).getName());
        // Business type 050601 shows a hint-coloured label instead of a price. Every other type
        // shows its price with a per-year suffix; for example, price 100 gives " ¥100/年".
        if (getItem(position).getBusinessTypeId().equals("050601")) {//建筑钢材
            holder.tvPrice.setText("不零售");
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.font_text_hint));
        } else {//其他品种
            holder.tvPrice.setText(" ¥" + getItem(position).getPrice()+"/年");
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.bg_red));
        }
        // a recycled view still carries the listener of its previous position
        holder.checkbox.setOnCheckedChangeListener(null);
        // Set while no listener is attached, so binding a row never posts an event or rewrites the
        // bean.
        holder.checkbox.setChecked(getItem(position).isChecked());
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is the final parameter of this getView call, so the event and the bean
                // update go to the item this cell was bound for.
                EventBus.getDefault().post(new EBSelectBreedEntity(selectMode, position, isChecked));
                getItem(position).setChecked(isChecked);
            }
        });

        //整体点击
        holder.lnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // For business type 050601 the row click can only uncheck. When the box is
                // unchecked, a notice is shown and the method returns early, calling the exit
                // trace first so that enter and exit stay paired.
                if (getItem(position).getBusinessTypeId().equals("050601")) {//建筑钢材
                    if (!holder.checkbox.isChecked()) {//建筑钢材当前为未选
                        ((BaseActivity) context).showNoticeDialog("建筑钢材不单独出售，购买建筑钢材请选择全品种！");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }
                // Toggling the box fires the listener above, which posts the event and updates the
                // bean.
                holder.checkbox.setChecked(!holder.checkbox.isChecked());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkbox;
        @BindView(R.id.ln_root)
        RelativeLayout lnRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
