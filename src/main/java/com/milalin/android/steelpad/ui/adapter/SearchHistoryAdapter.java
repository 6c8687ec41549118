/*
 * A list adapter over a plain array of past search terms that shows one text row per entry. Rows
 * are reused through a holder kept in the view tag, and setItems replaces the array and refreshes
 * the list.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milalin.android.steelpad.R;

public class SearchHistoryAdapter extends BaseAdapter {
	String[] items;
	Context context;

	public SearchHistoryAdapter(String[] items, Context context) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The array must be non-null, and an empty array shows no rows.
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHistoryViewHolder vh = null;
		// Each new row is inflated once and its title view is cached in the holder. Recycled rows
		// get the cached holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lishi, null);
			vh = new SearchHistoryViewHolder();
			vh.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(vh);
		} else {
			vh = (SearchHistoryViewHolder) convertView.getTag();
		}

		vh.title.setText(items[position]);
		return convertView;
	}

	class SearchHistoryViewHolder {
		TextView title;
	}

	LayoutInflater inflater;

	public void setItems(String[] newItems) {
		this.items = newItems;
		// This makes the list view read the new array's length and rebind its visible rows.
		notifyDataSetChanged();
	}
}
