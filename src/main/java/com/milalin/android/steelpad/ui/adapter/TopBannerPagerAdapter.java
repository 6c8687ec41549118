/*
 * Feeds a looping banner pager with one fragment per top advertisement. The fragment list given to
 * the constructor only sets the page count; getItem builds a new banner fragment from the ad
 * picture at the mapped position, or with an empty picture when no main entity was supplied.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.milalin.android.steelpad.bean.MainEntity;
import com.milalin.android.steelpad.ui.fragment.MainTopBannerFragment;
import com.milalin.android.steelpad.ui.view.imbryk.viewPager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

public class TopBannerPagerAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private MainEntity mainEntity;

	public TopBannerPagerAdapter(FragmentManager fm, List<Fragment> fragments,
			MainEntity mainEntity) {
		super(fm);
		this.fragments = fragments;
		this.mainEntity = mainEntity;
	}

	@Override
	public Fragment getItem(int position) {
		// The entity's top ad list must hold at least getCount entries for this index.
		position = LoopViewPager.toRealPosition(position,getCount());
		return mainEntity != null ? MainTopBannerFragment
				.newInstance(mainEntity.getTopAdvs().get(position).getPic())
				: MainTopBannerFragment.newInstance("");
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
