/*
 * Shows a list of ArticlesEntity headlines as item_hotnews rows, reusing recycled rows through a
 * ViewHolder kept in the tag. Each row displays the article title and a divider line, whose
 * visibility depends on whether the row is the last one.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;

import java.util.List;

/**
 * 头条资讯adapter
 */
public class HotNewsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * May be null; getCount then yields 0.
	 */
	private List<ArticlesEntity> articles;

	@Override
	public Object getItem(int i) {
		return getArticle(i);
	}

	public HotNewsAdapter(Context context, List<ArticlesEntity> articles) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.articles = articles;
	}

	public void setArticles(List<ArticlesEntity> articles) {
		this.articles = articles;
		// Notifies observers so the list re-binds its rows with the new data.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return articles != null ? articles.size() : 0;
	}

	public ArticlesEntity getArticle(int i) {
		return articles.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_hotnews, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvTitle.setText(getArticle(position).getTitle());

		/*
		* 将最底部分割线去除
		* */
		if (position==getCount()-1){
			// The last row is position getCount()-1, for example 4 for five articles. The else
			// branch restores the line because a recycled last-row view can come back at a middle
			// position.
			holder.vLine.setVisibility(View.GONE);
		}else
			holder.vLine.setVisibility(View.VISIBLE);

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.v_line)
		View vLine;
		@BindView(R.id.tv_title)
		TextView tvTitle;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
