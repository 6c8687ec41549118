/*
 * Backs a list of lottery history rows, each showing an activity name and a deducted score, with a
 * sticky header over each run of rows sharing a createTime. computeSectionPositions records where
 * each run starts, and computeSectionTitles reads the createTime at those starts. The
 * SectionIndexer methods translate between section numbers and row positions through those two
 * arrays. Header ids come from parsing createTime, with the literal 今天 mapped to -1.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.GetLotteryHistoryEntity;
import com.milalin.android.steelpad.ui.view.floatview.StickyHeaderAdapter;
import com.milalin.android.steelpad.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of lottery history rows grouped into sections by equal createTime. Section starts and
 * titles are worked out in the constructor and again whenever the rows are replaced.
 */
public class LotteryHistoryAdapter extends BaseAdapter implements SectionIndexer,
    StickyHeaderAdapter {

  /**
   * Package-private and read directly by every row and header method. When null or empty, both
   * section arrays stay null.
   */
  List<GetLotteryHistoryEntity.LotteryHistoryBean> items;
  /*每个分组的时间*/
  private String[] sectionTitles;
  /*每个分组的起始位置*/
  private int[] sectionPositions;
  private final Context context;
  private LayoutInflater inflater;

  /**
   * A null or empty list skips the section work, because computeSectionPositions reads
   * items.get(0).
   */
  public LotteryHistoryAdapter(Context context, List<GetLotteryHistoryEntity.LotteryHistoryBean> items) {
    this.context = context;
    inflater = LayoutInflater.from(this.context);
    this.items = items;
    if (items != null && items.size() > 0) {
      sectionPositions = computeSectionPositions();
      sectionTitles = computeSectionTitles();
    }
  }

  /**
   * The rows are replaced and the section arrays are rebuilt to describe the new list.
   */
  public void setItems(List<GetLotteryHistoryEntity.LotteryHistoryBean> items) {
    this.items = items;
    if (items != null && items.size() > 0) {
      // Positions must be computed first, because computeSectionTitles indexes items through
      // sectionPositions.
      sectionPositions = computeSectionPositions();
      sectionTitles = computeSectionTitles();
    } else {
      sectionPositions = null;
      sectionTitles = null;
    }
    notifyDataSetChanged();
  }

  @Override public Object[] getSections() {
    return sectionTitles;
  }

  /**
   * Scans once and opens a new section wherever createTime differs from the current section's
   * value. Times A, A, B, B, B, A give starts 0, 2, 5; the last A starts a new section because
   * only neighbours are compared. TextUtils.equals treats two null times as equal.
   */
  private int[] computeSectionPositions() {
    ArrayList<Integer> sections = new ArrayList<Integer>();
    String letter = items.get(0).getCreateTime();
    sections.add(0);// 第一个分组从0开始

    for (int i = 1; i < items.size(); i++) {// 从第二项开始比较时间
      if (!TextUtils.equals(items.get(i).getCreateTime(), letter)) {
        letter = items.get(i).getCreateTime();
        sections.add(i);
      }
    }

    // ArrayList<Integer>转为int[]
    int[] sectionPositions = new int[sections.size()];
    for (int i = 0; i < sections.size(); i++) {
      sectionPositions[i] = sections.get(i);
    }

    return sectionPositions;
  }

  /**
   * Takes the createTime of each section's first row. For the starts 0, 2, 5 above, that gives A,
   * B, A, so titles can repeat.
   */
  private String[] computeSectionTitles() {
    String[] sectionLetters = new String[sectionPositions.length];

    for (int i = 0; i < sectionPositions.length; i++) {
      sectionLetters[i] = items.get(sectionPositions[i]).getCreateTime();
    }

    return sectionLetters;
  }

  /**
   * Returns 0 when there are no sections and otherwise clamps the section number into range. With
   * starts 0, 2, 5, section 9 gives 5 and section -1 gives 0.
   */
  @Override public int getPositionForSection(int section) {
    if (sectionPositions == null || sectionPositions.length == 0) return 0;

    if (section >= sectionPositions.length) {
      section = sectionPositions.length - 1;
    } else if (section < 0) {
      section = 0;
    }
    return sectionPositions[section];
  }

  /**
   * Finds the first start greater than position and returns the section before it. With starts 0,
   * 2, 5, position 3 stops at index 2 and returns 1, position 7 passes every start and returns 2,
   * and a negative position returns -1.
   */
  @Override public int getSectionForPosition(int position) {
    for (int i = 0; i < sectionPositions.length; i++) {
      if (position < sectionPositions[i]) {
        return i - 1;
      }
    }
    return sectionPositions.length - 1;
  }

  @Override public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override public Object getItem(int position) {
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * Rows with the same createTime text parse to the same value and so share a header; 今天 is not
   * parsed and gets -1.
   */
  @Override public long getHeaderId(int position) {
    String time = items.get(position).getCreateTime();

    return time.equals("今天") ? -1 : DateUtils.parse(time, "yyyy-MM-dd").getTime();
  }

  /**
   * Reuses convertView when one is passed in, taking its holder from the tag set when the view was
   * inflated.
   */
  @Override public View getHeaderView(int position, View convertView, ViewGroup parent) {
    HeaderViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.points_header_layout, parent, false);
      holder = new HeaderViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (HeaderViewHolder) convertView.getTag();
    }

    holder.tvTitle.setText(items.get(position).getCreateTime());
    return convertView;
  }

  /**
   * Uses the same tag-based reuse as getHeaderView. A useScore of 30 is shown as -30.
   */
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.points_item_layout, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.tvName.setText(items.get(position).getActivityName());
    holder.tvPoints.setText("-" + items.get(position).getUseScore());

    return convertView;
  }

  class ViewHolder {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_points) TextView tvPoints;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  class HeaderViewHolder {
    @BindView(R.id.tv_title) TextView tvTitle;

    HeaderViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
