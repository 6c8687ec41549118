/*
 * Binds the article-list fragment's list view field to the required XListView with id lv under the
 * given root view. Unbinding clears both the held target and that field.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.XListView;

public class SubjectDetailArticleListFragment_ViewBinding implements Unbinder {
    private SubjectDetailArticleListFragment target;

    @UiThread
    public SubjectDetailArticleListFragment_ViewBinding(SubjectDetailArticleListFragment target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectDetailArticleListFragment target = this.target;
        // Calling unbind again after it has succeeded throws IllegalStateException, because the
        // target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
    }
}
