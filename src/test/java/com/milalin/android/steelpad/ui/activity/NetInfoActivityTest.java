/*
 * Runs the network diagnosis screen against the local stub server on a simulated Wi-Fi connection.
 * It checks the DNS page result and that copying before a run only warns. After a full run, it
 * checks that the report with its ping results reaches the clipboard.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.milalin.android.steelpad.ServerTestBase;

import host.AppStart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.shownText;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetInfoActivityTest extends ServerTestBase {

    @Test
    public void theDiagnosisShowsTheDnsPagePingsEachHostAndCopiesTheReport() throws Exception {
        // The activity reads this static field, so it must point at the stub server before the
        // activity is built.
        NetInfoActivity.DNS_TOOL_URL = server.baseUrl() + "nstool/";
        AppStart.onWifi(app);
        NetInfoActivity net = Robolectric.buildActivity(NetInfoActivity.class).setup().get();
        runUntil(() -> net.tvIp.getText().toString().contains("127.0.0.1"));
        assertTrue(net.tvIp.getText().toString().contains("您的DNS地址信息：127.0.0.1"));

        click(net.btnCopy);
        assertEquals("您还没有开始诊断。。", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so the warning's queued work is done before the next click.
        shadowOf(Looper.getMainLooper()).idle();

        click(net.btnTest);
        // Runs at most 600 rounds, each advancing the looper 100 ms and sleeping 50 ms so
        // background work can run, about 30 s of real time in all.
        for (int i = 0; i < 600 && !net.tvInfo.getText().toString().contains("网络诊断结束"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        String report = net.tvInfo.getText().toString();
        assertTrue(report.contains("HostAddress: 127.0.0.1"));
        assertTrue(report.contains("Pings: 150, Packets lost: 0"));
        runUntil(() -> shownText().equals("网络诊断结束"));

        click(net.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("Pings: 150"));
        assertTrue(shownText().startsWith("诊断信息已复制!"));
    }
}
