/*
 * Shows a set of article channels as tabs over a ViewPager, with one child page per channel.
 * Arguments are read into fields, initViews creates the presenter, and requestData asks it for
 * either the sub-channels or the channels of channelId, depending on schoolFlag. The presenter
 * answers through loadChannel, which builds the ChannelTabAdapter, links the tabs to the pager,
 * gives each tab a custom view and picks scrollable or fixed tab mode. The dataLoaded flag decides
 * whether the first request comes from initViews or from loadData.
 */
package com.milalin.android.steelpad.ui.fragment.article;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ChannelsBean;
import com.milalin.android.steelpad.bean.GetChannelEntity;
import com.milalin.android.steelpad.presenter.ArticleChannelPresenter;
import com.milalin.android.steelpad.presenter.ArticleSubChannelPresenter;
import com.milalin.android.steelpad.ui.adapter.ChannelTabAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.viewinterface.IArticleSubChannelView;
import com.milalin.android.steelpad.utils.StringUtils;

/**
 * 文章内带tab的列表
 */
public class ArticleListWithChannelSonFragment extends BaseFragment
implements IArticleSubChannelView{

	@BindView(R.id.tablayout)
	TabLayout tablayout;
	@BindView(R.id.vp)
	ViewPager vp;
	@BindView(R.id.ln_root)
	LinearLayout lnRoot;

	private String breedId = "";
	private String channelId = "";
	private ChannelTabAdapter channelAdapter;
	public static final boolean FLAG_ENABLED = true;
	public static final boolean FLAG_DISABLED = false;
	/**
	 * Starts from the "flag" argument. While it is false, initViews makes the first request
	 * itself; loadData sets it true and then requests.
	 */
	private boolean dataLoaded = false;
	private static final int REQUEST_LOAD = 0;
	private ArticleChannelPresenter presenter;
	/**
	 * Only the exact value "schoolflag" makes requestData load sub-channels; any other value loads
	 * channels.
	 */
	private String schoolFlag;
	private String pageType = "";

	/**
	 * Leaves breedId and pageType out, so readArguments falls back to empty strings and
	 * getTrackName returns channelId alone.
	 */
	public static ArticleListWithChannelSonFragment newInstance(String channelId, boolean enable, String schoolflag){
		Bundle bundle = new Bundle();
		bundle.putString("channelId" ,channelId);
		bundle.putString("schoolflag" , schoolflag);
		bundle.putBoolean("flag",enable);
		ArticleListWithChannelSonFragment fragment = new ArticleListWithChannelSonFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public static ArticleListWithChannelSonFragment newInstance(String breedId, String channelId, boolean enable, String schoolflag,String pageType) {
		Bundle bundle = new Bundle();
		bundle.putString("breedId", breedId);
		bundle.putString("channelId", channelId);
		bundle.putString("schoolflag", schoolflag);
		bundle.putBoolean("flag", enable);
		bundle.putString("pageType",pageType);
		ArticleListWithChannelSonFragment fragment = new ArticleListWithChannelSonFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Cancels the presenter's pending work before the fragment is torn down.
	 */
	@Override public void onDestroy() {
		if (presenter != null) {
			presenter.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void readArguments(Bundle bundle) {
		if (bundle != null){
			breedId = bundle.getString("breedId" , "");
			channelId = bundle.getString("channelId" , "");
			schoolFlag = bundle.getString("schoolflag", "");
			// A missing "flag" counts as true, which leaves the first request to loadData.
			dataLoaded = bundle.getBoolean("flag", true);
			pageType = bundle.getString("pageType","");
		}
	}

	@Override
	protected void loadData() {
		super.loadData();
		dataLoaded = true;
		requestData(REQUEST_LOAD);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
	}

	@Override protected View getLoadingTarget() {
		return lnRoot;
	}

	/**
	 * The null check keeps one presenter across repeated view setup. requestData calls the
	 * presenter without a check, so this must have run before any request.
	 */
	@Override
	protected void initViews() {
		if (presenter == null) {
			presenter = new ArticleSubChannelPresenter(this);
		}
		if (!dataLoaded) {
			requestData(REQUEST_LOAD);
		}
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_articlelistwithchannelson;
	}

	/**
	 * The string comparison needs a non-null schoolFlag, which readArguments supplies whenever
	 * arguments are set.
	 */
	@Override public void requestData(int requestType) {
		if (schoolFlag.equals("schoolflag")) {
			presenter.loadSubChannel(channelId);
		} else {
			presenter.loadChannel(channelId);
		}

	}

	/**
	 * channels.getChannels() feeds both the adapter and the tab labels. The tab count and the
	 * channel list must line up for the index-based loop below.
	 */
	@Override
	public void loadChannel(GetChannelEntity channels) {
		channelAdapter = new ChannelTabAdapter(getChildFragmentManager(), context, channels.getChannels(),channelId,breedId);
		vp.setAdapter(channelAdapter);
		// The page limit equals the channel count, so every channel page stays alive once created
		// instead of being rebuilt on a swipe.
		vp.setOffscreenPageLimit(channels.getChannels().size());

		tablayout.setupWithViewPager(vp);
		StringBuffer sb = new StringBuffer();
		// Replaces each tab's default view with the adapter's view. It also joins all channel
		// names into one string, used only for the length test below.
		for (int i = 0; i < tablayout.getTabCount(); i++) {
			tablayout.getTabAt(i).setCustomView(channelAdapter.getTabView(i));
			sb.append(((ChannelsBean) channels.getChannels().get(i)).getName());
		}

		// Selecting a tab moves the pager there with animation and turns its text red; deselecting
		// returns the text to the body colour.
		tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override public void onTabSelected(final TabLayout.Tab tab) {
				vp.setCurrentItem(tab.getPosition(), true);
				TextView mTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
				mTextView.setTextColor(context.getResources().getColor(R.color.bg_red));
			}

			@Override public void onTabUnselected(TabLayout.Tab tab) {
				TextView mTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
				mTextView.setTextColor(context.getResources().getColor(R.color.font_text_body));
			}

			@Override public void onTabReselected(TabLayout.Tab tab) { }
		});
		// Example: four channels with names of 3, 3, 3 and 2 characters give 11 characters and 4
		// tabs, so the tabs scroll. Three channels with 12 characters in all stay fixed, because 3
		// tabs is not above 3.
		if (sb.toString().length() > 10 && tablayout.getTabCount() > 3) {
			tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		} else {
			tablayout.setTabMode(TabLayout.MODE_FIXED);
		}
	}

	@Override protected String getPageKey() {
		return pageKey;
	}

	@Override protected String getTrackName() {
		// With pageType "x" and channelId "5" this yields "5_x"; an empty pageType yields "5".
		return StringUtils.isEmpty(pageType) ? channelId : channelId + "_" + pageType;
	}

	@Override protected String getBreedId2() {
		return breedId;
	}

	@Override protected String getSubType() {
		return subType;
	}

}
