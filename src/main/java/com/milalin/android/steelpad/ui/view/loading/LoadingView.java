/*
 * Swaps a target view for a generated state view showing a spinner, an icon, a message and a
 * button in any mix, and swaps back on restore. The state view is built once, inserted into the
 * target's parent at the target's index with its layout params, and reused by every later show
 * call, while the target is only set to GONE, never removed.
 */
package com.milalin.android.steelpad.ui.view.loading;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面的加载、空数据、出错状态：在目标视图的位置上换上一个状态视图，restore时换回目标视图。
 */
public class LoadingView {

    private final View target;
    /**
     * Null until the first show call; holds the four child views below in fixed order.
     */
    private LinearLayout stateView;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView messageView;
    private Button actionButton;

    public LoadingView(View target) {
        this.target = target;
    }

    public void showLoading(String message) {
        show(true, message, 0, null, null);
    }

    public void showRetry(String message, View.OnClickListener listener) {
        show(false, message, 0, null, listener);
    }

    public void showWithIcon(String message, int icon, View.OnClickListener listener) {
        show(false, message, icon, null, listener);
    }

    public void showAction(String buttonText, View.OnClickListener listener) {
        show(false, buttonText, 0, "重试", listener);
    }

    public void showClickable(View.OnClickListener listener) {
        show(false, "网络不给力，点击重试", 0, null, listener);
    }

    public void restore() {
        // restore before any show is a no-op; afterwards the state view is detached and the target
        // made visible again.
        if (stateView == null) return;
        ViewGroup parent = (ViewGroup) stateView.getParent();
        if (parent != null) parent.removeView(stateView);
        target.setVisibility(View.VISIBLE);
    }

    private void show(boolean loading, String message, int icon, String action, View.OnClickListener listener) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target that is not attached to a parent cannot be replaced, so show does nothing.
        if (parent == null) return;
        if (stateView == null) createStateView();
        // Only added when not already attached, so repeated show calls update one view instead of
        // stacking copies.
        if (stateView.getParent() == null) {
            parent.addView(stateView, parent.indexOfChild(target), target.getLayoutParams());
        }
        target.setVisibility(View.GONE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        iconView.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
        if (icon != 0) iconView.setImageResource(icon);
        // A null or empty message hides the text line.
        messageView.setVisibility(message != null && message.length() > 0 ? View.VISIBLE : View.GONE);
        messageView.setText(message);
        actionButton.setVisibility(action != null ? View.VISIBLE : View.GONE);
        actionButton.setText(action);
        actionButton.setOnClickListener(listener);
        // Without an action button the whole state view takes the listener; with one, only the
        // button does.
        stateView.setOnClickListener(action == null ? listener : null);
    }

    private void createStateView() {
        stateView = new LinearLayout(target.getContext());
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(target.getContext());
        iconView = new ImageView(target.getContext());
        messageView = new TextView(target.getContext());
        messageView.setGravity(Gravity.CENTER);
        actionButton = new Button(target.getContext());
        stateView.addView(progressBar);
        stateView.addView(iconView);
        stateView.addView(messageView);
        stateView.addView(actionButton);
    }
}
