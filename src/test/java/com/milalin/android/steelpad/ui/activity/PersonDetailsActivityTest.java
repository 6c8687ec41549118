/*
 * Exercises the profile details screen against the test server; every test logs in as 10001 and
 * waits for the profile before touching it. Sex changes through a dialog, the birthday through a
 * wheel popup, the nickname through ChangeNameActivity, and the avatar through
 * ImageSelectorActivity. Results from those child screens are fed back by hand through
 * receiveResult, and the tests then check the screen, toasts and stored preferences. Several
 * checks confirm that changing one field leaves the birthday untouched, and one confirms that a
 * dialog opened before the activity is recreated still saves into the new instance.
 */
package com.milalin.android.steelpad.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.ui.view.imageselect.view.ImageSelectorActivity;
import com.milalin.android.steelpad.ui.view.wheelview.WheelView;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.shownText;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.tap;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonDetailsActivityTest extends ServerTestBase {

    /**
     * Shared setup: it logs in and blocks until the name field shows the loaded profile, so
     * callers can read every field straight away.
     */
    private PersonDetailsActivity openProfile() throws Exception {
        logIn("10001");
        PersonDetailsActivity details = Robolectric.buildActivity(PersonDetailsActivity.class).setup().get();
        runUntil(() -> "张三".equals(details.name.getText().toString()));
        return details;
    }

    @Test
    public void theProfileShowsAndTheSexChangeKeepsTheBirthday() throws Exception {
        PersonDetailsActivity details = openProfile();
        assertEquals("老张", details.tv_nicheng.getText().toString());
        assertEquals("1990年1月1日", details.date.getText().toString());
        assertEquals("13800138000", details.tvPhonenumber.getText().toString());

        click(details.sex);
        // The negative button of the sex dialog picks 女; saving is asynchronous, so the label is
        // awaited before the toast and the unchanged birthday are checked.
        tap("请选择性别", DialogAction.NEGATIVE);
        runUntil(() -> "女".equals(details.tv_sex.getText().toString()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1990年1月1日", details.date.getText().toString());
    }

    @Test
    public void theBirthdayWheelSetsTheBirthday() throws Exception {
        PersonDetailsActivity details = openProfile();
        click(details.chushengriqi);
        // The birthday picker is a popup window, not a dialog, so it is reached through the
        // application shadow's latest popup.
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(1996 - 1950);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(4);
        // Each wheel index is zero-based. The year wheel starts at 1950, so item 1996 − 1950
        // selects 1996, and items 2 and 4 select the third month and the fifth day, which is what
        // the label below must show.
        click(picker.findViewById(R.id.sure));

        runUntil(() -> "1996年3月5日".equals(details.date.getText().toString()));
        assertEquals("1996年3月5日", details.date.getText().toString());
    }

    @Test
    public void theNicknameIsChangedOnItsOwnScreen() throws Exception {
        PersonDetailsActivity details = openProfile();
        click(details.nickname);
        Intent toChange = started(ChangeNameActivity.class);
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, toChange).setup().get();
        assertEquals("老张", change.oldname.getText().toString());

        // An empty nickname must be refused with a toast and must not finish the screen; the
        // looper is then idled so pending work from the refused attempt has run before the second
        // try.
        change.oldname.setText("");
        click(change.rlF);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        change.oldname.setText("小张");
        click(change.rlF);
        runUntil(change::isFinishing);
        // The change screen finishes with result code 666; handing that same code back to the
        // details screen is what is followed by the new nickname appearing there.
        assertEquals(666, shadowOf(change).getResultCode());

        shadowOf(details).receiveResult(toChange, 666, null);
        runUntil(() -> "小张".equals(details.tv_nicheng.getText().toString()));
        assertEquals("1990年1月1日", details.date.getText().toString());
    }

    @Test
    public void aPickedAvatarIsUploadedAndAnEmptyPickUploadsNothing() throws Exception {
        PersonDetailsActivity details = openProfile();
        click(details.headportrait);
        Intent picker = started(ImageSelectorActivity.class);

        // An empty outputList is the picker returning with nothing chosen: no upload starts, so no
        // toast is shown at all.
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", new ArrayList<String>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        // A real 40x40 PNG is written to the cache so the upload has a readable image file behind
        // the picked path.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        runUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone does not show the stored icon changed, so the preference is awaited
        // until it points at an upload/ path on the test server.
        runUntil(() -> PreferenceUtils.getString(app, "com.milalin.android.steelpad.faceIco", "").contains("upload/"));
        assertTrue(PreferenceUtils.getString(app, "com.milalin.android.steelpad.faceIco", "").startsWith(server.baseUrl() + "upload/"));
    }

    @Test
    public void theSexChosenAfterTheScreenIsRecreatedIsSaved() throws Exception {
        logIn("10001");
        ActivityController<PersonDetailsActivity> controller = Robolectric.buildActivity(PersonDetailsActivity.class).setup();
        runUntil(() -> "张三".equals(controller.get().name.getText().toString()));
        click(controller.get().sex);
        runUntil(() -> "请选择性别".equals(shownText()));

        // recreate destroys and rebuilds the activity while the sex dialog is showing; the rebuilt
        // screen reloads its profile, and the answer given afterwards must land on the new
        // instance, read through controller.get().
        controller.recreate();
        runUntil(() -> "张三".equals(controller.get().name.getText().toString()));
        tap("请选择性别", DialogAction.NEGATIVE);
        runUntil(() -> "女".equals(controller.get().tv_sex.getText().toString()));
        assertEquals("女", controller.get().tv_sex.getText().toString());
    }
}
