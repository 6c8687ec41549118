/*
 * Shows error options as rows of a check box and description, with each box's state read from the
 * option's ischose flag. The adapter only displays that state and never writes ischose back when a
 * box is tapped. A selection change must therefore be stored in the options and shown through
 * setErrorOptions or notifyDataSetChanged.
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
import com.milalin.android.steelpad.bean.MembersEntity;

import java.util.List;

public class YellowEeeorAdapter extends BaseAdapter {
    private List<MembersEntity.ErrorOptions> errorOptions;
    private Context context;
    private LayoutInflater inflater;

    public YellowEeeorAdapter(Context context, List<MembersEntity.ErrorOptions> errorOptions) {
        this.context = context;
        this.errorOptions = errorOptions;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // There is no null check, so errorOptions must be non-null whenever the list asks for a
        // count.
        return errorOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return errorOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder viewholder;
        // A null convertView gets a freshly inflated row with its holder stored as the tag;
        // otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_yellowerroe, null);
            viewholder = new Viewholder(convertView);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }

        // The description is set on every bind, so a recycled row shows the current option's text.
        viewholder.tv.setText(errorOptions.get(position).getDescription());
        // Both branches set the state explicitly. If only true were set, a recycled row from a
        // checked option would stay checked for an unchecked one.
        if(errorOptions.get(position).ischose()){
            viewholder.check.setChecked(true);
        }else{
            viewholder.check.setChecked(false);
        }
        return convertView;
    }
    static class Viewholder {
        @BindView(R.id.check)
        AppCompatCheckBox check;
        @BindView(R.id.tv)
        TextView tv;

        Viewholder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Swaps the list reference and redraws, so getCount and getView read the new options.
     */
    public void setErrorOptions(List<MembersEntity.ErrorOptions> errorOptions) {
        this.errorOptions = errorOptions;
        notifyDataSetChanged();
    }
}
