/*
 * Holds a replaceable list of ArticlesEntity for a list view and answers count, item and id
 * queries from it; getItem delegates to the typed getArticle.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.milalin.android.steelpad.bean.ArticlesEntity;

import java.util.List;

public class ArticlesBaseAdapter extends BaseAdapter {

  public Context context;
  private LayoutInflater inflater;
  private List<ArticlesEntity> articles;

  @Override
  public Object getItem(int position) {
    return getArticle(position);
  }

  public ArticlesBaseAdapter(Context context, List<ArticlesEntity> articles) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.articles = articles;
  }

  /**
   * Replacing the list notifies observers, so the attached view asks again for the count and the
   * rows.
   */
  public void setArticles(List<ArticlesEntity> articles) {
    this.articles = articles;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    // A null list reports zero rows, so the view shows nothing instead of failing; getArticle has
    // no such guard and expects a valid position.
    return articles != null ? articles.size() : 0;
  }

  public ArticlesEntity getArticle(int position) {
    return articles.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return null;
  }



}
