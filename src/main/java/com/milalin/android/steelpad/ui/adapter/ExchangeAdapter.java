/*
 * Lists points-exchange records in a ListView-style adapter, grouped by each record's createTime
 * string, serving both a SectionIndexer and a sticky-header source. A group is a run of equal
 * consecutive createTime values, so the list must arrive ordered by that value for each date to
 * form one group. buildSectionPositions must run before buildSectionTitles, which reads its
 * result, and both are rebuilt whenever the list is replaced. Rows show the gift name and the
 * score used, and a tap opens the exchange detail screen with the record's id.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetExchangeEntity;
import com.milalin.android.steelpad.ui.activity.PointsExchangeDetailsActivity;
import com.milalin.android.steelpad.ui.view.floatview.StickyHeaderAdapter;
import com.milalin.android.steelpad.utils.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExchangeAdapter extends BaseAdapter implements SectionIndexer, StickyHeaderAdapter {
    private final Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible and held as passed. A null or empty list gives zero rows and no sections.
     */
    List<GetExchangeEntity.ExchangeBean> exchangeList;

    public ExchangeAdapter(Context context, List<GetExchangeEntity.ExchangeBean> exchangeList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.exchangeList = exchangeList;
        // Sections are built here and rebuilt in setExchangeList; an empty or null list leaves
        // them null.
        if (exchangeList != null && exchangeList.size() > 0) {
            this.sectionPositions = buildSectionPositions();
            this.sectionTitles = buildSectionTitles();
        }
    }

    /**
     * Swaps the list, rebuilds section positions and titles, and redraws.
     */
    public void setExchangeList(List<GetExchangeEntity.ExchangeBean> exchangeList) {
        this.exchangeList = exchangeList;
        if (exchangeList != null && exchangeList.size() > 0) {
            // Order matters: the titles are read through sectionPositions, so positions must be
            // assigned first.
            this.sectionPositions = buildSectionPositions();
            this.sectionTitles = buildSectionTitles();
        } else {
            // Clearing both arrays stops getSections and the index lookups from using data from
            // the previous list.
            this.sectionPositions = null;
            this.sectionTitles = null;
        }
        notifyDataSetChanged();
    }

    /**
     * 构建分组索引的位置
     *
     * @return
     */
    private int[] buildSectionPositions() {
        // Walks the list once, recording each index where createTime differs from the previous
        // record's. For example, times A,A,B,B,B,C give [0,2,5]. Index 0 is read first, so the
        // list must be non-empty.
        ArrayList<Integer> sectionPositionList = new ArrayList<>();
        String tempTitle = exchangeList.get(0).getCreateTime();
        sectionPositionList.add(0);
        for (int i = 1; i < exchangeList.size(); i++) {
            // The record has the same createTime as the running group, so there is nothing to
            // record.
            if (TextUtils.equals(exchangeList.get(i).getCreateTime(), tempTitle)) {

            } else {
                tempTitle = exchangeList.get(i).getCreateTime();
                sectionPositionList.add(i);
            }
        }

        int[] sectionPositions = new int[sectionPositionList.size()];
        for (int i = 0; i < sectionPositionList.size(); i++) {
            sectionPositions[i] = sectionPositionList.get(i);
        }
        return sectionPositions;
    }

    /**
     * 构建分组的标题
     *
     * @return
     */
    private String[] buildSectionTitles() {
        // Produces one title per section, taken from the first record of that section. With
        // positions [0,2,5] over A,A,B,B,B,C this yields A,B,C.
        String[] sectionTitles = new String[sectionPositions.length];
        for (int i = 0; i < sectionPositions.length; i++) {
            sectionTitles[i] = exchangeList.get(sectionPositions[i]).getCreateTime();
        }
        return sectionTitles;
    }

    private int[] sectionPositions;
    private String[] sectionTitles;

    @Override
    public Object[] getSections() {
        // Null when the current list is null or empty.
        return sectionTitles;
    }

    @Override
    public int getPositionForSection(int section) {
        if (sectionPositions == null || sectionPositions.length == 0) {
            return 0;
        }

        // Out-of-range section indexes are clamped. With three sections, a request for 7 returns
        // the start of section 2, and a request for -4 returns 0.
        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionPositions == null) {
            return 0;
        }
        // Finds the first section that starts after the given position and returns the one before
        // it. With [0,2,5], position 3 stops at 5 and gives 1; position 6 passes every start and
        // gives 2.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }


    @Override
    public int getCount() {
        return exchangeList != null ? exchangeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return exchangeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they do not follow a record when the list changes.
        return position;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with the same header id share a sticky header. The "今天" label maps to -1, a
        // yyyy-MM-dd value maps to its epoch milliseconds, and a value that fails to parse also
        // maps to -1.
        String date = exchangeList.get(position).getCreateTime();
        if (date.equals("今天")) return -1;
        Date d = DateUtils.parse(date, "yyyy-MM-dd");
        return d != null ? d.getTime() : -1;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            // Header views are recycled through the view tag, the same pattern getView uses for
            // rows.
            convertView = inflater.inflate(R.layout.points_header_layout, null);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(exchangeList.get(position).getCreateTime());
        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.points_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(exchangeList.get(position).getGiftName());
        // Shows the use score with a leading minus sign; a score of 50 is displayed as -50.
        holder.tvPoints.setText("-" + exchangeList.get(position).getUseScore());

        // A fresh listener is attached on every bind, so a recycled row opens the record at its
        // current position, captured through the final parameter.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit tracing calls bracket the whole click handler.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Intent intent = new Intent(context, PointsExchangeDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the record's id under the key "id".
                bundle.putString("id", exchangeList.get(position).getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }

    /**
     * Row holder stored in the row view's tag. ButterKnife.bind fills its fields from that view.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_points)
        TextView tvPoints;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
