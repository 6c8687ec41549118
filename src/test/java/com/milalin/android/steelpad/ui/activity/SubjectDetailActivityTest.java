/*
 * Opens the subject detail screen with a subject in the "data" extra and waits for its sections to
 * arrive as two tabs. It then moves to the second tab and clicks a row in that tab's article list
 * to check that the PDF viewer is started.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.widget.ListView;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.bean.SubjectEntity;
import com.milalin.android.steelpad.ui.fragment.SubjectDetailArticleListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A subject's sections as tabs, their articles, and a PDF entry. */
public class SubjectDetailActivityTest extends ServerTestBase {

    @Test
    public void sectionsBecomeTabsAndAPdfEntryOpensThePdfScreen() throws Exception {
        // Only id and title are set on the bean parsed with Gson; every other field keeps its
        // default.
        SubjectEntity.SubjectsBean subject = new com.google.gson.Gson().fromJson("{\"id\":\"SJ1\",\"title\":\"2026钢铁行业年会\"}", SubjectEntity.SubjectsBean.class);
        Intent intent = new Intent(app, SubjectDetailActivity.class).putExtra("data", subject);
        SubjectDetailActivity activity = Robolectric.buildActivity(SubjectDetailActivity.class, intent).setup().get();
        runUntil(() -> activity.tablayout.getTabCount() == 2);
        assertEquals("2026钢铁行业年会", activity.tvTitle.getText().toString());
        assertEquals("资料", activity.tablayout.getTabAt(1).getText().toString());

        activity.vp.setCurrentItem(1);
        // The pager creates pages as it moves, so the second page's fragment exists only after
        // this wait, and index 1 of the fragment list is taken to be that page.
        runUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        SubjectDetailArticleListFragment papers = (SubjectDetailArticleListFragment) activity.getSupportFragmentManager().getFragments().get(1);
        ((ListView) papers.getView().findViewById(R.id.lv)).performItemClick(null, 1, 0);
        assertEquals(PdfviewActvity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
