/*
 * Header for a swipe-to-load layout that shakes its refresh icon while a refresh runs.
 * onFinishInflate finds the icon by id iv_refresht and loads the shake animation, so both exist
 * only after inflation and every trigger callback depends on them.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.milalin.android.steelpad.R;

/**
 * Header whose refresh icon shakes. onRefresh() starts the shake; onComplete() and onReset() stop it.
 */
public class SwipeRefreshHeaderLayout extends RelativeLayout implements SwipeTrigger, SwipeRefreshTrigger {

    private ImageView refreshIcon;
    private Animation shakeAnimation;
    public SwipeRefreshHeaderLayout(Context context) {
        super(context);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshIcon = (ImageView) findViewById(R.id.iv_refresht);
        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        // Loops the shake until clearAnimation is called, instead of playing it once.
        shakeAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Drag progress, prepare and release do nothing; only the start and end of a refresh change
     * the icon.
     */
    @Override
    public void onMove(int i, boolean b) {

    }

    @Override
    public void onComplete() {
        refreshIcon.clearAnimation();
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRefresh() {
        refreshIcon.startAnimation(shakeAnimation);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {
        refreshIcon.clearAnimation();
    }
}
