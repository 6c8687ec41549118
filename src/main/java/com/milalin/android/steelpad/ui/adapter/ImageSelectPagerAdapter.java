/*
 * A pager over local media items with one fragment per item, each built from the item's file path
 * and shown without page titles. The page count follows medias.size(), so the pager only asks
 * getItem for positions inside the list.
 */
package com.milalin.android.steelpad.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.milalin.android.steelpad.ui.fragment.ImageselectFragemgt;
import com.milalin.android.steelpad.ui.view.imageselect.model.LocalMedia;

import java.util.List;

public class ImageSelectPagerAdapter extends FragmentPagerAdapter {

	private Context context;

	private List<LocalMedia> medias;

	public ImageSelectPagerAdapter(Context context, FragmentManager fm, List<LocalMedia> l) {
		super(fm); // 将fragment管理器传递给基类
		this.context = context;
		medias = l;
	}

	// 返回对应页的fragment
	@Override
	public Fragment getItem(int position) {

		return ImageselectFragemgt.newInstance(
				medias.get(position).getPath());
	}

	// 页数
	@Override
	public int getCount() {

		return medias.size();
	}

	// 页标题，此处不显示
	@Override
	public CharSequence getPageTitle(int position) {
		// Returning null means the pager shows no label for any page.
		return null;

	}

}
