/*
 * Tests the contact list of user "10001" against a test server. The list shows an initial-letter
 * row before each group of contacts. The tests add, edit and delete contacts through the person
 * screen. They jump through the letter index and check how the phone field treats a space. Each
 * screen a click starts is built from the intent that was recorded. The list is then paused and
 * resumed to make it reload, and names() reads back what it shows.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.LinkmanEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Kept;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.rows;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LinkmanActivityTest extends ServerTestBase {

    /** The names the contact list shows, its initials included. */
    private List<String> names(LinkmanActivity list) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(list.lvLinkman)) {
            // Initial rows are also PersonInfoBean objects, and their name is the letter, which is
            // why names() lists letters and contacts together.
            names.add(((LinkmanEntity.LinkmanBean.PersonInfoBean) row).getName());
        }
        return names;
    }

    private ActivityController<LinkmanActivity> openContacts() throws Exception {
        logIn("10001");
        ActivityController<LinkmanActivity> controller = Robolectric.buildActivity(LinkmanActivity.class).setup();
        // Four rows means two initial rows and two contacts, so the first load is complete.
        runUntil(() -> names(controller.get()).size() == 4);
        return controller;
    }

    @Test
    public void contactsAreGroupedByInitialAndANewOneIsAdded() throws Exception {
        ActivityController<LinkmanActivity> controller = openContacts();
        assertEquals(Arrays.asList("L", "李四", "W", "王五"), names(controller.get()));

        click(controller.get().rlF);
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, started(PersonActivity.class)).setup().get();
        person.edName.setText("赵六");
        person.edPhone.setText("1360013");
        click(person.rlF);
        // A seven-digit number is rejected before the save request is sent. The looper idles
        // before the next attempt so the screen settles between the two clicks.
        assertEquals("请填写真确的手机号码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        person.edPhone.setText("13600136000");
        person.edGs.setText("示例钢厂");
        click(person.rlF);
        runUntil(person::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        runUntil(() -> names(controller.get()).size() == 6);
        // The new contact gets its own initial row, placed after the existing groups.
        assertEquals(Arrays.asList("L", "李四", "W", "王五", "Z", "赵六"), names(controller.get()));
    }

    @Test
    public void aContactIsEditedAndAnotherDeleted() throws Exception {
        ActivityController<LinkmanActivity> controller = openContacts();
        // List positions are one ahead of the names() indices, as these tests use them: position 1
        // is the first initial row, 2 its contact, and 4 the second contact.
        controller.get().lvLinkman.performItemClick(null, 2, 2);
        Intent li = started(PersonActivity.class);
        assertEquals("13900139000", li.getStringExtra("userPhone"));
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, li).setup().get();
        // An existing contact opens with the name field disabled. The test clicks rlF once and
        // idles before it changes the name, and then clicks rlF again to save.
        assertFalse(person.edName.isEnabled());
        click(person.rlF);
        shadowOf(Looper.getMainLooper()).idle();
        person.edName.setText("李思");
        click(person.rlF);
        runUntil(person::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        controller.get().lvLinkman.performItemClick(null, 4, 4);
        PersonActivity wang = Robolectric.buildActivity(PersonActivity.class, started(PersonActivity.class)).setup().get();
        click(wang.rlF);
        shadowOf(Looper.getMainLooper()).idle();
        click(wang.buShanchu);
        runUntil(wang::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        runUntil(() -> names(controller.get()).size() == 2);
        // Once its only contact is deleted, the second group's initial row disappears as well, so
        // two rows remain.
        assertEquals(Arrays.asList("L", "李思"), names(controller.get()));
    }

    @Test
    public void aLetterOfTheIndexBringsItsHeaderToTheTop() throws Exception {
        for (int i = 0; i < 20; i++) {
            // deepCopy() gives each added contact its own JSON object, so changing the name does
            // not change the stored second contact. All 20 are added before the list loads, which
            // makes 24 rows: 22 contacts and 2 initial rows.
            JsonObject man = Kept.list(server, "accountLinkmen").get(1).getAsJsonObject().deepCopy();
            man.addProperty("name", "王" + i);
            Kept.list(server, "accountLinkmen").add(man);
        }
        logIn("10001");
        LinkmanActivity list = Robolectric.buildActivity(LinkmanActivity.class).setup().get();
        runUntil(() -> names(list).size() == 24);
        // The touch lands at 22.5/27 of the index bar's height, the middle of the 23rd of 27 equal
        // bands, which is the band the test expects for W. For example, a height of 540 gives y =
        // 450.
        float w = list.lvLink.getHeight() * 22.5f / 27;
        list.lvLink.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 4, w, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("W", list.linkTip.getText().toString());
        // The first visible row being the W initial row shows that the list scrolled that group's
        // header to the top.
        Object top = list.lvLinkman.getItemAtPosition(list.lvLinkman.getFirstVisiblePosition());
        assertEquals("W", ((LinkmanEntity.LinkmanBean.PersonInfoBean) top).getName());
    }

    @Test
    public void anInitialsRowOpensNoContact() throws Exception {
        ActivityController<LinkmanActivity> controller = openContacts();
        controller.get().lvLinkman.performItemClick(null, 1, 1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aSpaceTypedAfterThePhonesDigitsIsDropped() throws Exception {
        ActivityController<LinkmanActivity> controller = openContacts();
        click(controller.get().rlF);
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class, started(PersonActivity.class)).setup().get();
        // The space is removed as soon as it is typed, so the field keeps only the digits.
        person.edPhone.setText("13");
        person.edPhone.append(" ");
        assertEquals("13", person.edPhone.getText().toString());
    }
}
