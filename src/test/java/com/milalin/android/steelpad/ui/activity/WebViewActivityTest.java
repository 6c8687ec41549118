/*
 * Exercises WebViewActivity, the article screen, against the test server. Each test builds an
 * article or web-info extra whose URL points at the server, opens the activity, and waits with
 * runUntil for the asynchronous answers to reach the views, the toasts or the server's stored
 * records. Page behaviour is simulated by calling the WebView shadow's clients directly, or by
 * driving WebViewInterfaceImpl, the object the page calls through. Server-side effects such as
 * favourites, shares and view counts are checked through Kept.list on the server.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.ui.view.BrowserLayout;
import com.milalin.android.steelpad.ui.viewinterface.WebViewInterfaceImpl;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import host.Kept;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article page and its actions: detail, view count, history, favourite, comment, text size, share, feedback, the page's bridge. */
public class WebViewActivityTest extends ServerTestBase {

    /**
     * Builds an article of type "0" whose url and shareUrl are both the server page for the id.
     * Ids the server does not know, such as "A999", produce its error answer instead.
     */
    private ArticlesEntity article(String id) {
        ArticlesEntity article = new ArticlesEntity();
        article.setId(id);
        article.setType("0");
        article.setTitle("钢材库存连续三周下降");
        article.setUrl(server.baseUrl() + "page/articles/" + id + ".htm");
        article.setShareUrl(server.baseUrl() + "page/articles/" + id + ".htm");
        return article;
    }

    /**
     * Every test opens a new activity with a fresh intent, so state seen by a later instance must
     * come from the server or from preferences.
     */
    private WebViewActivity open(ArticlesEntity article) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("article", article);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Shadow of the inner WebView, giving access to its last loaded URL, its clients and its
     * back-navigation counters.
     */
    private static ShadowWebView web(WebViewActivity activity) {
        return shadowOf(inner(activity));
    }

    /** The Android WebView inside the page's browser. */
    private static android.webkit.WebView inner(WebViewActivity activity) {
        // getWebView() returns a container whose first child is the Android WebView, the view the
        // shadow must be taken from.
        return (android.webkit.WebView) activity.browser.getWebView().getChildAt(0);
    }

