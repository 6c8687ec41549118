/*
 * Tests how the app handles push messages. A Getui pass-through message goes to
 * GetuiIntentService.onReceiveMessageData, and a JPush notification-opened broadcast goes to the
 * app's receiver; each test then takes the started intent and checks its screen, extras and saved
 * preferences. Screens are finished before and after each test, because the screen a comment
 * message opens depends on the login and on what is running.
 */
package com.milalin.android.steelpad.push;

import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.ui.activity.IntroActivity;
import com.milalin.android.steelpad.ui.activity.MessageDeatilActivity;
import com.milalin.android.steelpad.ui.activity.NotifyActivity;
import com.milalin.android.steelpad.ui.activity.PushDetailActivity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages from Getui and JPush open the screen their payload names; the client id and token are kept. */
public class PushTest extends ServerTestBase {

    /**
     * A new service instance for each test, created in startTheService.
     */
    private GetuiIntentService getui;

    @Before
    public void startTheService() {
        // Finishing the screens before the service starts means the first message of a test sees
        // no running screen.
        ActivityCollector.getInstance().finishAllActivities();
        getui = Robolectric.buildService(GetuiIntentService.class).create().get();
    }

    @After
    public void closeTheScreens() {
        ActivityCollector.getInstance().finishAllActivities();
    }

    /** Getui delivers a pass-through message with this payload. */
    private Intent deliver(String payload) {
        // The payload is passed as UTF-8 bytes and the other arguments are the same for every
        // message. When the message opens nothing the result is null, which
        // anUnreadablePayloadOpensNothing relies on.
        getui.onReceiveMessageData(app, new GTTransmitMessage("app", "task1", "msg1",
                payload.getBytes(StandardCharsets.UTF_8), "com.milalin.android.steelpad", "cid-1"));
        return shadowOf(app).getNextStartedActivity();
    }

    /** JPush broadcasts an opened notification with this extra and alert text. */
    private Intent open(String extra, String alert) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        app.sendBroadcast(intent);
        // The broadcast is delivered on the main looper; idling it runs the receiver before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private String pref(String key) {
        // The keys share the app's preference prefix, and a missing key reads as "", so assertions
        // compare with "" rather than null.
        return PreferenceUtils.getString(app, "com.milalin.android.steelpad." + key, "");
    }

    @Test
    public void theClientIdAndTheTokenAreKept() {
        // The Getui client id is stored under userpushcid.
        getui.onReceiveClientId(app, "cid-42");
        assertEquals("cid-42", pref("userpushcid"));

        Intent registration = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
        registration.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-7");
        // The JPush registration broadcast carries the token, which the receiver stores under
        // userpushtoken.
        app.sendBroadcast(registration);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reg-7", pref("userpushtoken"));
    }

    @Test
    public void aPackMessageOpensThePacksDetail() {
        // The snow value is passed on as the "notice" extra and also saved as activitysnow.
        Intent detail = deliver("{\"packId\":\"SP01\",\"snow\":\"1\"}");
        assertEquals(MessageDeatilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SP01", detail.getStringExtra("packId"));
        assertEquals("1", detail.getStringExtra("notice"));
        // NEW_TASK is required because the screen is started from a service, not from an activity.
        assertTrue((detail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("1", pref("activitysnow"));
    }

    @Test
    public void aSystemNoticeOpensThePushDetailWithItsText() {
        Intent detail = deliver("{\"sysSmsId\":\"9\",\"content\":\"系统将于今晚维护\"}");
        assertEquals(PushDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("系统将于今晚维护", detail.getStringExtra("content"));

        // For the same sysSmsId, a JPush notification takes its content from the alert text, not
        // from the extra.
        Intent opened = open("{\"sysSmsId\":\"9\"}", "极光通知的正文");
        assertEquals(PushDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("极光通知的正文", opened.getStringExtra("content"));
    }

    @Test
    public void aNewsMessageOpensItsArticle() {
        // The url points at the test's own server; the id and title arrive in the page's intent as
        // an ArticlesEntity.
        Intent page = open("{\"url\":\"" + server.baseUrl() + "page/articles/A001.htm\",\"id\":\"A001\",\"title\":\"钢材库存连续三周下降\"}", "");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        ArticlesEntity article = (ArticlesEntity) page.getSerializableExtra("article");
        assertEquals("A001", article.getId());
        assertTrue(page.getBooleanExtra("isPushOpen", false));
    }

    @Test
    public void aCommentMessageStartsTheAppOrOpensTheNotices() {
        // With no login and no running screen, the message starts the app at IntroActivity and
        // saves pushcomment as "true".
        Intent intro = deliver("{\"type\":\"1\"}");
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("true", pref("pushcomment"));

        logIn("10001");
        // Once a user is logged in and a screen is running, the same message opens NotifyActivity
        // directly.
        Robolectric.buildActivity(PushDetailActivity.class).setup();
        Intent notices = deliver("{\"type\":\"1\"}");
        assertEquals(NotifyActivity.class.getName(), notices.getComponent().getClassName());
    }

    @Test
    public void anUnreadablePayloadOpensNothing() {
        // Neither text that is not JSON nor a JSON object with none of the known keys starts a
        // screen, so the next started intent is null.
        assertNull(deliver("不是JSON"));
        assertNull(deliver("{}"));
    }
}
