/*
 * Keeps a process-wide list of live activities in the order they were added, treating the last one
 * as the current screen. Activities register with addActivity and deregister with removeActivity.
 * The bulk-finish methods remove each entry before calling finish, so the list no longer holds it
 * whatever happens afterwards. Mutating methods are synchronized on the singleton instance, while
 * the list itself is static.
 */
package com.milalin.android.steelpad.utils;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.milalin.android.steelpad.bean.EBE.EBRefreshMainEntity;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.milalin.android.steelpad.ui.activity.IntroActivity;
import com.milalin.android.steelpad.ui.activity.LoginActivity;
import com.milalin.android.steelpad.ui.activity.MainActivity;
import com.milalin.android.steelpad.ui.fragment.dialog.TwoButtonDialogFragment;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityCollector {

    private static final String TAG = ActivityCollector.class.getSimpleName();

    /**
     * Ordered oldest to newest; static, so every caller shares one list.
     */
    private static List<Activity> activityList = new LinkedList<>();

    private static ActivityCollector instance = null;

    private ActivityCollector() {
    }

    /**
     * Lazily creates the single instance; it carries no state of its own beyond serving as the
     * lock for the synchronized methods.
     */
    public static ActivityCollector getInstance() {
        if (instance == null) {
            synchronized (ActivityCollector.class) {
                if (instance == null)
                    instance = new ActivityCollector();
            }
        }

        return instance;
    }

    public int getActivityCount() {
        return activityList.size();
    }

    public synchronized Activity getCurrentActivity() {
        // Returns null when the list is empty, otherwise the most recently added activity.
        return getActivityCount() > 0 ? activityList.get(getActivityCount() - 1) : null;
    }

    public synchronized void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        // Removing an activity that is not in the list does nothing.
        if (activityList.contains(activity)) activityList.remove(activity);
    }

    //关闭全部
    public synchronized void finishAllActivities() {
        Activity activity;
        // Index is recomputed from the shrinking size after each pass, so every iteration takes
        // the newest remaining entry and the loop ends only when the list is empty. For example,
        // with three entries it visits indices 2, 1, then 0.
        for (int index = activityList.size() - 1; index > -1; index = activityList.size() - 1) {
            activity = activityList.get(index);
            removeActivity(activity);
            activity.finish();
        }
    }

    /**
     * Shows a one-button notice on the current activity. If there is no current activity, or it is
     * not a BaseActivity, the show fails and the exception is only printed.
     */
    public synchronized void showKickedOutDialog() {
        TwoButtonDialogFragment kickOutDialog = TwoButtonDialogFragment.newInstance("该账户已在其他设备上登录，请联系管理员！", "我知道了", "", false);
        kickOutDialog.setDialogActionListener(new TwoButtonDialogFragment.DialogActionListener() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Clears the stored userid using the current activity as the preferences context,
                // before any activity is finished, then posts a refresh event with the first
                // REFRESH_TYPES value.
                PreferenceUtils.putString(ActivityCollector.this.getCurrentActivity(), "com.milalin.android.steelpad.userid", "");
                EventBus.getDefault().post(new EBRefreshMainEntity(AppConstants.REFRESH_TYPES[0]));
                Activity activity;
                // 只保留主页、登录页和引导页
                for (int index = activityList.size() - 1; index > -1; index--) {
                    activity = activityList.get(index);
                    if (!(activity instanceof MainActivity || activity instanceof LoginActivity || activity instanceof IntroActivity)) {
                        removeActivity(activity);
                        activity.finish();
                        // After a removal the index is reset to the new size, so the following
                        // index-- restarts the scan from the newest entry while kept activities
                        // are skipped. Example: [Main, A, B] finishes B, restarts, finishes A,
                        // then stops at Main.
                        index = activityList.size();
                    }
                }
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
            }
        });

        try {
            kickOutDialog.show(((BaseActivity) getCurrentActivity()).getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭普通页面
    public synchronized void finishActivitiesExceptMain() {
        Activity activity;
        for (int index = activityList.size() - 1; index > -1; index--) {
            activity = activityList.get(index);
            if (!(activity instanceof MainActivity)) {
                removeActivity(activity);
                activity.finish();
                // Same restart-from-the-top scan: every MainActivity instance is kept and
                // everything else is finished, so [Main, A, B] ends as [Main].
                index = activityList.size();
            }
        }
    }

    public synchronized void finishAllExceptTop() {
        Activity activity;
        // Index always points at the second-newest entry, recomputed from the shrinking size, so
        // everything below the top is finished until one entry remains; with zero or one entries
        // the loop never runs. Example: [A, B, C] finishes B, then A, leaving C.
        for (int index = activityList.size() - 2; index > -1; index = activityList.size() - 1 - 1) {
            activity = activityList.get(index);
            removeActivity(activity);
            activity.finish();
        }
    }
}
