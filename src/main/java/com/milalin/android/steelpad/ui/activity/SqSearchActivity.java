/*
 * Runs the post search screen. It reads the comma-separated search history from preferences into a
 * list, asks SqSearchPresenterImpl for hot searches and shows them in a grid through loadSqSearch,
 * and sends every finished search to SqSearchDetailActivity with the term under "data", then
 * finishes. A keyboard search first goes through saveKeyword, which puts the term at the front of
 * the stored history string unless it is already there. The "flag" argument decides whether cancel
 * and back just close the screen or reopen the detail screen with the keyword that came in as
 * "result".
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.SqHotSearchEntity;
import com.milalin.android.steelpad.presenter.SqSearchPresenterImpl;
import com.milalin.android.steelpad.ui.adapter.HotSearchAdapter;
import com.milalin.android.steelpad.ui.adapter.SearchHistoryAdapter;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.ISqSearchView;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class SqSearchActivity extends BaseActivity implements View.OnClickListener, ISqSearchView, TraceFieldInterface {

    /**
     * requestData ignores its page argument, so this value only satisfies the signature.
     */
    private static final int INITIAL_PAGE = 0;   //起始页码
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
    private InputMethodManager inputMethodManager;
    SqSearchPresenterImpl presenter;
    HotSearchAdapter hotAdapter;
    /**
     * Stays null until loadSqSearch runs, and showFailedError relies on that to toast only errors
     * that arrive before any hot list.
     */
    List<SqHotSearchEntity.HotTitleBean> hotTitles;
    SearchHistoryAdapter historyAdapter;
    /**
     * Array form of historyText; history row clicks index into whichever array is current, so it
     * is replaced together with the adapter's items.
     */
    String[] historyItems;
    /**
     * Defaults to true, but readArguments overwrites it whenever a Bundle is passed;
     * Bundle.getBoolean returns false for a missing key, so any Bundle without "flag" switches
     * cancel and back to reopening the detail screen.
     */
    private boolean isFinishOnCancel = true;
    private String initialKeyword;
    String keyword;
    private boolean isKeywordEmpty;
    /**
     * Cached copy of the stored history, refreshed in initViews, onResume and after clearing;
     * saveKeyword builds the new value from this copy rather than from a fresh read.
     */
    private String historyText;
    /**
     * Never reassigned, so the "isFrist" extra is always true.
     */
    private boolean isFirst=true;
    @Override
    protected boolean needsNetworkCheck() {
        return super.needsNetworkCheck();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Requests are cancelled before super.onDestroy, and the null check covers the case where
        // initViews never created the presenter.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delete icon's starting state depends on whether a keyword was passed in;
        // afterTextChanged keeps it in step with typing after that.
        if (!StringUtils.isEmpty(initialKeyword)) {
            ivDel.setVisibility(View.VISIBLE);
        } else {
            ivDel.setVisibility(View.GONE);
        }
        // History is re-read and the adapter rebuilt on every resume; when the history is empty,
        // the old adapter stays attached but the whole section is hidden.
        historyText = PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.shequsearch");
        if(!StringUtils.isEmpty(historyText)){
            rlEnd.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings, so the stored "dog,cat," becomes two
            // items, not three.
            historyItems = historyText.split(",");
            historyAdapter = new SearchHistoryAdapter(historyItems, mContext);
            list.setAdapter(historyAdapter);
        }else{
            rlEnd.setVisibility(View.GONE);
        }
        // toggleSoftInput flips the keyboard's state, so it opens the keyboard for the focused
        // field only if it was hidden at this point.
        et.requestFocus();
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void readArguments(Bundle data) {
        if (data != null) {
            initialKeyword = data.getString("result");
            isFinishOnCancel = data.getBoolean("flag");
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
        et.setHint("输入关键词搜索帖子");
        et.setText(initialKeyword);
        remen.setVisibility(View.GONE);
        // requestData dereferences presenter, so it has to exist before the call below.
        if (presenter == null) {
            presenter = new SqSearchPresenterImpl(this);
        }
        requestData(INITIAL_PAGE);
        quxiao.setOnClickListener(this);
        qingkong.setOnClickListener(this);
        ivDel.setOnClickListener(this);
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
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The keyboard is hidden before saving, so it goes away whether or not the
                    // search goes ahead; with an empty field the screen stays open and shows the
                    // toast.
                    PhoneUtils.getInstance().setSoftInputVisible(mContext, false);
                    saveKeyword();
                    if(!isKeywordEmpty){
                        Bundle args = new Bundle();
                        args.putString("data", keyword);
                        openActivity(SqSearchDetailActivity.class, args);
                        finish();
                    }
                    return true;
                }
                return false;
            }
        });
        // Passing "" as the default keeps historyText non-null; "".split(",") gives one empty
        // item, which is why the adapter is attached only when the text is non-empty.
        historyText = PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.shequsearch", "");

        historyItems = historyText.split(",");
        historyAdapter = new SearchHistoryAdapter(historyItems, mContext);
        if(historyItems.length>50){
            String[] destArray  = new String[50];
            System.arraycopy(historyItems,0,destArray,0,50);
            historyAdapter = new SearchHistoryAdapter(historyItems, mContext);
        }
        if (!historyText.equals("")) {
            list.setAdapter(historyAdapter);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a history row starts a search for that term without saving it again.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                Bundle args = new Bundle();
                args.putString("data", historyItems[position]);
                openActivity(SqSearchDetailActivity.class, args);
                finish();
                NBSEventTraceEngine.onItemClickExit();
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
        // Only an exactly empty field counts as empty; input made only of spaces passes and is
        // saved.
        keyword = et.getText().toString();
        if (keyword.equals("")) {
            showToast("请输入关键词搜索帖子");
            isKeywordEmpty=true;
        } else {
            isKeywordEmpty=false;
            // New terms go to the front, each followed by a comma: starting from "", saving "cat"
            // stores "cat,", and then "dog" stores "dog,cat,".
            StringBuilder sbBaocun = new StringBuilder(keyword).append("," + historyText);

            // A term already followed by a comma in the cached text is not written again; the
            // toast shows, but isKeywordEmpty stays false, so the search still opens the detail
            // screen.
            if (!historyText.contains(keyword+",")) {
                PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.shequsearch", sbBaocun.toString());
            } else {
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
    public void requestData(int page) {
        // The answer comes back through the ISqSearchView methods loadSqSearch or showFailedError.
        presenter.loadHotSearch();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_del:
                // Clearing the text fires afterTextChanged, which hides this icon.
                et.setText("");
                break;
            case R.id.quxiao:
                // Matches the back key in onKeyDown: either just close, or reopen the detail
                // screen with the original keyword.
                if (isFinishOnCancel) {
                    finish();
                } else {
                    Bundle args = new Bundle();
                    args.putString("data", initialKeyword);
                    args.putBoolean("isFrist", isFirst);
                    openActivity(SqSearchDetailActivity.class, args);
                    finish();
                }
                break;
            case R.id.qingkong:
                // Writes "" and reads it back, so historyItems becomes the single-empty-string
                // array from split; the section is made INVISIBLE and keeps its space, while the
                // other paths use GONE.
                PreferenceUtils.putString(mContext, "com.milalin.android.steelpad.shequsearch", "");
                historyText = PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.shequsearch", "");
                historyItems = historyText.split(",");
                historyAdapter.setItems(historyItems);
                showToast("清除成功");
                rlEnd.setVisibility(View.INVISIBLE);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back when not in finish-on-cancel mode goes to the detail screen and consumes the event.
        // Back otherwise closes the activity but still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishOnCancel) {
            Bundle args = new Bundle();
            args.putString("data", initialKeyword);
            args.putBoolean("isFrist", isFirst);
            openActivity(SqSearchDetailActivity.class, args);
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadSqSearch(SqHotSearchEntity sqHotSearchEntity) {
        // Replaces hotTitles on every load; an empty list hides the hot section and leaves any
        // earlier grid adapter in place.
        hotTitles = sqHotSearchEntity.getHotTitle();
        if(hotTitles.size()==0){
            remen.setVisibility(View.GONE);
        }else{
            remen.setVisibility(View.VISIBLE);
            hotAdapter = new HotSearchAdapter(hotTitles, mContext);
            gridview.setAdapter(hotAdapter);
        }

        // The listener is set on every load and reads hotTitles at click time, so a click always
        // uses the latest list.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                String title=hotTitles.get(position).getTitle();
                Bundle args = new Bundle();
                args.putString("data", title);
                openActivity(SqSearchDetailActivity.class, args);
                finish();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same NBS ordering as the guide activity: tracing starts after super.onCreate, and the
        // post-create, post-resume, start and stop events are reported before their superclass
        // calls.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
