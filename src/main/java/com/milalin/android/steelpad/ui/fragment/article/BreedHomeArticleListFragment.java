/*
 * Shows one channel's articles in a RecyclerView. It loads them page by page from
 * ArticleListPresenter and appends each new page when scrolling stops at the end. requestData uses
 * refreshing, currentPage and totalPages to choose between reloading page 1 and fetching the next
 * page. loadListData stores the reply, updates the page counters and builds or refreshes the
 * adapter. The fragment is registered with EventBus from onStart until onDestroy, so a breed event
 * can scroll the list back to the top. Tapping an item tags the article and opens it in
 * WebViewActivity.
 */
package com.milalin.android.steelpad.ui.fragment.article;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.EBE.EBBreedEntity;
import com.milalin.android.steelpad.bean.GetAdvEntity;
import com.milalin.android.steelpad.bean.GetArticleByChannelEntity;
import com.milalin.android.steelpad.bean.GetXpicEntity;
import com.milalin.android.steelpad.presenter.ArticleListContract;
import com.milalin.android.steelpad.presenter.ArticleListPresenter;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.adapter.BreedHomeArticleListAdapter;
import com.milalin.android.steelpad.ui.fragment.BaseFragment;
import com.milalin.android.steelpad.ui.viewinterface.IArticleListView;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BreedHomeArticleListFragment extends BaseFragment
		implements BreedHomeArticleListAdapter.OnItemClickListener, IArticleListView {

	@BindView(R.id.lv) RecyclerView lv;
	private BreedHomeArticleListAdapter adapter;
	/**
	 * Null until the first reply; showLoading and showFailedError use null to tell a first load
	 * from a later one.
	 */
	private List<ArticlesEntity> articles;
	private ArticleListContract presenter;
	private LinearLayoutManager layoutManager;
	private static final int INITIAL_REQUEST_TYPE = 0;
	/**
	 * True means a request replaces the list with page 1. The scroll listener sets it false, so
	 * later requests append the next page.
	 */
	private boolean refreshing = true;
	private int lastVisibleIndex;
	private int firstVisibleIndex;
	// article channelId
	private String parentChannelId = "";
	private String breedId = "";
	private String pageType = "";
	private String channelId = "";
	private String channelName = "";
	private int currentPage = 1;
	private int totalPages = 1;
	private boolean autoLoad = false;


	/**
	 * Stores parentChannelId under the "channelId" key, so readArguments reads it as channelId and
	 * parentChannelId stays empty.
	 */
	public static BreedHomeArticleListFragment newInstance(String pageType,String parentChannelId,String channelName,boolean autoLoad) {
		Bundle args = new Bundle();
		args.putString("pageType",pageType);
		args.putString("channelId",parentChannelId);
		args.putString("channelName",channelName);
		args.putBoolean("flag",autoLoad);
		BreedHomeArticleListFragment fragment = new BreedHomeArticleListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A non-empty parentChannelId here makes every tracking getter below return an empty string.
	 */
	public static BreedHomeArticleListFragment newInstance(String parentChannelId ,String breedId, String pageType, String channelId, String channelName,boolean autoLoad) {
		Bundle args = new Bundle();
		args.putString("parentChannelId", parentChannelId);
		args.putString("breedId",breedId);
		args.putString("pageType", pageType);
		args.putString("channelId", channelId);
		args.putString("channelName", channelName);
		args.putBoolean("flag",autoLoad);
		BreedHomeArticleListFragment fragment = new BreedHomeArticleListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static BreedHomeArticleListFragment newInstance(String breedId, String pageType, String channelId, String channelName,boolean autoLoad) {
		Bundle args = new Bundle();
		args.putString("breedId",breedId);
		args.putString("pageType", pageType);
		args.putString("channelId", channelId);
		args.putString("channelName", channelName);
		args.putBoolean("flag",autoLoad);
		BreedHomeArticleListFragment fragment = new BreedHomeArticleListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override protected void readArguments(Bundle bundle) {
		if (bundle != null) {
			parentChannelId = bundle.getString("parentChannelId", "");
			breedId = bundle.getString("breedId", "");
			breedId = bundle.getString("breedId", "");
			pageType = bundle.getString("pageType", "");
			channelId = bundle.getString("channelId", "");
			channelName = bundle.getString("channelName", "");
			// No default is given, so a missing flag reads as false and initViews makes the first
			// request.
			autoLoad = bundle.getBoolean("flag");
		}
	}

	/**
	 * Requests only when autoLoad is true; the false case is handled in initViews.
	 */
	@Override
	protected void loadData() {
		super.loadData();
		if (autoLoad){
			requestData(INITIAL_REQUEST_TYPE);
		}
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
		return lv;
	}

	@Override protected void initViews() {
		if (this.presenter == null) {
			presenter = new ArticleListPresenter(this);
		}
		// Drives paging: onScrolled records the positions, and once scrolling stops with the last
		// item visible the next page is requested.
		lv.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// Example: with 20 items and item 19 the last visible one, 19 == 20 - 1, so
					// the next page is requested.
					if (firstVisibleIndex == lastVisibleIndex - 1) {
						refreshing = false;
						requestData(INITIAL_REQUEST_TYPE);
					}
				}
			}

			@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Despite the names, lastVisibleIndex receives the item count and
				// firstVisibleIndex the last visible position.
				lastVisibleIndex = layoutManager.getItemCount();
				firstVisibleIndex = layoutManager.findLastVisibleItemPosition();
			}
		});
		if (!autoLoad){
			requestData(INITIAL_REQUEST_TYPE);
		}
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_breedhome_articlelist;
	}

	/**
	 * Example: when not refreshing, currentPage 2 of totalPages 5 moves to page 3 and shows
	 * progress. At page 5 of 5, only a toast appears.
	 */
	@Override public void requestData(int requestType) {
		switch (requestType) {

			case INITIAL_REQUEST_TYPE: {
				if (refreshing) {
					currentPage = 1;
					presenter.loadArticles(channelId,currentPage);
				} else {
					if (totalPages > currentPage) {
						currentPage++;
						presenter.loadArticles(channelId, currentPage);
						showProgress();
					} else {
						showToast(context.getResources().getString(R.string.nomore_loading));
					}
				}
			}
			break;
		}
	}

	/**
	 * Before any articles exist, the base error view is shown. After that, errors appear only as a
	 * toast, so the list stays visible.
	 */
	@Override public void showFailedError(String error) {
		if (articles == null) {
			super.showFailedError(error);
		} else {
			showToast(error);
		}
		hideProgress();
	}

	@Override public void onDestroy() {
		// Unregisters from EventBus on teardown to match the registration made in onStart.
		if (EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		if (presenter != null) {
			presenter.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override public void onResume() {
		super.onResume();
	}

	@Override public void onStop() {
		super.onStop();
	}

	@Override public void showLoading() {
		if (articles == null) {
			super.showLoading();
		}
	}

	/**
	 * Sets the type and channel name on the list's own entity before serializing it into the
	 * bundle.
	 */
	@Override public void onItemClick2(View view, int position) {
		Bundle bundle = new Bundle();
		articles.get(position).setType(pageType);
		articles.get(position).setChannelName(channelName);
		bundle.putSerializable("article", articles.get(position));
		openActivityWithBundle(WebViewActivity.class, bundle);
	}

	/**
	 * Any non-null breed event scrolls the list back to the first row.
	 */
	@Subscribe public void onBreedEvent(EBBreedEntity entity) {
		if (entity != null){
			lv.scrollToPosition(0);
		}
	}

	/**
	 * On a refresh the reply's list becomes the data. On paging it is appended, and the progress
	 * that requestData showed is hidden.
	 */
	@Override public void loadListData(GetArticleByChannelEntity response) {
		if (refreshing) {
			articles = response.getArticles();
		} else {
			hideProgress();
			articles.addAll(response.getArticles());
		}

		try {
			currentPage = Integer.parseInt(response.getPage());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			totalPages = 1;
		}
		// A pagenum that does not parse sets totalPages to 1, which ends further paging.
		try {
			totalPages = Integer.parseInt(response.getPagenum());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			totalPages = 1;
		}
		// The adapter and layout manager are created on the first reply only; later replies just
		// hand the list to the adapter.
		if (adapter == null) {
			adapter = new BreedHomeArticleListAdapter(context, articles);
			adapter.setItemClickListener(this);
			layoutManager = new LinearLayoutManager(context);
			lv.setLayoutManager(layoutManager);
			lv.setAdapter(adapter);
		} else {
			adapter.setArticles(articles);
		}
		// The empty view follows the size of the accumulated list.
		if (articles.size() == 0) {
			showEmpty();
		} else {
			hideEmpty();
		}
	}

	@Override
	public void loadSearchData(GetArticleByChannelEntity response) {

	}

	@Override
	public void loadXpic(GetXpicEntity response) {

	}

	@Override
	public void loadBanner(GetAdvEntity response) {

	}

	@Override
	public void createHeaderView() {

	}

	/**
	 * Each tracking getter returns its value only when parentChannelId is empty, and an empty
	 * string otherwise.
	 */
	@Override protected String getPageKey() {
		return StringUtils.isEmpty(parentChannelId) ? pageKey : "";
	}

	@Override protected String getTrackName() {
		// Example: pageKey "14", pageType "a" and channelId "7" give "7_a"; any other pageKey or
		// an empty pageType gives "7".
		return StringUtils.isEmpty(parentChannelId) ? (pageKey.equals("14") && !StringUtils.isEmpty(pageType)) ? channelId + "_" + pageType : channelId : "";
	}

	@Override protected String getBreedId2() {
		return StringUtils.isEmpty(parentChannelId) ? breedId : "";
	}

	@Override protected String getExtraId() {
		return "";
	}

	@Override protected String getSubType() {
		return StringUtils.isEmpty(parentChannelId) ? subType : "";
	}

}
