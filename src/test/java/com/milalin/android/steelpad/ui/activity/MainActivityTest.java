/*
 * Exercises the main screen against the test server. The home tab is a MainFragment whose list has
 * a header view (menu, banners, breeds) at position 0, followed by one row per article. The tests
 * cover the first start through IntroActivity, paging with SwipeToLoadLayout load-more and a retry
 * after a failed page, switching tabs, the update dialog, the notice shown when the same account
 * logs in on another device, and the upload of recorded banner clicks on the next start. Each test
 * starts with every activity finished, so screens left by earlier tests cannot be found or checked
 * here.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonElement;
import com.milalin.android.steelpad.PriceViews;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.presenter.BasePresenter;
import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.ui.adapter.BaseListAdapter;
import com.milalin.android.steelpad.ui.fragment.bottomtab.MainFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.AdvBannerDialog;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.crypto.EncryptUtils;
import com.milalin.android.steelpad.utils.device.DeviceUtils;

import host.Kept;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestBase {

    /**
     * Finishes every activity that ActivityCollector holds, so a screen left from another test
     * cannot be the one that shows a dialog or is checked for finishing.
     */
    @Before
    public void noScreenLeftOpen() {
        ActivityCollector.getInstance().finishAllActivities();
    }

    @Test
    public void startReachesTheHomeFeedWithTheServersMenuBannersAndHotArticles() throws Exception {
        // The installed version name is saved as apptempversion before the intro starts. With that
        // value set, the intro is expected to start MainActivity next, which the assertions below
        // confirm.
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.apptempversion", PhoneUtils.getVersionName(app));
        Robolectric.buildActivity(IntroActivity.class).setup();
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the intro's own intent, so it starts with the extras the
        // intro sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = homeList(main);
        // The header takes position 0, so a count above 1 means the first articles have arrived.
        runUntil(() -> list.getAdapter().getItemCount() > 1);

        View header = ((BaseListAdapter) list.getAdapter()).getHeaderView();
        RecyclerView menu = (RecyclerView) header.findViewById(R.id.gv_menu);
        assertEquals(5, menu.getAdapter().getItemCount());
        assertEquals("定制", ((TextView) header.findViewById(R.id.tv_more)).getText().toString());
        assertTrue(texts(header.findViewById(R.id.banner_top)).contains("钢铁行业年会报名"));
        assertTrue(texts(header.findViewById(R.id.banner_price_index)).contains("钢材综合价格指数"));
        assertEquals(View.VISIBLE, header.findViewById(R.id.banner_mid).getVisibility());
        assertEquals(7, ((RecyclerView) header.findViewById(R.id.rcy_breed)).getAdapter().getItemCount());

        // The count is one header plus the fifteen articles of the first page.
        assertEquals(1 + 15, list.getAdapter().getItemCount());
        // Scrolling lays out position 1, so its view holder exists before its title is read.
        list.scrollToPosition(1);
        runUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("螺纹钢期现价差收窄，市场观望情绪浓厚",
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());

        // the server's pop-up ad, and no update dialog for the same version
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof AdvBannerDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The update dialog is added under the tag "MainActivity", as the newer-version test
        // shows. No fragment with that tag means no update was offered for the matching version.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MainActivity"));
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastOne() throws Exception {
        MainActivity main = mainScreen();
        RecyclerView list = homeList(main);
        runUntil(() -> list.getAdapter().getItemCount() > 1);
        SwipeToLoadLayout layout = (SwipeToLoadLayout) mainFragment(main).getView().findViewById(R.id.swipeToLoadLayout);

        // reaching the end of the list starts load-more
        layout.setLoadingMore(true);
        // Waiting past 16 (the header plus the first page) and then expecting 21 shows that the
        // second page added five articles.
        runUntil(() -> list.getAdapter().getItemCount() > 16);
        assertEquals(1 + 20, list.getAdapter().getItemCount());
        // The second load-more is started only after the first one has finished.
        runUntil(() -> !layout.isLoadingMore());

        // There is no page after the second one, so this load-more gives the no-more toast and the
        // count stays at 21.
        layout.setLoadingMore(true);
        // Idling the main looper runs the pending main-thread work, so the toast exists before the
        // assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.nomore_loading), ShadowToast.getTextOfLatestToast());
        assertEquals(1 + 20, list.getAdapter().getItemCount());
    }

    @Test
    public void theMenuAndBreedsAreStillThereAfterAnotherTab() throws Exception {
        MainActivity main = mainScreen();
        runUntil(() -> homeList(main).getAdapter().getItemCount() > 1);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_tabs);
        // Child 2 of ll_tabs is another tab. After clicking back to child 0, the home list is
        // awaited again before its header is read.
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        tabs.getChildAt(0).performClick();
        runUntil(() -> homeList(main).getAdapter().getItemCount() > 1);

        View header = ((BaseListAdapter) homeList(main).getAdapter()).getHeaderView();
        // getChildCount counts item views that are laid out, not adapter items. So this checks
        // that the five menu entries are actually on screen after the tab switch.
        runUntil(() -> ((RecyclerView) header.findViewById(R.id.gv_menu)).getChildCount() == 5);
        assertEquals(5, ((RecyclerView) header.findViewById(R.id.gv_menu)).getChildCount());
        assertTrue(((RecyclerView) header.findViewById(R.id.rcy_breed)).getChildCount() > 0);
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        // The installed package's versionName is changed before the screen starts. With this
        // value, the update dialog is expected under the "MainActivity" tag.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0.0";
        MainActivity main = mainScreen();
        runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("MainActivity") != null);

        TwoButtonDialogFragment update = (TwoButtonDialogFragment) main.getSupportFragmentManager().findFragmentByTag("MainActivity");
        MaterialDialog dialog = (MaterialDialog) update.getDialog();
        assertTrue(dialog.getContentView().getText().toString().contains("首页改版"));
        assertEquals("立即更新", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals("暂不更新", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        // The dialog cannot be cancelled, so only its two buttons close it.
        assertFalse(update.isCancelable());

        // not now: the main screen stays
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(main.isFinishing());
    }

    @Test
    public void aLoginOfTheSameUserOnAnotherDeviceShowsTheKickedOutNotice() throws Exception {
        // The main screen opens first so it exists when the notice appears. At the end it must
        // still be open while only the price screen finishes.
        MainActivity main = mainScreen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edName.setText("13800138000");
        login.edPassword.setText("123456");
        login.tvLogin.performClick();
        // The second device logs in only after this device's login has saved user id 10001.
        runUntil(() -> "10001".equals(PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", "")));
        // the same user logs in on a second device, straight to the server
        new URL(server.baseUrl() + "user/login4Pad.htm?cellphone=13800138000&password=" + EncryptUtils.encrypt("123456")
                + "&padMachineCode=second-device").openStream().close();

        // Opening the price screen makes a request that the server answers with the other-device
        // notice. Confirming it clears the saved user id and finishes that screen.
        PriceActivity prices = PriceViews.openPrices("3", "13");
        runUntil(() -> PriceViews.dialogShows("该账户已在其他设备上登录，请联系管理员！"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
        assertTrue(prices.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aBannerClickIsUploadedWithTheDeviceIdOnTheNextStart() throws Exception {
        // Built without an intent, unlike the intro path in the first test.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = homeList(first);
        runUntil(() -> list.getAdapter().getItemCount() > 1);
        View priceIndex = ((BaseListAdapter) list.getAdapter()).getHeaderView().findViewById(R.id.banner_price_index);
        // Clicking ll_price in the price index banner starts WebViewActivity and leaves a record
        // in ClickTracker.
        priceIndex.findViewById(R.id.ll_price).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ClickTracker.getInstance().getRecords().isEmpty());

        // A second MainActivity start uploads the pending records. The wait ends once the tracker
        // is empty, and an empty tracker reports "" as its records.
        Robolectric.buildActivity(MainActivity.class).setup();
        runUntil(() -> ClickTracker.getInstance().getRecords().isEmpty());
        assertEquals("", ClickTracker.getInstance().getRecords());
        // the price index banner's click (module 19) came with the device id
        for (JsonElement received : Kept.list(server, "homeAccessLogs")) {
            if (!received.toString().contains("\"moduleId\":\"19\"")) continue;
            assertEquals(DeviceUtils.getInstance().getMachineCode(app), received.getAsJsonObject().get("machineCode").getAsString());
            return;
        }
        throw new AssertionError("the server received no banner click");
    }

    /**
     * Finds the home tab among the activity's fragments by its type. It fails the test instead of
     * returning null, so callers can dereference the result.
     */
    private static MainFragment mainFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) return (MainFragment) fragment;
        }
        throw new AssertionError("no home tab");
    }

    /**
     * The fragment's view must already exist. The list is its view with id swipe_target.
     */
    private static RecyclerView homeList(MainActivity main) {
        return (RecyclerView) mainFragment(main).getView().findViewById(R.id.swipe_target);
    }

    /**
     * Collects the text of every TextView under view, depth first and in child order. A view that
     * is neither a TextView nor a ViewGroup adds nothing. For example, a layout holding two
     * TextViews gives a list of two strings.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgain() throws Exception {
        MainActivity main = mainScreen();
        RecyclerView list = homeList(main);
        runUntil(() -> list.getAdapter().getItemCount() > 1);
        SwipeToLoadLayout layout = (SwipeToLoadLayout) mainFragment(main).getView().findViewById(R.id.swipeToLoadLayout);

        // the next page's request finds no server
        BasePresenter.BASE_URL = "http://127.0.0.1:1/";
        layout.setLoadingMore(true);
        runUntil(() -> !layout.isLoadingMore());
        BasePresenter.BASE_URL = server.baseUrl();

        // The retry must load the page that failed: the count becomes 21, not 16.
        layout.setLoadingMore(true);
        runUntil(() -> list.getAdapter().getItemCount() > 16);
        assertEquals(1 + 20, list.getAdapter().getItemCount());
    }
}
