/*
 * Builds one pager page per channel in the supplied list and picks the fragment class from each
 * channel's type string. It also supplies a tab title and a custom tab view for each page.
 * getCount, getItem, getPageTitle and getTabView all index the same channels list, so any position
 * below getCount is valid for every one of them.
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
import com.milalin.android.steelpad.ui.fragment.SubjectFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListFragment;
import com.milalin.android.steelpad.ui.fragment.article.ArticleListWithChannelFragment;
import com.milalin.android.steelpad.ui.fragment.article.LiveFragment;

import java.util.List;

public class ChannelPagerAdapter3 extends FragmentPagerAdapter {
	private Context context;
	private List<ChannelsBean> channels;
	public ChannelPagerAdapter3(FragmentManager fm, Context context,
			                    List<ChannelsBean> channelList) {
		// 将fragment管理器传递给基类
		super(fm);
		this.context = context;
		this.channels = channelList;

	}

	// 按频道类型生成对应的fragment
	@Override
	public Fragment getItem(int position) {
		// A type of "7" gives a subject page keyed by the channel name, "12" a live page keyed by
		// id, and "2" an article page tied to the channel. Any other type, including an unknown
		// one, falls through to a plain article list labelled "资讯-" plus the channel name. Because
		// equals is called on getType(), a channel with a null type throws here.
		return channels.get(position).getType().equals("7")?SubjectFragment.newInstanceByBreed(channels.get(position).getName()):
							(channels.get(position).getType().equals("12")?LiveFragment.newInstanceWithChannel(channels.get(position).getId()):
								(channels.get(position).getType().equals("2")?ArticleListWithChannelFragment.newInstanceWithBreed(channels.get(position).getId(),channels.get(position).getId(),true,"",channels.get(position).getType())
								:ArticleListFragment.newInstance(channels.get(position).getType(), channels.get(position).getId(),"资讯-"+channels.get(position).getName(),true)));
	}

	// 页数
	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing, and an empty list gives zero pages
		// too.
		return channels != null?channels.size():0;
	}

	// 页标题
	@Override
	public CharSequence getPageTitle(int position) {
		return channels.get(position).getName();
	}

	/**
	 * 替换tab
	 *
	 * @param position
	 * @return
	 */
	public View getTabView(int position) {
		// The tab layout is inflated with no parent, so the view takes no layout params until the
		// caller attaches it.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_tab, null);;
		TextView tv = (TextView) view.findViewById(R.id.tv_tab);
		tv.setText(getPageTitle(position));
		// Only position 0 gets the red colour here. Nothing in this adapter changes tab colours
		// after the selection moves.
		if(position == 0){
			// 默认第一个选中
			((TextView) view.findViewById(R.id.tv_tab)).setTextColor(context.getResources().getColor(R.color.bg_red));
		}

		return view;
	}
}
