/*
 * Feeds a RecyclerView list of articles, with a sticky date header per group. Item rows show time
 * and title plus a divider that is hidden at a group's end. Header rows split the date into a
 * month part and a day part. The divider test compares each article only with the next one, so a
 * group end is wherever neighbouring dates differ.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.utils.DateUtils;
import com.recyclerview.decoration.StickyRecyclerHeadersAdapter;

import java.util.Date;
import java.util.List;

/**
 * Items are grouped under date headers; each header comes from onCreateHeaderViewHolder/onBindHeaderViewHolder and its group key from getHeaderId, all
 * keyed on getDate1 of the item at that position.
 */
public class LiveListAdapter extends RecyclerView.Adapter implements
    StickyRecyclerHeadersAdapter {

  /**
   * Read by position in every bind method and in getHeaderId. When it is null, getItemCount
   * reports 0.
   */
  private List<ArticlesEntity> articles;
  private Context context;
  private LayoutInflater inflater;

  public LiveListAdapter(Context context, List<ArticlesEntity> articles) {
    this.articles = articles;
    this.context = context;
    inflater = LayoutInflater.from(this.context);

    // Ids are the positions themselves (see getItemId), so an id follows the slot rather than the
    // article.
    setHasStableIds(true);
  }

  /**
   * Keeps the caller's list reference and redraws every row; null empties the list.
   */
  public void setArticles(List<ArticlesEntity> articles) {
    this.articles = articles;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return articles != null ? articles.size() : 0;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_live_child, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((ViewHolder) holder, position);
  }

  public void bindItem(ViewHolder holder, int position) {
    holder.tvHour.setText(articles.get(position).getTime());
    holder.tvTitle.setText(articles.get(position).getTitle());

    // 最后一项或与下一项日期不同时隐藏分隔线
    int size = getItemCount();
    // The last-position check comes first so position + 1 is never read past the end. With dates
    // A, A, B: position 0 sees A next and shows the divider, position 1 sees B and hides it, and
    // position 2 is last and hides it.
    if (size > 0 && (position == size - 1 || !articles.get(position)
        .getDate1()
        .equals(articles.get(position + 1).getDate1()))) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
  }

  @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    return createHeaderHolder(parent);
  }

  public HeaderViewHolder createHeaderHolder(ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_live_parent, parent, false);
    return new HeaderViewHolder(view);
  }

  @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHeader((HeaderViewHolder) holder, position);
  }

  /**
   * For a date shaped Y年M月D日, split gives Y年M and D日; tvYears re-adds the 月 that split removed. A
   * date with no 月 followed by text leaves no time[1].
   */
  public void bindHeader(HeaderViewHolder holder, int position) {
    String[] time = articles.get(position).getDate1().split("月");
    holder.tvYears.setText(time[0] + "月");
    holder.tvDay.setText(time[1]);
  }

  /**
   * Articles whose getDate1 parses to the same instant share a header id, and all those for which
   * DateUtils.parse returns null share -1.
   */
  @Override public long getHeaderId(int position) {
    Date date =
        DateUtils.parse(articles.get(position).getDate1(), "yyyy年MM月dd日");
    return date != null ? date.getTime() : -1;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_hour) TextView tvHour;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.divider) View divider;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Header row holder, filled the same way through LiveListAdapter$HeaderViewHolder_ViewBinding.
   */
  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_day) TextView tvDay;
    @BindView(R.id.tv_years) TextView tvYears;

    HeaderViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
