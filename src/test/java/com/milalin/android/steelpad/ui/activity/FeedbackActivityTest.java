/*
 * Tests the feedback thread screen and the suggestion form, both opened with the extras the person
 * centre passes: content type 1, object type 0, and empty object and channel ids. For user 10001
 * the thread starts with two entries. A suggestion sent from the form becomes the third, while an
 * empty one is refused by a dialog. The thread helper builds a fresh feedback screen and relies on
 * the caller having logged in.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.getFeedsEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.rows;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.tap;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends ServerTestBase {

    /**
     * Takes the target class so that both screens get identical extras.
     */
    private Intent feedbackFromThePersonCentre(Class<?> screen) {
        return new Intent(app, screen).putExtra("contentType", "1").putExtra("objectType", "0")
                .putExtra("objectId", "").putExtra("channelId", "");
    }

    private List<Object> thread() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                feedbackFromThePersonCentre(FeedbackActivity.class)).setup().get();
        // Waits only until the list is non-empty and returns every row bound at that moment.
        runUntil(() -> !rows(feedback.lv).isEmpty());
        return rows(feedback.lv);
    }

    @Test
    public void theThreadShowsWhatWasSentAndTheAnswers() throws Exception {
        logIn("10001");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                feedbackFromThePersonCentre(FeedbackActivity.class)).setup().get();
        runUntil(() -> rows(feedback.lv).size() == 2);

        List<Object> feeds = rows(feedback.lv);
        assertEquals("价格页面能否增加按城市筛选？", ((getFeedsEntity.FeedsBean) feeds.get(0)).getContent());
        // The second entry carries a non-empty result, the answer to what was sent.
        assertFalse(((getFeedsEntity.FeedsBean) feeds.get(1)).getResult().isEmpty());

        // tv_feedback opens the suggestion form, passing on contentType and objectType.
        click(feedback.tvFeedback);
        Intent suggest = started(SuggestBackActivity.class);
        assertEquals("1", suggest.getStringExtra("contentType"));
        assertEquals("0", suggest.getStringExtra("objectType"));
    }

    @Test
    public void sentFeedbackJoinsTheThreadAndAnEmptyOneIsRefused() throws Exception {
        logIn("10001");
        SuggestBackActivity suggest = Robolectric.buildActivity(SuggestBackActivity.class,
                feedbackFromThePersonCentre(SuggestBackActivity.class)).setup().get();
        // Submitting with no content and no picture raises a dialog, and its positive button
        // dismisses it.
        click(suggest.tvConfirm);
        tap("请输入完整内容或上传图片", DialogAction.POSITIVE);

        suggest.etContent.setText("希望增加<夜间模式>");
        click(suggest.tvConfirm);
        // On success the form finishes itself, and the toast thanks the user.
        runUntil(suggest::isFinishing);
        assertEquals("提交成功!感谢您的反馈!", ShadowToast.getTextOfLatestToast());

        List<Object> feeds = thread();
        assertEquals(3, feeds.size());
        // The new entry is row 2 after the two existing ones. It is matched with contains rather
        // than equals, so the check holds whatever is done to the angle brackets.
        assertTrue(((getFeedsEntity.FeedsBean) feeds.get(2)).getContent().contains("夜间模式"));
    }

    @Test
    public void aTapOnTheBannerRowOpensNothing() throws Exception {
        logIn("10001");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                feedbackFromThePersonCentre(FeedbackActivity.class)).setup().get();
        runUntil(() -> rows(feedback.lv).size() == 2);
        // A tap on position 1 must start no activity.
        feedback.lv.performItemClick(null, 1, 1);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
