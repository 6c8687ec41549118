/*
 * Covers the rows of the settings screen: log-out, cache clearing, the update check, text size,
 * app-market rating and the about page. Each action that asks first shows a dialog, which is
 * answered with tap. Outcomes are read from the latest toast, the stored preferences, or the
 * intent the row started.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.WebInfoEntity;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.tap;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends ServerTestBase {

    @Test
    public void logOutForgetsTheUserAndClosesThePersonCentre() throws Exception {
        logIn("10001");
        // A stored usernopassword value is put in place so the test can see log-out clear it as
        // well.
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.usernopassword", "123456");
        // The person centre is opened first so that log-out can be seen finishing it too.
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.mBtnLogout);
        tap("确定要退出登录？", DialogAction.POSITIVE);
        // The settings screen finishes only once log-out completes, so the test waits for that
        // before it checks what was cleared.
        runUntil(setting::isFinishing);

        assertEquals("您已退出登录！", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
        assertEquals("", PreferenceUtils.getString(app, "com.milalin.android.steelpad.usernopassword", ""));
        assertTrue(centre.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        // A 4096-byte file in the cache dir makes the size shown before clearing nonzero.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.cache"))) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotEquals("0B", setting.mTvCache.getText().toString());

        click(setting.mRlCleanCache);
        tap("确定要清除缓存吗？", DialogAction.POSITIVE);
        assertEquals("已清空应用缓存！", ShadowToast.getTextOfLatestToast());
        // After clearing, the size label reads 0B.
        assertEquals("0B", setting.mTvCache.getText().toString());
    }

    @Test
    public void theCheckForUpdateFindsThisVersionCurrent() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.mRlUpdate);
        // The answer to the update check arrives later, and the first toast that appears is that
        // answer.
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("当前已是最新版本！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textSizeRateAndAboutRows() throws Exception {
        // A saved text size of 125 is shown as 大号 in the row's label.
        PreferenceUtils.putInt(app, "com.milalin.android.steelpad.typesize", 125);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("大号", setting.tvTextsize.getText().toString());

        click(setting.findViewById(com.milalin.android.steelpad.R.id.rl_typesize));
        started(TypeSizeActivity.class);

        // With activity checking on, starting an intent that no installed app handles fails, so
        // the rating row finds no market and says so in a toast.
        shadowOf(app).checkActivities(true);
        click(setting.mRlEvaluate);
        assertEquals("没有找到可用的应用市场！", ShadowToast.getTextOfLatestToast());
        // Draining the main looper runs whatever the rating row queued before the next click.
        shadowOf(Looper.getMainLooper()).idle();

        click(setting.mRlAbout);
        Intent about = started(WebViewActivity.class);
        // The about row opens the web view with the company introduction's title in its webinfo
        // extra.
        assertEquals("示例公司介绍", ((WebInfoEntity) about.getSerializableExtra("webinfo")).getTitle());
    }
}
