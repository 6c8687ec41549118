/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: the
 * configuration handed to FlowManager.init. It carries the application context.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowConfig {

    private final Context context;

    private FlowConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
