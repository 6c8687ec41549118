/*
 * Lets the user pick a search term and hands it to SearchDetailActivity. A term can come from the
 * text field's IME search action, from a saved history list, or from a grid of hot terms.
 * HotSearchPresenter loads those hot terms and returns them through loadHotSearchList. Each path
 * opens SearchDetailActivity with the term under "data" and finishes this screen. History lives in
 * preferences as one comma-separated string, newest first, written by saveKeyword and cleared by
 * the qingkong button. The "flag" argument decides whether cancel and back simply close the screen
 * or reopen SearchDetailActivity with the starting keyword.
 */
package com.milalin.android.steelpad.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.HotEntity;
import com.milalin.android.steelpad.presenter.HotSearchPresenter;
import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.ui.adapter.HotSearchAdapter2;
import com.milalin.android.steelpad.ui.adapter.SearchHistoryAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IHotSearch;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, IHotSearch {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.quxiao)
    TextView quxiao;
    @BindView(R.id.hot)
    RelativeLayout hot;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.qingkong)
    TextView qingkong;
    HotSearchPresenter presenter;
    @BindView(R.id.lishi)
    RelativeLayout lishi;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;
    @BindView(R.id.remen)
    RelativeLayout remen;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    /**
     * Keyword passed in under "result"; it prefills the field and is sent back when cancel or back
     * returns to the detail screen.
     */
    private String resultKeyword;
    /**
     * Stays true only when no arguments bundle is given; a bundle without "flag" makes
     * Bundle.getBoolean return false.
     */
    private boolean backToDetail = true;
    SearchHistoryAdapter historyAdapter;
    String keyword;
    /**
     * Split form of historyString; history row positions index into this array, so it must stay in
     * step with what the list shows.
     */
    String[] historyItems;
    private static final int DEFAULT_REQUEST_CODE = 0;
    private String historyString;
    /**
     * Sent as "isFrist" when returning to the detail screen; nothing in this class changes it from
     * true.
     */
    private boolean firstSearch = true;
    private HotSearchAdapter2 hotAdapter;
    /**
     * Set by saveKeyword and read right after it by the IME handler to decide whether to navigate.
     */
    private boolean emptyKeyword;
    /**
     * Null until the first hot-search response arrives; showFailedError uses that to show errors
     * only while no list has loaded.
     */
    List<HotEntity.HotTitleBean> hotTitles;

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        if (arguments != null) {
            resultKeyword = arguments.getString("result");
            backToDetail = arguments.getBoolean("flag");
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clear icon follows the starting keyword here, while the TextWatcher updates it as
        // the text changes.
        if (!StringUtils.isEmpty(resultKeyword)) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
        // History is re-read on every resume and the adapter rebuilt, so the list reflects entries
        // saved after initViews ran.
        historyString = PreferenceUtils.getString(context, "com.milalin.android.steelpad.indexsearch");
        if (!StringUtils.isEmpty(historyString)) {
            rlEnd.setVisibility(View.VISIBLE);
            historyItems = historyString.split(",");
            historyAdapter = new SearchHistoryAdapter(historyItems, context);
            list.setAdapter(historyAdapter);

        } else {
            rlEnd.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View getContentView() {
        return gridview;
    }

    @Override
    protected void initViews() {
        et.setText(resultKeyword);
        remen.setVisibility(View.GONE);
        if (presenter == null) {
            presenter = new HotSearchPresenter(this);
        }
        // Starts the hot-term request; the reply comes back through loadHotSearchList or
        // showFailedError.
        requestData(DEFAULT_REQUEST_CODE);
        quxiao.setOnClickListener(SearchActivity.this);
        qingkong.setOnClickListener(SearchActivity.this);
        ivDel.setOnClickListener(SearchActivity.this);
        quxiao.setOnClickListener(SearchActivity.this);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is handled and reported as consumed; other actions return
                // false and get the default IME handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    PhoneUtils.getInstance().setSoftInputVisible(context, false);
                    // The term must be saved first, since saveKeyword is what sets emptyKeyword
                    // for the check below.
                    saveKeyword();
                    if (!emptyKeyword) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", keyword);
                        openActivity(SearchDetailActivity.class, bundle);
                        ClickTracker.getInstance().trackSearch(getCurrentUserId(), getMachineCode());
                        finish();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        historyString = PreferenceUtils.getString(context, "com.milalin.android.steelpad.indexsearch", "");
        // String.split drops trailing empty strings, so "c,a,b," gives ["c","a","b"]; an empty
        // history string still gives one empty element.
        historyItems = historyString.split(",");
        historyAdapter = new SearchHistoryAdapter(historyItems, context);
        // Only the first 50 entries are shown, and these are the newest because new terms are
        // prepended; for example, 60 stored terms give an adapter of 50.
        if (historyItems.length > 50) {
            String[] copyItems = new String[50];
            System.arraycopy(historyItems, 0, copyItems, 0, 50);
            historyAdapter = new SearchHistoryAdapter(copyItems, context);
        }
        // Skipped for an empty history, where split would otherwise hand the adapter one blank
        // row.
        if (!historyString.equals("")) {
            list.setAdapter(historyAdapter);

        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The shown rows are a prefix of historyItems, so a row's position maps directly
                // to the same array index.
                String str = historyItems[position];
                Bundle bundle = new Bundle();
                bundle.putString("data", str);
                openActivity(SearchDetailActivity.class, bundle);
                ClickTracker.getInstance().trackSearch(getCurrentUserId(), getMachineCode());

                finish();
            }
        });
    }

    @Override
    public void showFailedError(String error) {
        if (hotTitles == null) {
            showToast(error);
        }
    }

    private void saveKeyword() {
        keyword = et.getText().toString();
        // On empty input nothing is stored, and emptyKeyword blocks navigation in the IME handler.
        if (StringUtils.isEmpty(keyword)) {
            showToast("请输入关键词搜索文章");
            emptyKeyword = true;
        } else {
            emptyKeyword = false;
            // The new term is prepended, so the history stays newest first: history "a,b," and
            // keyword "c" give "c,a,b,", and an empty history gives "c,". The trailing comma lets
            // the check below match the last entry as well.
            StringBuilder builder = new StringBuilder(keyword).append("," + historyString);
            // Duplicates are whole entries: "," + keyword + "," within "," + historyString. A term is
            // not saved again if it already is an entry.
            if (!("," + historyString).contains("," + keyword + ",")) {
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.indexsearch", builder.toString());
            } else {
                // A duplicate still leaves emptyKeyword false, so the IME handler navigates even
                // though nothing new is saved.
                showToast("已存在");
            }
        }
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int refreshType) {
        // Relies on presenter having been created in initViews before the first call.
        presenter.loadHotSearch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quxiao:
                // Cancel either just closes, or reopens the detail screen with the keyword this
                // screen started with.
                if (backToDetail)
                    finish();
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", resultKeyword);
                    bundle.putBoolean("isFrist", firstSearch);
                    openActivity(SearchDetailActivity.class, bundle);
                    finish();

                }
                break;
            case R.id.qingkong:
                // Writes an empty history, then reloads it so historyString and historyItems match
                // what is stored before the adapter receives them.
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.indexsearch", "");
                historyString = PreferenceUtils.getString(context, "com.milalin.android.steelpad.indexsearch", "");
                historyItems = historyString.split(",");
                historyAdapter.setItems(historyItems);
                showToast("清除成功");
                // INVISIBLE keeps the history block's space in the layout, unlike the GONE that
                // onResume uses for an empty history.
                rlEnd.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_del:
                et.setText("");
                break;
        }
    }

    @Override
    public void loadHotSearchList(HotEntity hotSearchTitleData) {
        // Kept in the field so the grid's click listener and showFailedError can read it later.
        hotTitles = hotSearchTitleData.getHotTitle();
        if (hotTitles.size() == 0) {
            remen.setVisibility(View.GONE);
        } else {
            remen.setVisibility(View.VISIBLE);
            hotAdapter = new HotSearchAdapter2(hotTitles, context);
            gridview.setAdapter(hotAdapter);

        }

        // Installed even when the list is empty; positions index into hotTitles as it stands when
        // the tap happens.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = hotTitles.get(position).getTitle();
                Bundle bundle = new Bundle();
                bundle.putString("data", str);
                openActivity(SearchDetailActivity.class, bundle);
                ClickTracker.getInstance().trackSearch(getCurrentUserId(), getMachineCode());
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the caller asked not to return directly, back reopens the detail screen with the
        // starting keyword and is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && !backToDetail) {
            Bundle bundle = new Bundle();
            bundle.putString("data", resultKeyword);
            bundle.putBoolean("isFrist", firstSearch);
            openActivity(SearchDetailActivity.class, bundle);
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

}
