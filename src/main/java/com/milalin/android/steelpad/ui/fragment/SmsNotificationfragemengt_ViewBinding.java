/*
 * Binds the push-message fragment's list view field to the required XListView with id lv under the
 * given root. On unbind it drops the target and nulls that field.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class SmsNotificationfragemengt_ViewBinding implements Unbinder {
    private SmsNotificationfragemengt target;

    @UiThread
    public SmsNotificationfragemengt_ViewBinding(SmsNotificationfragemengt target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsNotificationfragemengt target = this.target;
        // A second unbind call throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
    }
}
