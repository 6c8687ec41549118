/*
 * Lists favorited FavoritesYellowEntity members in item_yellow rows, filling name, industries,
 * company type and address. It toggles three indicators per row: the recommendation label, the
 * link badge and the isGxt badge. Rows reuse a ViewHolder stored in the view tag, and setMembers
 * swaps the list and redraws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.FavoritesYellowEntity;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class YellowpageAdapter extends BaseAdapter{
    private Context context;
    private List<FavoritesYellowEntity.MembersBean> members;
    private LayoutInflater inflater;
    public YellowpageAdapter(Context context, List<FavoritesYellowEntity.MembersBean> members) {
        this.context = context;
        this.members = members;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // members must be non-null; there is no null guard before size().
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tuijina)
        TextView tvTuijina;
        @BindView(R.id.im_zhuanshuzhuye)
        ImageView imZhuanshuzhuye;
        @BindView(R.id.im_renzheng)
        ImageView imRenzheng;
        @BindView(R.id.ll_flag)
        LinearLayout llFlag;
        @BindView(R.id.tv_chanpin)
        TextView tvChanpin;
        @BindView(R.id.tv_qiye)
        TextView tvQiye;
        @BindView(R.id.tv_dizhi)
        TextView tvDizhi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // With no row to reuse, a new row is inflated and its holder is stored as the tag, which
        // the else branch casts back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_yellow, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.tvName.setText(members.get(position).getMemberName());
        holder.tvChanpin.setText(members.get(position).getMainIndustrys());
        holder.tvQiye.setText(members.get(position).getCompanyType());
        holder.tvDizhi.setText(members.get(position).getAddress());

        // getRecommend() must be non-null because equals is called on it. Only an exact "1" shows
        // tvTuijina; any other string hides it.
        if (members.get(position).getRecommend().equals("1")) {
            holder.tvTuijina.setVisibility(View.VISIBLE);
        } else {
            holder.tvTuijina.setVisibility(View.GONE);
        }
        // An empty linkUrl hides the link badge with GONE, so the badge takes no space in the row.
        if (StringUtils.isEmpty(members.get(position).getLinkUrl())) {
            holder.imZhuanshuzhuye.setVisibility(View.GONE);
        } else {
            holder.imZhuanshuzhuye.setVisibility(View.VISIBLE);
        }

        // getIsGxt() must likewise be non-null; only "1" shows the imRenzheng badge.
        if (members.get(position).getIsGxt().equals("1")) {
            holder.imRenzheng.setVisibility(View.VISIBLE);
        } else {
            holder.imRenzheng.setVisibility(View.GONE);
        }
        return convertView;
    }
    /**
     * Stores the given list reference and notifies, so the next layout pass reads the new members.
     */
    public void setMembers(List<FavoritesYellowEntity.MembersBean> members) {
        this.members = members;
        this.notifyDataSetChanged();
    }
}