    @Test
    public void articlePageLoadsShowsItsCommentCountAndBackWalksThePageHistory() throws Exception {
        logIn("10001");
        WebViewActivity first = open(article("A001"));
        // The test treats the hidden comment badge as the sign that the article's detail answer
        // has arrived.
        runUntil(() -> first.tvCommentNumber.getVisibility() == View.GONE);
        assertEquals(server.baseUrl() + "page/articles/A001.htm", web(first).getLastLoadedUrl());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ln_menu).getVisibility());

        // a comment, then the page again: the badge counts it
        click(first.tvInput);
        // Both the comment and the text-size dialogs are shown under the activity's TAG, so only
        // one of them can be found at a time.
        DialogFragment dialog = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag(first.TAG);
        assertNotNull(dialog);
        // Sending with empty content only shows a prompt and makes no request, so the toast can be
        // asserted without waiting.
        click(dialog.getView().findViewById(R.id.tv_send));
        assertEquals("请输入需要回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.getView().findViewById(R.id.et_content)).setText("库存降了");
        click(dialog.getView().findViewById(R.id.tv_send));
        runUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful comment the badge is updated locally to the new count, "1".
        assertEquals("1", first.tvCommentNumber.getText().toString());

        WebViewActivity again = open(article("A001"));
        // A new instance reads the count from the server, which now holds the comment posted
        // above.
        runUntil(() -> "1".equals(again.tvCommentNumber.getText().toString()));
        assertEquals("1", again.tvCommentNumber.getText().toString());

        // a link followed inside the page
        again.browser.loadUrl(server.baseUrl() + "page/articles/A002.htm");
        // The back state is set on the shadow by hand, so that onKeyDown takes the branch that
        // goes back in the page instead of finishing.
        web(again).setCanGoBack(true);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Exactly one goBack call is expected, and the activity stays open because the key was
        // used by the page.
        assertEquals(1, web(again).getGoBackInvocations());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aLinkedArticleCountsItsView() throws Exception {
        ArticlesEntity linked = article("A101");
        // A non-null linkUrl makes the screen count a view on the server and hide the bottom menu.
        linked.setLinkUrl(server.baseUrl() + "page/articles/A101.htm");
        WebViewActivity activity = open(linked);
        // pageViews returns "" until the server has the article, so the wait keeps polling until
        // the count reaches "1".
        runUntil(() -> pageViews("A101").equals("1"));
        assertEquals("1", pageViews("A101"));
        assertEquals(View.GONE, activity.findViewById(R.id.ln_menu).getVisibility());
    }

    @Test
    public void anUnknownArticleShowsTheServersError() throws Exception {
        open(article("A999"));
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteNeedsALoginThenTogglesAndIsKept() throws Exception {
        WebViewActivity guest = open(article("A002"));
        runUntil(() -> guest.tvCommentNumber.getVisibility() == View.GONE);
        // A guest's tap on the favourite icon starts the login screen instead of sending a
        // request.
        click(guest.ivCollection);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        logIn("10001");
        WebViewActivity activity = open(article("A002"));
        runUntil(() -> activity.tvCommentNumber.getVisibility() == View.GONE);
        click(activity.ivCollection);
        runUntil(() -> "已添加收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourited("A002"));

        // A new instance learns from the server that A002 is already a favourite, so the same tap
        // now removes it.
        WebViewActivity again = open(article("A002"));
        runUntil(() -> again.tvCommentNumber.getVisibility() == View.GONE);
        click(again.ivCollection);
        runUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourited("A002"));
    }

    @Test
    public void textSizeFromTheSliderIsAppliedAndSaved() throws Exception {
        // The zoom is read from this preference key when the page opens, so it must be stored
        // before open().
        PreferenceUtils.putInt(app, "com.milalin.android.steelpad.typesize", BrowserLayout.TEXT_ZOOM_SMALL);
        WebViewActivity activity = open(article("A001"));
        assertEquals(BrowserLayout.TEXT_ZOOM_SMALL, activity.browser.getTextZoom());

        click(activity.ivTextsize);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.TAG);
        ((SeekBar) dialog.getView().findViewById(R.id.discrete)).setProgress(2);
        assertEquals(BrowserLayout.TEXT_ZOOM_LARGE, activity.browser.getTextZoom());
        // The default of 0 matches no zoom constant, so this passes only if the value was actually
        // saved.
        assertEquals(BrowserLayout.TEXT_ZOOM_LARGE, PreferenceUtils.getInt(app, "com.milalin.android.steelpad.typesize", 0));
    }

    @Test
    public void shareWaitsForThePageThenHandsTheLinkOnAndIsKept() throws Exception {
        logIn("10001");
        WebViewActivity activity = open(article("A001"));
        // Before any progress callback the page counts as still loading, so share is refused with
        // a toast.
        click(activity.rlF);
        assertEquals("亲，页面还未加载完成，无法分享出去哟", ShadowToast.getTextOfLatestToast());

        // Calling the chrome client with 100 marks the page as loaded, which is what share waits
        // for.
        web(activity).getWebChromeClient().onProgressChanged(inner(activity), 100);
        click(activity.rlF);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.TAG);
        GridView platforms = (GridView) dialog.getView().findViewById(R.id.gv);
        // Item 0 is the first platform in the grid. The assertions expect it to hand the link to
        // the system share chooser.
        platforms.performItemClick(null, 0, 0);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, and the link is the tail of its
        // text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "page/articles/A001.htm"));
        // The share is also recorded on the server, with the article id as objectId, after the
        // hand-off, hence the wait.
        runUntil(() -> Kept.list(server, "shares").size() == 1);
        assertEquals("A001", Kept.list(server, "shares").get(0).getAsJsonObject().get("objectId").getAsString());
    }

    @Test
    public void reportAnErrorOpensTheFeedbackScreenForThisArticle() throws Exception {
        logIn("10001");
        WebViewActivity activity = open(article("A001"));
        click(activity.lnFeedback);
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(AddFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("A001", feedback.getStringExtra("objectId"));
        // Object type "1" is what this screen sends for an article in the feedback intent.
        assertEquals("1", feedback.getStringExtra("objectType"));
    }

    @Test
    public void aToolPageTurnsTheTopButtonIntoACallToCustomerService() throws Exception {
        WebInfoEntity page = new WebInfoEntity();
        page.setTitle("汇率换算");
        // Type "-1" marks a tool page. For it the top-right button dials the customer-service
        // number from resources instead of sharing.
        page.setType("-1");
        page.setUrl(server.baseUrl() + "page/articles/A003.htm");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("webinfo", page)).setup().get();
        click(activity.rlF);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + app.getString(R.string.kefu_tel), call.getDataString());
    }

    @Test
    public void thePagesBridgeSharesWithTheRightLinkAndRepliesToTheArticle() throws Exception {
        WebViewActivity activity = open(article("A001"));
        WebViewInterfaceImpl bridge = new WebViewInterfaceImpl(activity);
        // A guest asked for user info with "true" is sent to the login screen and gets back JSON
        // whose userId is empty.
        String info = bridge.getUserInfo("true");
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.contains("\"userId\":\"\""));

        // The seventh argument, "1", becomes the dialog's type. The share dialog appears under the
        // tag "webviewinterface" once its transaction has run.
        bridge.startShare("标题", "http://share/link", "描述", "", "A001", "100", "1", "");
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("webviewinterface") != null);
        android.os.Bundle args = activity.getSupportFragmentManager().findFragmentByTag("webviewinterface").getArguments();
        assertEquals("http://share/link", args.getString("url"));
        assertEquals("描述", args.getString("content"));
        assertEquals("1", args.getString("type"));

        logIn("10001");
        // The reply dialog is added under an empty tag. Its arguments come from the first, fourth,
        // fifth and second bridge arguments, in that order.
        bridge.startReply("A001", "标题", "http://share/link", "100", "0", "R1", "张三", "13900000000");
        runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        android.os.Bundle reply = activity.getSupportFragmentManager().findFragmentByTag("").getArguments();
        assertEquals("A001", reply.getString("objectId"));
        assertEquals("100", reply.getString("channelId"));
        assertEquals("0", reply.getString("objectType"));
        assertEquals("标题", reply.getString("objectTitle"));
    }

    @Test
    public void aPayPanelWithAFeeInJiaoOpensWithItsTotal() throws Exception {
        logIn("10001");
        WebViewActivity activity = open(article("A001"));
        new WebViewInterfaceImpl(activity).startPayPanel("O1", "会议报名", "12.5", "0", "100", "0", "1", "", "");
        // The pay panel is added by a fragment transaction, so it is executed at once before the
        // dialog's view is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment pay = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("webviewinterface");
        // The fee string "12.5" appears in the total unchanged, followed by the currency unit.
        assertEquals("总价：12.5元", ((TextView) pay.getView().findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowserAndOneOfTheServersStaysInThePage() throws Exception {
        WebViewActivity activity = open(article("A001"));
        // A host other than the server's is taken away from the WebView (true) and opened with
        // ACTION_VIEW in another app.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(inner(activity), linkTo(Uri.parse("http://other.example/a.htm"))));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/a.htm", browser.getDataString());

        assertFalse(web(activity).getWebViewClient().shouldOverrideUrlLoading(inner(activity), linkTo(Uri.parse(server.baseUrl() + "page/articles/A002.htm"))));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aShareThatAnswersAfterThePageWasLeftClosesItsDialog() throws Exception {
        logIn("10001");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("article", article("A001"))).setup();
        WebViewActivity activity = controller.get();
        web(activity).getWebChromeClient().onProgressChanged(inner(activity), 100);
        click(activity.rlF);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.TAG);
        GridView platforms = (GridView) dialog.getView().findViewById(R.id.gv);

        // the sharing app answers while the page is in the background, its state saved
        controller.pause().stop();
        platforms.performItemClick(null, 0, 0);
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        // After the activity returns and the looper runs, the share dialog must be gone, so its
        // dismissal is not lost while the screen is stopped.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(activity.TAG));
    }

    /**
     * Matches on both objectId and userId "10001", so another user's favourite of the same article
     * does not count.
     */
    private boolean favourited(String id) {
        for (JsonElement e : Kept.list(server, "favorites")) {
            if (e.getAsJsonObject().get("objectId").getAsString().equals(id) && e.getAsJsonObject().get("userId").getAsString().equals("10001")) return true;
        }
        return false;
    }

    /**
     * Returns the server's pageViews for the article as a string, or "" when the server holds no
     * such article.
     */
    private String pageViews(String id) {
        for (JsonElement e : Kept.list(server, "articles")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("pageViews").getAsString();
        }
        return "";
    }
}
