/*
 * A pager of flash-news pages, one per channel. Each fragment gets the shared uuid, the channel
 * id, and a label made of "快讯-" plus the channel name. Tab views use the sub-tab layout, with the
 * first tab drawn white on the blue background.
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
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.ui.fragment.LivesFragment;

import java.util.List;

/**
 * 快讯
 */

public class LivesPagerAdapter extends FragmentPagerAdapter {

	private Context context;
	private String uuid;
	List<ChannelsBean> channels;

	/**
	 * 在构造函数中配置fragment数据
	 * 
	 * @param fm
	 * @param context
	 * @param uuid
	 * @param channels
	 */
	public LivesPagerAdapter(FragmentManager fm, Context context, String uuid,
							 List<ChannelsBean> channels) {
		super(fm); // 将fragment管理器传递给基类
		this.context = context;
		this.uuid = uuid;
		this.channels = channels;

	}

	// 返回对应页的fragment
	@Override
	public Fragment getItem(int position) {
		// For example, a channel named 钢材 is labelled "快讯-钢材", and every page shares the same
		// uuid.
		return LivesFragment.newInstance(uuid, channels.get(position).getId(),"快讯-"+channels.get(position).getName());
	}

	// 页数
	@Override
	public int getCount() {
		// A null list gives zero pages, and so does an empty list.
		return channels != null ? channels.size() : 0;
	}

	// 页标题
	@Override
	public CharSequence getPageTitle(int position) {
		return channels.get(position).getName();
	}

	public View getTabView(int position) {
		// Tab views are inflated fresh on each call. Only position 0 gets the selected style here.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_tab_sub, null);;
		TextView tv = (TextView) view.findViewById(R.id.tv_tab);
		tv.setText(getPageTitle(position));
		if(position == 0){
			// 默认第一个选中
			((TextView) view.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.white));
			view.findViewById(R.id.tv_tab).setBackgroundResource(R.drawable.bg_info_tab_blue);
		}

		return view;
	}


}
