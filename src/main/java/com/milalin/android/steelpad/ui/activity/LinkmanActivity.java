/*
 * Shows contacts grouped by pinyin letter, with a letter index bar to jump between groups, a
 * search box and a button to add a contact. requestData passes the current search keyword to the
 * presenter. queryLinkmanList receives the result, sorts the groups and flattens them into
 * personList, with a header entry for each letter, then records each header's list row in
 * letterPositions. onLetterSelected and onItemClick both read those rows, so personList and
 * letterPositions must be rebuilt together. Tapping a contact or the add button opens
 * PersonActivity with a bundle of fields, and the list reloads on every resume.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.BaseEntity;
import com.milalin.android.steelpad.bean.LinkmanEntity;
import com.milalin.android.steelpad.presenter.LinkmanPresenter;
import com.milalin.android.steelpad.ui.adapter.LinkmanAdapter;
import com.milalin.android.steelpad.ui.view.LinkList;
import com.milalin.android.steelpad.ui.view.XListView;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ILinkmanView;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 联系人 列表
 */
@NBSInstrumented
public class LinkmanActivity extends BaseActivity implements AdapterView.OnItemClickListener,
	LinkList.OnLinkLetterChangedListener, ILinkmanView, TraceFieldInterface {
	@BindView(R.id.tv_title) AppCompatTextView tvTitle;
	@BindView(R.id.lv_linkman) XListView lvLinkman;
	@BindView(R.id.lv_link) LinkList lvLink;
	@BindView(R.id.link_tip) TextView linkTip;
	@BindView(R.id.rl_back) RelativeLayout rlBack;
	@BindView(R.id.iv_f) ImageView ivF;
	@BindView(R.id.rl_f) RelativeLayout rlF;
	@BindView(R.id.rl_s) RelativeLayout rlS;
	@BindView(R.id.et_search) EditText etSearch;
	@BindView(R.id.iv_del) ImageView ivDel;
	@BindView(R.id.rl_del) RelativeLayout rlDel;
	@BindView(R.id.ln_searchfilter) LinearLayout lnSearchfilter;
	private LinkmanAdapter adapter;
	private static final int REFRESH_REQUEST = 0;
	/**
	 * Sent with every query; the text watcher keeps it in step with the box and clearSearch resets
	 * it.
	 */
	private String searchKeyword = "";
	/**
	 * Maps each group letter to the ListView row of that group's header entry, already shifted by
	 * one for the list header.
	 */
	private Map<String, Integer> letterPositions = new ArrayMap<String, Integer>();
	/**
	 * Flattened rows: for each group a header bean whose only set field is the name, holding the
	 * letter, followed by that group's contacts.
	 */
	private List<LinkmanEntity.LinkmanBean.PersonInfoBean> personList
		= new ArrayList<LinkmanEntity.LinkmanBean.PersonInfoBean>();
	private LinkmanPresenter presenter;
	/**
	 * Null until the first result arrives; showLoading and showFailedError use it to tell a first
	 * load from a refresh.
	 */
	private LinkmanEntity linkmanEntity;

	@Override protected void initData(Bundle savedInstanceState) {
	}

	@Override protected int getLayoutId() {
		return R.layout.activity_linkman;
	}

	@Override protected View getContentView() {
		return lvLinkman;
	}

	@Override protected void initViews() {
		if (presenter == null) {
			presenter = new LinkmanPresenter(this);
		}
		ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.add_linkman));
		rlS.setVisibility(View.GONE);
		// The index bar reports touches to onLetterSelected and onTouchingLetterUp.
		lvLink.setOnTouchingLetterChangedListener(this);
		tvTitle.setText("联系人");
		// Pull-to-refresh and load-more are off; data comes only from onResume and from search.
		lvLinkman.setPullRefreshEnable(false);
		lvLinkman.setPullLoadEnable(false);
		lvLinkman.setOnItemClickListener(this);
		etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					PhoneUtils.getInstance().setSoftInputVisible(context, false);
					requestData(REFRESH_REQUEST);
				}
				// Returns false, so the editor's default handling of the action still runs after
				// the query is sent.
				return false;
			}
		});
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Stores the text on each edit; no query is sent until a search is confirmed.
				searchKeyword = s.toString();
			}

			@Override public void afterTextChanged(Editable s) {
				// The delete button shows only while the box has text.
				if (StringUtils.isEmpty(s.toString())) {
					rlDel.setVisibility(View.INVISIBLE);
				} else {
					rlDel.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override protected void onNetStatusChanged(NetUtils.NetType type) {

	}

	@Override protected void onNetworkRetry() {

	}

	@Override public void requestData(int requestCode) {
		// requestCode is ignored; each call queries with whatever searchKeyword holds.
		presenter.queryLinkmans(searchKeyword);
	}

	@Override protected boolean needsNetworkCheck() {
		return super.needsNetworkCheck();
	}

	@Override protected boolean isToolbarEnabled() {
		return false;
	}

	/**
	 * The stored position already counts the list header, so it is the letter header's row for
	 * setSelection. Example: letterPositions "B" = 4 jumps to setSelection(4). A letter that has no
	 * group only shows the tip.
	 */
	@Override public void onLetterSelected(String s) {
		if (letterPositions.get(s) != null) {
			lvLinkman.setSelection(letterPositions.get(s));
		}
		linkTip.setText(s);
		linkTip.setVisibility(View.VISIBLE);
	}

	@Override public void onTouchingLetterUp() {
		// Hides the letter tip when the finger leaves the index bar.
		linkTip.setVisibility(View.GONE);
	}

	/**
	 * Position 0 is the list header, so row n maps to personList index n-1. Letter header rows are
	 * real entries in personList and are ignored.
	 */
	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// A letter header is found when its name maps in letterPositions to this very row. With
		// A→1 and B→5, tapping row 5 reads name "B", gets 5 and returns.
		if (position - 1 < 0 || (!StringUtils.isEmpty(personList.get(position - 1).getName())
			&& Integer.valueOf(position).equals(letterPositions.get(personList.get(position - 1).getName())))) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		// An existing contact goes out with flag true and its fields; the rl_f branch sends flag
		// false with empty strings.
		Bundle bundle = new Bundle();
		bundle.putBoolean("flag", true);
		// personList是带标签的联系人列表
		bundle.putString("source", personList.get(position - 1).getSource());
		bundle.putString("id", personList.get(position - 1).getId());
		bundle.putString("name", personList.get(position - 1).getName());
		bundle.putString("userPhone", personList.get(position - 1).getUserPhone());
		bundle.putString("memberName", personList.get(position - 1).getMemberName());
		bundle.putString("note", personList.get(position - 1).getNote());
		bundle.putString("faceIco", personList.get(position - 1).getFaceico());
		bundle.putString("gqCreateId", personList.get(position - 1).getPhoneUserId());
		bundle.putString("webMemberId", personList.get(position - 1).getWebMemberId());
		bundle.putString("phoneUserId", personList.get(position - 1).getPhoneUserId());
		openActivity(PersonActivity.class, bundle);
		NBSEventTraceEngine.onItemClickExit();
	}

	@OnClick({ R.id.rl_back, R.id.rl_f, R.id.rl_del, R.id.ln_searchfilter })
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
			case R.id.rl_back:
				finish();
				break;
			case R.id.rl_f:
				Bundle bundle = new Bundle();
				// New contact: the same keys with empty values, and gqCreateId, webMemberId and
				// phoneUserId are not put at all.
				bundle.putBoolean("flag", false);
				bundle.putString("id", "");
				bundle.putString("name", "");
				bundle.putString("userPhone", "");
				bundle.putString("memberName", "");
				bundle.putString("note", "");
				bundle.putString("source", "");
				bundle.putString("faceIco", "");
				openActivity(PersonActivity.class, bundle);
				break;
			case R.id.rl_del:
				clearSearch();
				break;
			case R.id.ln_searchfilter:
				// Reads the box directly rather than relying on the watcher's copy.
				searchKeyword = etSearch.getText().toString();
				requestData(REFRESH_REQUEST);
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void clearSearch() {
		// setText also fires the watcher, which resets searchKeyword and hides rlDel; the lines
		// below set the same state directly.
		etSearch.setText("");
		searchKeyword = "";
		requestData(REFRESH_REQUEST);
		rlDel.setVisibility(View.INVISIBLE);
	}

	//显示加载
	@Override public void showLoading() {
		// The loading page is used only for the first load, so refreshes on resume don't cover a
		// list already shown.
		if (linkmanEntity == null) {
			super.showLoading();
		}
	}

	//如果是第一次加载就显示错误页面 否则toast错误提示
	@Override public void showFailedError(String errorMsg) {
		if (linkmanEntity == null) {
			super.showFailedError(errorMsg);
		} else {
			showToast(errorMsg);
		}
	}

	@Override public void queryLinkmanList(LinkmanEntity linkmanEntity) {
		this.linkmanEntity = linkmanEntity;
		// Groups are sorted before flattening, so header rows and letterPositions follow pinyin
		// order.
		sortByPinyin(linkmanEntity);
		// Both are cleared and rebuilt in the same pass, so their rows stay consistent with each
		// other.
		personList.clear();
		letterPositions.clear();

		// count is the row the next header takes: 1 for the first, then personList.size()+1 after
		// each group. For A with 3 contacts then B with 2, the A header is index 0 (row 1) and the
		// B header index 4 (row 5), giving A→1, B→5 and a list of size 7.
		int count = 1;
		for (int i = 0; i < linkmanEntity.getLinkman().size(); i++) {
			String letter = linkmanEntity.getLinkman().get(i).getPinyin();

			LinkmanEntity.LinkmanBean.PersonInfoBean personsBean
				= new LinkmanEntity.LinkmanBean.PersonInfoBean();
			// An empty letter adds no header entry, and its contacts follow the previous group
			// directly.
			if (!StringUtils.isEmpty(letter)) {
				personsBean.setName(letter);
				personList.add(personsBean);
			}

			personList.addAll(linkmanEntity.getLinkman().get(i).getPersonInfo());

			letterPositions.put(letter, count);
			count = personList.size() + 1;
		}
		// The adapter is built once; later results only replace its list.
		if (adapter == null) {
			adapter = new LinkmanAdapter(context, personList);
			lvLinkman.setAdapter(adapter);
		} else {
			adapter.setPersonInfos(personList);
		}

		// The empty state is shown after the adapter has already received the empty list.
		if (personList.size() == 0) {
			showEmpty();
		}
	}

	@Override protected void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made in PersonActivity appear when the user returns.
		requestData(REFRESH_REQUEST);
	}

	@Override public void createLinkman(BaseEntity baseEntity) {

	}

	@Override public void updateLinkman(BaseEntity baseEntity) {

	}

	@Override public void deleteLinkman(BaseEntity baseEntity) {

	}

	/**
	 * 按字母顺序排序
	 */
	public void sortByPinyin(LinkmanEntity linkmanEntity) {
		// Sorts the group list in place, ignoring case. If either pinyin is null the pair compares
		// as equal, and because Collections.sort is stable that pair keeps its incoming order.
		Collections.sort(linkmanEntity.getLinkman(), new Comparator() {
			@Override
			public int compare(Object obj1, Object obj2) {
				LinkmanEntity.LinkmanBean p1 = (LinkmanEntity.LinkmanBean) obj1;
				LinkmanEntity.LinkmanBean p2 = (LinkmanEntity.LinkmanBean) obj2;
				int result = 0;
				if (p1.getPinyin() != null && p2.getPinyin() != null) {
					result = p1.getPinyin().compareToIgnoreCase(p2.getPinyin());
				}
				return result;
			}
		});
	}

	@Override protected void onDestroy() {
		if (presenter != null) {
			// Pending queries are cancelled before the base teardown.
			presenter.cancelRequests();
		}
		super.onDestroy();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tracing starts after the base onCreate; the other hooks report before calling super.
		NBSTraceEngine.startTracing(this.getClass().getName());
	}

	@Override public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}

	@Override public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
	}

	@Override public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
