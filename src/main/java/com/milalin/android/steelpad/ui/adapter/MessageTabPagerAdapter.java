/*
 * Supplies the pages and tab headers of a two-tab message screen. getCount and getPageTitle both
 * read the title array, so its length fixes the page count. getItem picks a fragment for each
 * position, and createTabView builds a custom header from the same titles.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.MessageLeftFragment;
import com.milalin.android.steelpad.ui.fragment.MessageRightFragment;

public class MessageTabPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	private String[] tabTitles = { "我的短信", "短信定制" };

	public MessageTabPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// Position 0 gets the left fragment; any other position, here only 1, gets a new right
		// fragment.
		if (position == 0) {
			fragment = MessageLeftFragment.loadDataOnce();
		} else {
			fragment = MessageRightFragment.newInstance();
		}

		return fragment;
	}

	@Override
	public int getCount() {
		return tabTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return tabTitles[position];
	}

	public View createTabView(int position) {
		View tabView = LayoutInflater.from(context).inflate(
				R.layout.layout_tab, null);
		TextView text = (TextView) tabView.findViewById(R.id.tv_tab);
		text.setText(getPageTitle(position));
		// Only the first tab's text is colored red here; the other tab keeps the layout's color.
		if (position == 0) {
			text.setTextColor(context.getResources().getColor(R.color.bg_red));
		}
		return tabView;
	}

}
