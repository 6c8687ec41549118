/*
 * Fills a list of MembersEntity members in item_yellow rows, showing name, industries, company
 * type and address. It toggles two badge images from each member's isGxt and linkUrl values. Rows
 * reuse a ViewHolder kept in the view tag. The FragmentManager from the constructor is used only
 * to show a YellowNoticeDialogFragment when the link badge is tapped, and setMembers swaps the
 * list and redraws.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.MembersEntity;
import com.milalin.android.steelpad.ui.fragment.dialog.YellowNoticeDialogFragment;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class YellowAdapter extends BaseAdapter {
    private Context context;
    private List<MembersEntity.MembersBean> members;
    private LayoutInflater inflater;
    private FragmentManager fragmentManager;
    // 构建 adapter 数据
    public YellowAdapter(Context context, List<MembersEntity.MembersBean> members,FragmentManager fragmentManager) {
        this.context = context;
        this.members = members;
        this.inflater = LayoutInflater.from(context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        // There is no null check here, so members must be non-null whenever the list asks for a
        // count, including after setMembers.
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
        // The four texts and both badge visibilities are reset on every bind, so a recycled row
        // does not keep them from an earlier member.
        holder.tvName.setText(members.get(position).getMemberName());
        holder.tvChanpin.setText(members.get(position).getMainIndustrys());
        holder.tvQiye.setText(members.get(position).getCompanyType());
        holder.tvDizhi.setText(members.get(position).getAddress());

        // Only the exact string "1" shows the badge; a null isGxt value hides it.
        if ("1".equals(members.get(position).getIsGxt())) {
            holder.imRenzheng.setVisibility(View.VISIBLE);
        } else {
            holder.imRenzheng.setVisibility(View.GONE);
        }

        // StringUtils.isEmpty decides here: an empty linkUrl hides the link badge with GONE, so
        // the badge takes no space in the row.
        if (StringUtils.isEmpty(members.get(position).getLinkUrl())) {
            holder.imZhuanshuzhuye.setVisibility(View.GONE);
        } else {
            holder.imZhuanshuzhuye.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on each bind. It does not read position, so
        // tapping the badge on any member opens the same dialog, built with "3".
        holder.imZhuanshuzhuye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit trace calls bracket the handler so the click is recorded as
                // one event.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Shown with an empty tag, which requires the FragmentManager given to the
                // constructor to be non-null when the badge is tapped.
                YellowNoticeDialogFragment.newInstance("3").show(fragmentManager, "");
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        return convertView;
    }

    /**
     * Stores the caller's list reference and notifies; later changes the caller makes to that list
     * appear on the next redraw.
     */
    public void setMembers(List<MembersEntity.MembersBean> members) {
        this.members = members;
        this.notifyDataSetChanged();
    }


}
