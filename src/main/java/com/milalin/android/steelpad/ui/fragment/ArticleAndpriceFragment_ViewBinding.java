/*
 * Binds ArticleAndpriceFragment's annotated views and click handler against a root view, then
 * releases them in unbind. The constructor looks up each required view by id and stores it in the
 * fragment's matching field. It then wires the article and price header layouts to onClick and
 * keeps those two views so unbind can detach their listeners. unbind clears the target reference
 * first, so it can run only once per binding.
 */
package com.milalin.android.steelpad.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.view.NonScrollListView;

public class ArticleAndpriceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ArticleAndpriceFragment target;

    private View articleView;
    private View priceView;

    @UiThread
    public ArticleAndpriceFragment_ViewBinding(final ArticleAndpriceFragment target, View
            source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or its view is of another type, and the quoted
        // text names the field in the error message.
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", NonScrollListView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", NonScrollListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView
                .class);
        target.tvMatch1 = Utils.findRequiredViewAsType(source, R.id.tv_match1, "field 'tvMatch1'", TextView.class);
        target.tvMatch2 = Utils.findRequiredViewAsType(source, R.id.tv_match2, "field 'tvMatch2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_article, "method 'onClick'");
        articleView = view;
        // A debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price, "method 'onClick'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleAndpriceFragment target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName1 = null;
        target.lv1 = null;
        target.tvName2 = null;
        target.lv2 = null;
        target.scrollView = null;
        target.tvMatch1 = null;
        target.tvMatch2 = null;

        // Removing the listeners drops their references to the fragment along with the stored
        // views.
        articleView.setOnClickListener(null);
        articleView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}
