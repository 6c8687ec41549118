/*
 * A list adapter that shows hot search titles, one row per entry. It reuses row views through a
 * holder stored in each view's tag. setItems swaps in a whole new list and asks the list view to
 * redraw.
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
import com.milalin.android.steelpad.bean.HotEntity;

import java.util.List;

public class HotSearchAdapter2 extends BaseAdapter {
	List<HotEntity.HotTitleBean> items;
	Context context;

	public HotSearchAdapter2(List<HotEntity.HotTitleBean> items, Context context) {
		this.items = items;
		this.context = context;
		// The inflater field is declared further down in the class. It is set here once so that
		// getView can reuse it for every row.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// This needs a non-null list, so the constructor and setItems must never be given null.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift whenever the list contents change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotSearchViewHolder vh = null;
		// A new row is inflated once and its child views are cached in a holder set as the tag.
		// Recycled rows read that holder back and skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_hotsearch, null);
			vh = new HotSearchViewHolder();
			vh.title = (TextView) convertView.findViewById(R.id.text);
			vh.icon = (ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(vh);
		} else {
			vh = (HotSearchViewHolder) convertView.getTag();
		}

		// Only the title text is bound for each row.
		vh.title.setText(items.get(position).getTitle());
		return convertView;
	}

	class HotSearchViewHolder {
		TextView title;
		ImageView icon;
	}

	LayoutInflater inflater;

	public void setItems(List<HotEntity.HotTitleBean> newItems) {
		this.items = newItems;
		// This replaces the list reference itself. notifyDataSetChanged then makes the list view
		// call getCount and getView again.
		notifyDataSetChanged();
	}
}
