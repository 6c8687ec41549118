/*
 * Shows a web page in a BrowserLayout in one of three modes, taken from the launch bundle: a
 * generic page described by a WebInfoEntity, a news article described by an ArticlesEntity, or a
 * bare URL. initViews reads the fields that readArguments copies from the bundle. It loads the
 * page and sets up the top-right button, the title and the bottom menu. For articles it asks the
 * ArticleDetailPresenter to record a read or fetch the detail, which comes back through loadDetail
 * and drives the favorite, comment and badge state. EventBus events, registered in onStart and
 * dropped in onDestroy, change text zoom, reload the page, toggle the share button, call page
 * JavaScript and update the comment count.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.CreateFavoriteEntity;
import com.milalin.android.steelpad.bean.CreateReplyEntity;
import com.milalin.android.steelpad.bean.EBE.EBAdjustTextSizeEntity;
import com.milalin.android.steelpad.bean.EBE.EBPriceUpdateVipEntity;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.bean.EBE.EBUpdateShareBtnEntity;
import com.milalin.android.steelpad.bean.EBE.EBUpdateWebForShareEntity;
import com.milalin.android.steelpad.bean.GetArticleByIdEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.presenter.ArticleDetailPresenter;
import com.milalin.android.steelpad.presenter.ArticleDetailPresenterImpl;
import com.milalin.android.steelpad.ui.fragment.dialog.AdjustWebTextSizeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.CreateCommentDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.view.BrowserLayout;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;
import com.milalin.android.steelpad.ui.viewinterface.IArticleDetailView;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.AppConstants;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
/**
 * 新闻详情
 */
