/*
 * Lists a user's rights in one of two modes, fixed once in the constructor: validState "1" shows
 * the valid-rights list, and any other value shows the invalid-rights list. getCount, getItem and
 * getView all branch on the same test, so they always read the same list. validState must not be
 * null, because each test calls equals on it.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.UserRightsEntity;

import java.util.List;

/**
 * 功能:权益列表适配器
 */
public class RightsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only one of the two lists is read for a given validState, so the other may be null.
     */
    private List<UserRightsEntity.ValidRights> validRights;
    private List<UserRightsEntity.InvalidRights> invalidRights;
    private LayoutInflater inflater;
    private String validState;

    public RightsAdapter(Context context, List<UserRightsEntity.ValidRights> validRights, List<UserRightsEntity.InvalidRights> invalidRights, String validState) {
        this.validState=validState;
        this.context = context;
        this.validRights =validRights;
        this.invalidRights =invalidRights;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (validState.equals("1")){
            return validRights !=null?validRights.size():0;
        }else {
            return invalidRights!=null?invalidRights.size():0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Indexes the chosen list directly, so unlike getCount it does not tolerate a null list.
        return validState.equals("1")?validRights.get(position):invalidRights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_userright, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the same six properties: name, time text and colour, and button
        // background, colour and text. A recycled row is therefore fully restyled on every bind.
        if (validState.equals("1")){//有效
            holder.tvName.setText(validRights.get(position).getBusinessTypeName());
            holder.tvTime.setText(validRights.get(position).getExpireTime());
            // Colours are parsed from ARGB hex strings on every bind.
            holder.tvTime.setTextColor(Color.parseColor("#FF4F97EF"));
            holder.tvRight.setBackgroundResource(R.drawable.valright);
            holder.tvRight.setTextColor(Color.parseColor("#FFFFFFFF"));
            // Valid rights get a renewal button. The invalid branch below uses an open button with
            // lighter time text.
            holder.tvRight.setText("续费");

        }else {
            holder.tvName.setText(invalidRights.get(position).getBusinessTypeName());
            holder.tvTime.setText(invalidRights.get(position).getExpireTime());
            holder.tvTime.setTextColor(Color.parseColor("#FFBBBBBB"));
            holder.tvRight.setBackgroundResource(R.drawable.invalright);
            holder.tvRight.setTextColor(Color.parseColor("#FF65B0E9"));
            holder.tvRight.setText("开通");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_right)
        TextView tvRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
