/*
 * A separate activity registry backed by a static Stack that is created on the first pushActivity.
 * Class lookups return the oldest matching instance, and the finish methods remove entries and
 * call finish on them. Most instance methods dereference the stack directly, so pushActivity must
 * have run at least once before they are called.
 */
package com.milalin.android.steelpad.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

public class ActivityStackManager {
    private static Stack<Activity> activityStack; //Activity栈
    private static ActivityStackManager instance; //单例模式

    private ActivityStackManager(){
    }

    /**
     * Returns null until the first pushActivity creates the stack.
     */
    public static Stack<Activity> getStack(){
        return activityStack;
    }

    /**
     * 获取单例
     */
    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public static Activity getActivity(Class<?> activity) {
        if (activityStack != null)
            for (Activity a : activityStack) {
                // Matches the exact class only, not subclasses, and returns the oldest match;
                // returns null when the stack is absent or has no match.
                if (a.getClass().equals(activity))
                    return a;
            }
        return null;
    }
    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        // Stack inherits Vector.lastElement, which throws NoSuchElementException when the stack is
        // empty.
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishCurrentActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Null or already-finishing activities are skipped and stay in the stack.
        if (activity != null && !activity.isFinishing()) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // Breaking after the first match finishes only the oldest instance of cls, and
                // also stops iterating a stack that finishActivity has just modified.
                break;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // Size is captured once, activities are finished oldest first, and the stack is cleared in
        // one step afterwards.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public void exitApp(Context context) {
        try {
            finishAllActivities();
            // Kills its own process after finishing every registered activity; System.exit is
            // reached only if killProcess returns, and any exception is swallowed.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }
}
