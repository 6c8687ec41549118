/*
 * Stand-in for TingYun's (com.networkbench) NBSEventTraceEngine: screens and click handlers report
 * their events to it. No tracing agent runs here, so the events go nowhere.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTraceEngine {

    public static void onPostCreateEvent(String name) {
    }

    public static void onPostResumeEvent(String name) {
    }

    public static void onClickEventEnter(View view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object owner) {
    }

    public static void onItemClickExit() {
    }
}