public class WebViewActivity extends BaseActivity implements IArticleDetailView, TraceFieldInterface {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ln_menu)
    LinearLayout mLnMenu;
    @BindView(R.id.bg_logo)
    ImageView bgLogo;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.browser)
    BrowserLayout browser;
    /**
     * Bare URL from the bundle. It defaults to "" so the StringUtils.isEmpty checks in initViews
     * and in the share click treat a missing value as absent.
     */
    private String webCurrentUrl = "";
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;

    /**
     * Created in initViews when still null; requestData and the click handlers call it without a
     * null check.
     */
    private ArticleDetailPresenter presenter;

    /**
     * Page codes for requestData: REQUEST_BY_ID records a read, and any other value, such as
     * REQUEST_BY_TYPE, loads the article detail.
     */
    private static final int REQUEST_BY_TYPE = 0;

    private static final int REQUEST_BY_ID = 8;
    private ArticlesEntity article;
    private WebInfoEntity webInfo;
    /**
     * Detail delivered by loadDetail; it is null until then. While it is null, the favorite and
     * comment-input clicks return early. Its favoriteId is also changed locally after an add or a
     * remove succeeds.
     */
    private GetArticleByIdEntity articleDetail;
    /**
     * True from onResume until onStop. onCreateReply and onUpdateShareButton ignore events while
     * it is false, so a paused instance that is still visible reacts, but a stopped one does not.
     */
    private boolean isResumed = false;

    /**
     * When true and this is the only activity left, leaving opens IntroActivity instead of
     * MainActivity.
     */
    private boolean isPushOpen = false;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    /**
     * Last progress reported by the browser listener, 0 to 100. The top-right share is offered
     * only at 60 or above.
     */
    private int webProgress = 0;
    @BindView(R.id.iv_textsize)
    ImageView ivTextsize;

    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    /**
     * Current text zoom. initViews reads it from preferences, onAdjustTextSize updates it, and the
     * size dialog receives it as its starting value.
     */
    private int textSize = 0;

    @BindView(R.id.ln_feedback)
    LinearLayout lnFeedback;

    @Override
    protected void readArguments(Bundle bundle) {
        // With a null bundle every field keeps its default, so initViews loads no page and only
        // installs the listener.
        if (bundle != null) {
            article = (ArticlesEntity) bundle.getSerializable("article");
            webInfo = (WebInfoEntity) bundle.getSerializable("webinfo");
            webCurrentUrl = bundle.getString("webCurrentUrl", "");
            isPushOpen = bundle.getBoolean("isPushOpen", false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_articledetail;
    }

    @Override
    protected View getContentView() {
        return browser;
    }

    @Override
    public void showFailedError(String error) {
        showToast(error);
    }

    @Override
    protected void initViews() {
        //动态获取字体
        textSize = PreferenceUtils.getInt(mContext, "com.milalin.android.steelpad.typesize", BrowserLayout.TEXT_ZOOM_NORMAL);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        rlS.setVisibility(View.GONE);
        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_share));
        mIvBack.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_close));

        // An existing presenter is reused if initViews runs again.
        if (presenter == null) {
            presenter = new ArticleDetailPresenterImpl(this);
        }

        // Web page types "-1" and "5" turn the top-right button into a phone icon, which dials the
        // service number in onClick. Type "-2" hides the button and the background logo, and any
        // other type shows it for sharing. The article menu is never shown for web pages.
        if (webInfo != null) {
            if (webInfo.getType().equals("-1") || webInfo.getType().equals("5")) {
                ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_phone));
            } else if (webInfo.getType().equals("-2")) {
                rlF.setVisibility(View.GONE);
                bgLogo.setVisibility(View.GONE);
            } else {
                ivF.setVisibility(View.VISIBLE);
            }
            browser.loadUrl(webInfo.getUrl());
            mLnMenu.setVisibility(View.GONE);
            tvTitle.setText(webInfo.getTitle());
        }

        // When the article has no linkUrl, its url is loaded. Otherwise linkUrl is loaded, becomes
        // the share URL, and only a read is recorded with REQUEST_BY_ID.
        if (article != null) {
            // 初始化字体大小
            browser.setTextZoom(textSize);
            if (StringUtils.isEmpty(article.getLinkUrl())) {
                browser.loadUrl(article.getUrl());
            } else {

                browser.loadUrl(article.getLinkUrl());
                // 没有分享地址的，设置当前链接
                article.setShareUrl(article.getLinkUrl());
                requestData(REQUEST_BY_ID);
            }
            // From initViews, only an article with an empty linkUrl and hideMenu false gets the
            // menu and a detail request. Example: linkUrl "" and hideMenu false calls loadArticle
            // and shows the menu. A non-empty linkUrl only calls recordRead and hides the menu.
            if (!article.isHideMenu() && StringUtils.isEmpty(article.getLinkUrl())) {
                requestData(REQUEST_BY_TYPE);
                mLnMenu.setVisibility(View.VISIBLE);
            } else {
                mLnMenu.setVisibility(View.GONE);
            }
            ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_share));
            if (StringUtils.isEmpty(article.getChannelName()))
                tvTitle.setText("文章详情");
            else
                tvTitle.setText(article.getChannelName());
        }

        // The bare URL is loaded after any web page or article load requested above, so it is the
        // last load issued, and it hides the menu.
        if (!StringUtils.isEmpty(webCurrentUrl)) {
            browser.loadUrl(webCurrentUrl);
            mLnMenu.setVisibility(View.GONE);
        }

        browser.setOnWebViewListener(new BrowserLayout.WebViewListener() {
            @Override
            public void onProgressChanged2(int newProgress) {
                // Saved so the share click can tell whether the page has loaded far enough.
                webProgress = newProgress;
            }

            @Override
            public void onTitleReceived(String title) {
                // Once webInfo has a non-empty title, later page titles are ignored entirely,
                // including for the header. An empty one is filled from the page.
                if (webInfo != null) {
                    if (!StringUtils.isEmpty(webInfo.getTitle()))
                        return;
                    webInfo.setTitle(title);
                }

                // The page title replaces the header only when there is no article, or the article
                // has no title.
                if (article == null || StringUtils.isEmpty(article.getTitle())) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType netType) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Maps article type to the detail request type: "11" becomes "2", "12" becomes "1", anything
     * else "0". Example: type "12" calls loadArticle("1", id). Both calls shown here are made with
     * article set.
     */
    @Override
    public void requestData(int page) {

        if (page == REQUEST_BY_ID) {
            presenter.recordRead(article.getId());
        } else {
            String type = "0";
            if (article.getType().equals("11")) {
                type = "2";
            } else if (article.getType().equals("12")) {
                type = "1";
            }
            presenter.loadArticle(type, article.getId());
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_title, R.id.rl_f, R.id.rl_s, R.id.tv_input, R.id.ln_feedback,
            R.id.iv_textsize, R.id.iv_collection, R.id.rl_comment})
    public void onClick(View v) {
        // Every early return below calls onClickEventExit first, so it stays paired with this
        // enter call, just as the exit at the end does.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // 返回键
            case R.id.rl_back:
                // If other activities remain, this one just finishes. Otherwise IntroActivity
                // (push launch) or MainActivity is opened first, so closing does not leave the app
                // with no screen.
                if (ActivityCollector.getInstance().getActivityCount() > 1)
                    finish();
                else {
                    if (isPushOpen) {
                        openActivity(IntroActivity.class);
                    } else {
                        openActivity(MainActivity.class);
                    }
                    finish();
                }
                break;
            case R.id.ln_feedback:
                // Feedback needs a logged-in user and an article; it sends fixed type codes with
                // the article id.
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (article == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", "04");
                bundle.putString("objectType", "1");
                bundle.putString("objectId", article.getId());
                bundle.putString("channelId", "");
                bundle.putString("contentType", "1");
                openActivity(AddFeedbackActivity.class, bundle);
                break;
            case R.id.rl_f:
                // A web page takes priority and returns here. Phone types dial the string
                // resource. Other types share only at progress 60 or more with a non-empty title,
                // using shareUrl when set and url otherwise. If not ready, nothing happens.
                if (webInfo != null) {
                    if (webInfo.getType().equals("-1") || webInfo.getType().equals("5")) {
                        PhoneUtils.getInstance().callPhone(mContext, getResources().getString(R.string.kefu_tel));
                    } else {
                        if (webProgress >= 60 && !StringUtils.isEmpty(webInfo.getTitle())) {
                            if (StringUtils.isEmpty(webInfo.getShareUrl()))
                                ShareDialogFragment.newInstance(webInfo.getId(), webInfo.getTitle(), webInfo.getTitle(), webInfo.getUrl(), webInfo.getType(), "", "").show(getSupportFragmentManager(), TAG);
                            else
                                ShareDialogFragment.newInstance(webInfo.getId(), webInfo.getTitle(), webInfo.getTitle(), webInfo.getShareUrl(), webInfo.getType(), "", "").show(getSupportFragmentManager(), TAG);
                        }
                    }
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (article != null) {
                    // Article share type: "11" becomes "3", "13" becomes "10", anything else "1".
                    // Below 60 progress a toast is shown instead.
                    String type = "1";
                    if (article.getType().equals("11")) {
                        type = "3";
                    } else if (article.getType().equals("13")) {
                        type = "10";
                    }
                    if (webProgress >= 60) {
                        ShareDialogFragment.newInstance(article.getId(), article.getTitle(), article.getTitle(), article.getShareUrl(), type, "", "").show(getSupportFragmentManager(), TAG);
                    } else {
                        showToast("亲，页面还未加载完成，无法分享出去哟");
                    }
                }
                // This check runs after the article branch as well, not as an else. It shares the
                // WebView's current URL and title with a fixed description and type "-1".
                if (!StringUtils.isEmpty(webCurrentUrl)) {
                    if (browser != null && !StringUtils.isEmpty(browser.getWebView().getUrl()))
                        ShareDialogFragment.newInstance("", browser.getWebView().getTitle(), getResources().getString(R.string.meeting_share_content), browser.getWebView().getUrl(), "-1", "", "").show(getSupportFragmentManager(), TAG);
                }
                break;

            //收藏按钮
            case R.id.iv_collection:
                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                if (articleDetail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // A non-empty favoriteId means the article is already saved, so the tap removes
                // it; otherwise it adds it. The outcome returns through favoriteSuccess or
                // removeFavoriteSuccess.
                if (!StringUtils.isEmpty(articleDetail.getFavoriteId())) {
                    presenter.removeFavorite(articleDetail.getFavoriteId());
                } else {

                    // Same type mapping as requestData.
                    String type = "0";
                    if (article.getType().equals("11")) {
                        type = "2";
                    } else if (article.getType().equals("12")) {
                        type = "1";
                    }
                    presenter.addFavorite(type, article.getId(), article.getTitle(), article.getChannelId());
                }

                break;

            //弹出评论框
            case R.id.tv_input:

                if (!checkLogin()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                if (articleDetail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Comment type index: "11" uses COMMENT_TYPES[2], "12" uses [1], anything else
                // [0].
                String type = AppConstants.COMMENT_TYPES[0];
                if (article.getType().equals("11")) {
                    type = AppConstants.COMMENT_TYPES[2];
                } else if (article.getType().equals("12")) {
                    type = AppConstants.COMMENT_TYPES[1];
                }

                // Topic, channel and reply count come from the loaded detail. onCreateReply
                // updates them when a CreateReplyEntity event arrives.
                CreateCommentDialogFragment.newInstance("", "", articleDetail.getTopicId(), articleDetail.getChannelId(), type, article.getId(), article.getTitle(), articleDetail.getReplyNum(), "", "").show(getSupportFragmentManager(), TAG);
                break;

            //跳转到评论布局
            case R.id.rl_comment:
                browser.moveCommentPosition2();
                break;

            //修改字体大小
            case R.id.iv_textsize:
                // The chosen size returns as an EBAdjustTextSizeEntity event handled by
                // onAdjustTextSize.
                AdjustWebTextSizeDialogFragment.newInstance(textSize).show(getSupportFragmentManager(), TAG);
                break;


        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return super.isToolbarEnabled();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void loadDetail(GetArticleByIdEntity detail) {

        // Storing the detail here is what enables the favorite and comment-input clicks.
        articleDetail = detail;


        updateCommentCount(detail.getReplyNum());

        updateFavoriteIcon(detail.getFavoriteId());
    }

    @Override
    public void favoriteSuccess(CreateFavoriteEntity data) {
        showToast("已添加收藏");
        // Keeping the new id makes the next tap on the icon remove the favorite.
        articleDetail.setFavoriteId(data.getFavoriteId());
        updateFavoriteIcon(articleDetail.getFavoriteId());
    }

    @Override
    public void removeFavoriteSuccess() {

        showToast("已取消收藏");

        // Clearing the id to "" makes the next tap add the favorite again.
        articleDetail.setFavoriteId("");
        updateFavoriteIcon("");
    }


    /**
     * Hides the badge for an empty or "0" count and caps anything above 99. Example: "150" shows
     * "99+", "42" shows "42". A non-numeric string leaves the badge visible with its previous
     * text, because the parse failure is caught after the visibility change.
     */
    private void updateCommentCount(String number) {

        if (StringUtils.isEmpty(number) || number.equals("0")) {

            tvCommentNumber.setVisibility(View.GONE);
        }
        else {

            tvCommentNumber.setVisibility(View.VISIBLE);

            try {
                int sub_number = Integer.parseInt(number);
                if (sub_number > 99) {
                    tvCommentNumber.setText("99+");
                } else {

                    tvCommentNumber.setText(number);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    private void updateFavoriteIcon(String favoriteId) {

        // A non-empty id shows the favorited drawable; empty or null shows the plain one.
        if (!StringUtils.isEmpty(favoriteId)) {

            ivCollection.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.shoucang));
        } else {

            ivCollection.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_collection));
        }
    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // 注册  
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (browser != null) {
            // Loading a blank page before teardown stops the current page's content.
            browser.loadUrl("about:blank");
        }
        if (presenter != null) {
            // Cancelling pending requests keeps presenter callbacks from reaching this destroyed
            // view.
            presenter.cancelRequests();
        }
        if (EventBus.getDefault().isRegistered(this)) {  // 判断是否注册  
            EventBus.getDefault().unregister(this);      //注销事件
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Lets the page rotate with the device as the user allows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        isResumed = true;
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        // Cleared here rather than in onPause, so event handlers still run while the activity is
        // paused but visible.
        isResumed = false;
        super.onStop();
    }

    @Subscribe
    public void onCreateReply(CreateReplyEntity data) {
        if (!isResumed) {
            return;
        }

        //更新评论数量
        articleDetail.setReplyNum(data.getCount());
        articleDetail.setTopicId(data.getId());
        browser.flushComment3();

        updateCommentCount(data.getCount());
    }


    //接收调整字体大小
    @Subscribe
    public void onAdjustTextSize(EBAdjustTextSizeEntity entity) {

        // Slider values 0 to 3 map to the small, normal, large and extra-large zoom. The choice is
        // saved under the same preference key initViews reads. Other values are ignored.
        switch (entity.getProgressValue()) {

            case 0:
                browser.setTextZoom(BrowserLayout.TEXT_ZOOM_SMALL);
                textSize = BrowserLayout.TEXT_ZOOM_SMALL;
                PreferenceUtils.putInt(mContext, "com.milalin.android.steelpad.typesize", textSize);
                break;

            case 1:
                browser.setTextZoom(BrowserLayout.TEXT_ZOOM_NORMAL);
                textSize = BrowserLayout.TEXT_ZOOM_NORMAL;
                PreferenceUtils.putInt(mContext, "com.milalin.android.steelpad.typesize", textSize);
                break;

            case 2:
                browser.setTextZoom(BrowserLayout.TEXT_ZOOM_LARGE);
                textSize = BrowserLayout.TEXT_ZOOM_LARGE;
                PreferenceUtils.putInt(mContext, "com.milalin.android.steelpad.typesize", textSize);
                break;


            case 3:
                browser.setTextZoom(BrowserLayout.TEXT_ZOOM_XLARGE);
                textSize = BrowserLayout.TEXT_ZOOM_XLARGE;
                PreferenceUtils.putInt(mContext, "com.milalin.android.steelpad.typesize", textSize);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share SDK so its share and login flows can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Subscribe
    public void onRefreshMain(EBRefreshMainEntity entity) {
        // Only the first two refresh types reload. The article and web page branches are
        // independent, so both run when both are set.
        if (entity.getType().equals(AppConstants.REFRESH_TYPES[0])
                || entity.getType().equals(AppConstants.REFRESH_TYPES[1])) {
            if (article != null) {
                if (StringUtils.isEmpty(article.getLinkUrl())) {
                    browser.loadUrl(article.getUrl());
                } else {
                    browser.loadUrl(article.getLinkUrl());
                    // 没有分享地址的，设置当前链接
                    article.setShareUrl(article.getLinkUrl());
                }
                // Unlike initViews, this requests the detail even for linked or menu-hidden
                // articles.
                requestData(REQUEST_BY_TYPE);
                if (!article.isHideMenu() && StringUtils.isEmpty(article.getLinkUrl())) {
                    mLnMenu.setVisibility(View.VISIBLE);
                } else {
                    mLnMenu.setVisibility(View.GONE);
                }
                ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_share));
                if (StringUtils.isEmpty(article.getChannelName()))
                    tvTitle.setText("文章详情");
                else
                    tvTitle.setText(article.getChannelName());
            }
            if (webInfo != null) {
                browser.loadUrl(webInfo.getUrl());
            }
        }
    }

    //更新分享按钮是否隐藏
    @Subscribe
    public void onUpdateShareButton(EBUpdateShareBtnEntity entity) {

        // The work runs on the UI thread because an EventBus event may be delivered on the
        // poster's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!isResumed) {
                    return;
                }
                // When hide is true: a phone-type web page shows the button with the phone icon,
                // other web page types keep their current visibility, and with no web page the
                // button is hidden. When hide is false, the button is always shown.
                if (entity.isHide()) {

                    if (webInfo != null) {
                        //电话图标显示问题
                        if (webInfo.getType().equals("-1") || webInfo.getType().equals("5")) {

                            ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(mContext, R.drawable.icon_phone));
                            rlF.setVisibility(android.view.View.VISIBLE);
                        }
                    } else {
                        rlF.setVisibility(android.view.View.GONE);
                    }
                } else {
                    rlF.setVisibility(android.view.View.VISIBLE);
                }
            }
        });
    }

    //调用网页中的JS函数
    @Subscribe
    public void onUpdateWebForShare(EBUpdateWebForShareEntity entity) {

        // An empty function name is ignored; otherwise the named function is called in the loaded
        // page.
        if (!StringUtils.isEmpty(entity.getJsFunctionName())) {

            browser.callJsFunction(entity.getJsFunctionName());
        }
    }


    @Subscribe
    public void onPriceUpdateVip(EBPriceUpdateVipEntity entity) {

        // No resume check here, so every registered instance reloads its page.
        if (browser != null) {

            browser.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back first steps through the web page history and consumes the key. Only when there
            // is no history does it use the same exit rules as the back button, then pass the key
            // to the base class.
            if (browser.canGoBack()) {
                browser.goBack();
                return true;
            } else {
                if (ActivityCollector.getInstance().getActivityCount() > 1)
                    finish();
                else {
                    if (isPushOpen) {
                        openActivity(IntroActivity.class);
                    } else {
                        openActivity(MainActivity.class);
                    }
                    finish();
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the base onCreate returns.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
}
