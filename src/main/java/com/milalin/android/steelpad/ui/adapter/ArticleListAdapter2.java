/*
 * Feeds a list view with article rows from a caller-supplied list of ArticlesEntity, and reuses
 * each inflated row through a view holder kept in the row's tag, so the child lookups run once per
 * row view. For each article, getView chooses whether the row shows a price container or a reply
 * count, and it colours the title by the article's top flag. setArticles swaps the backing list
 * and asks the list to redraw.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class ArticleListAdapter2 extends BaseAdapter {

  List<ArticlesEntity> articles;
  Context context;
  LayoutInflater inflater;

  /**
   * The list is kept by reference, not copied, and must not be null, because getCount calls size
   * on it directly.
   */
  public ArticleListAdapter2(List<ArticlesEntity> articles, Context context) {
    this.articles = articles;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  @Override public int getCount() {
    return articles.size();
  }

  @Override public Object getItem(int position) {
    return articles.get(position);
  }

  @Override public long getItemId(int position) {
    // The row id is simply the position, so ids are not stable across list changes.
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ArticleViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_articlelist, null);
      holder = new ArticleViewHolder();
      holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
      holder.readView = (TextView) convertView.findViewById(R.id.tv_read);
      holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
      holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
      holder.replyView = (TextView) convertView.findViewById(R.id.tv_reply);
      holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
      // The holder is stored as the view's tag so that a recycled convertView can hand its
      // looked-up children back in the else branch.
      convertView.setTag(holder);
    } else {
      holder = (ArticleViewHolder) convertView.getTag();
    }
    // A null or empty need-pay value and the value "0" take the same path: the reply count is
    // shown and the price's parent container is hidden. Any other value, such as "20", shows the
    // container with that text and hides the reply count. Every branch sets both visibilities
    // because a recycled row keeps the state of the article it showed before.
    if (StringUtils.isEmpty(articles.get(position).getNeedPay())) {
      holder.replyView.setVisibility(View.VISIBLE);
      ((View) holder.priceView.getParent()).setVisibility(View.GONE);
      holder.replyView.setText(articles.get(position).getComments());
    } else if (articles.get(position).getNeedPay().equals("0")) {
      holder.replyView.setVisibility(View.VISIBLE);
      ((View) holder.priceView.getParent()).setVisibility(View.GONE);
      holder.replyView.setText(articles.get(position).getComments());
    } else {
      ((View) holder.priceView.getParent()).setVisibility(View.VISIBLE);
      holder.priceView.setText(articles.get(position).getNeedPay());
      holder.replyView.setVisibility(View.GONE);
    }

    holder.readView.setText(articles.get(position).getPageViews());
    holder.timeView.setText(articles.get(position).getDate2());
    holder.titleView.setText(articles.get(position).getTitle());
    // getIsTop must not return null here; only the exact string "true" turns the title red, and
    // any other value gives the body colour. Both branches set the colour because rows are
    // recycled.
    if (articles.get(position).getIsTop().equals("true")) {
      holder.titleView.setTextColor(context.getResources().getColor(R.color.bg_red));
    } else {
      holder.titleView.setTextColor(context.getResources().getColor(R.color.font_text_body));
    }
    // The image is hidden on every row, whatever the article holds.
    holder.imageView.setVisibility(View.GONE);
    return convertView;
  }

  public void setArticles(List<ArticlesEntity> articles) {
    this.articles = articles;
    notifyDataSetChanged();
  }

  class ArticleViewHolder {
    TextView priceView;
    TextView readView;
    TextView timeView;
    TextView titleView;
    TextView replyView;
    ImageView imageView;
  }
}
