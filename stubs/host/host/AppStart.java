/*
 * The start: does the host's part, as Android would, and no more. It starts the server stand-in, points
 * the app's BasePresenter.BASE_URL (and the QR scan's SaveQrcodePresenterImpl.SCAN_URL, the network
 * diagnosis's NetInfoActivity.DNS_TOOL_URL, the settings' SettingActivity.ABOUT_URL) at it, gives the device
 * the DHCP information of a phone on Wi-Fi, starts
 * the manifest's launcher activity in the manifest's application (Robolectric), lets the app run, and
 * for each screen it reaches prints the activity's name and saves a PNG of it under target/start/. With
 * -Dstart.phone=... -Dstart.password=... the device holds a login the app saved earlier.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.milalin.android.steelpad.presenter.BasePresenter;
import com.milalin.android.steelpad.presenter.SaveQrcodePresenterImpl;
import com.milalin.android.steelpad.ui.activity.NetInfoActivity;
import com.milalin.android.steelpad.ui.activity.SettingActivity;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** How long the app runs, in its own (virtual) time. */
    private static final long RUN_MILLIS = Long.getLong("start.millis", 15000);

    /** Points the app's server settings at the stand-in, for the start and the tests. */
    public static void pointAppAt(SteelPadServer server) {
        BasePresenter.BASE_URL = server.baseUrl();
        SaveQrcodePresenterImpl.SCAN_URL = server.baseUrl() + "scaner/scanCode.htm";
        NetInfoActivity.DNS_TOOL_URL = server.baseUrl() + "nstool/";
        SettingActivity.ABOUT_URL = server.baseUrl() + "about/index.html";
    }

    @Test
    public void start() throws Exception {
        SteelPadServer server = SteelPadServer.start();
        pointAppAt(server);
        Application app = RuntimeEnvironment.getApplication();
        onWifi(app);
        // a login the app saved on an earlier run, as the device would keep it
        if (System.getProperty("start.phone") != null) {
            PreferenceUtils.putString(app, "com.milalin.android.steelpad.loginphone", System.getProperty("start.phone"));
            PreferenceUtils.putString(app, "com.milalin.android.steelpad.usernopassword", System.getProperty("start.password", ""));
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> current = null;
        int screen = 0;
        for (long time = 0; time < RUN_MILLIS; time += 100) {
            if (next != null) {
                // A previous activity is paused, stopped and destroyed only once it is finishing;
                // otherwise it stays resumed beside the new one, unlike Android, which pauses and
                // stops it when another activity comes to the front.
                if (current != null && current.get().isFinishing()) current.pause().stop().destroy();
                // Every started intent becomes a new activity whatever its flags, and no result
                // ever returns to a caller, unlike Android, which honours flags such as
                // FLAG_ACTIVITY_CLEAR_TOP and delivers onActivityResult.
                current = launch(next);
                save(current.get(), ++screen);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * The DHCP information of a phone on Wi-Fi behind a home router (addresses as DhcpInfo holds them, lowest byte
     * first): 192.168.1.100/24, the router 192.168.1.1 as gateway and first DNS, 114.114.114.114 as second.
     */
    public static void onWifi(Application app) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x6401A8C0;
        dhcp.gateway = 0x0101A8C0;
        dhcp.netmask = 0x00FFFFFF;
        dhcp.dns1 = 0x0101A8C0;
        dhcp.dns2 = 0x72727272;
        dhcp.serverAddress = 0x0101A8C0;
        dhcp.leaseDuration = 86400;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void save(Activity activity, int screen) throws Exception {
        String name = activity.getClass().getName();
        System.out.println("screen " + screen + ": " + name);
        // lets the screen's first answers and images arrive
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
