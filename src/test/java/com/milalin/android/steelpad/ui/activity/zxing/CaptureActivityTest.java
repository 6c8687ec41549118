/*
 * Runs CaptureActivity on a picture supplied to CameraManager instead of a live camera, and checks
 * what happens after the decoded text is posted to the scan URL. Before each test the static
 * SCAN_URL is pointed at the test server and a login phone is stored; after each test the test
 * picture is cleared so the next test starts with an empty camera. Each test builds a QR image
 * from text, opens the scanner, and waits for either the activity to finish or a toast to carry
 * the server's answer.
 */
package com.milalin.android.steelpad.ui.activity.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.presenter.SaveQrcodePresenterImpl;
import com.milalin.android.steelpad.ui.activity.zxing.camera.CameraManager;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The QR scanner of the home logo: the code in front of the camera goes to the scan path. */
public class CaptureActivityTest extends ServerTestBase {

    @Before
    public void scanPathOnTheServer() {
        // SCAN_URL is static, so a value set by one test persists into the next unless it is reset
        // here first.
        SaveQrcodePresenterImpl.SCAN_URL = server.baseUrl() + "scaner/scanCode.htm";
        PreferenceUtils.putString(app, "com.milalin.android.steelpad.loginphone", "13800138000");
    }

    @After
    public void nothingInFrontOfTheCamera() {
        // The test picture is static state in CameraManager. Clearing it keeps a code from one
        // test from being decoded in the next.
        CameraManager.setPictureForTest(null);
    }

    /** A picture of the QR code of text, as the camera would see it. */
    private static Bitmap qrCode(String text) throws Exception {
        // ZXing returns a matrix at least 240 by 240, with the code centred and padded, so the
        // loops use the matrix's own size rather than the requested one.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are row-major: with width 240, the module at x=3, y=2 goes to index
                // 2*240+3 = 483. Set modules are black and the rest white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap picture = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        picture.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return picture;
    }

    @Test
    public void aMeetingsCodeSignsIn() throws Exception {
        CameraManager.setPictureForTest(qrCode("MEETING-m1-SIGNIN"));
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // A successful sign-in shows the server's welcome message and closes the scanner.
        runUntil(scanner::isFinishing);

        assertEquals("签到成功，欢迎参加2019中国钢铁市场年会", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeHeldUpAfterTheScannerOpensIsRead() throws Exception {
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // A second of main-looper time passes with no picture, so the scanner must keep asking for
        // frames rather than give up after the first empty one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CameraManager.setPictureForTest(qrCode("MEETING-m1-SIGNIN"));
        runUntil(scanner::isFinishing);

        assertEquals("签到成功，欢迎参加2019中国钢铁市场年会", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownCodeShowsTheServersAnswer() throws Exception {
        CameraManager.setPictureForTest(qrCode("SOMETHING-ELSE"));
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        // For a code the server rejects, its message is shown and the scanner stays open for
        // another try.
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void aScanPathThatIsNotThereShowsTheHttpStatus() throws Exception {
        SaveQrcodePresenterImpl.SCAN_URL = server.baseUrl() + "scaner/none.htm";
        CameraManager.setPictureForTest(qrCode("MEETING-m1-SIGNIN"));
        Robolectric.buildActivity(CaptureActivity.class).setup();
        runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // A path the server does not serve yields HTTP 404, and the toast reports that status
        // code.
        assertEquals("服务器返回异常：404", ShadowToast.getTextOfLatestToast());
    }
}
