/*
 * Header for pull-down refresh whose visible height is the pulled distance. It inflates
 * item_header as a child that starts at zero height. setState shakes the top arrow while
 * refreshing and stops it for any other state. XListView sets the height as the finger moves and
 * reads it back to decide when to refresh.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milalin.android.steelpad.R;

/**
 * 下拉刷新布局
 */

public class XHeaderView extends LinearLayout {

    public final static int STATE_NORMAL = 0; // 正常
    public final static int STATE_READY = 1; // 手指上推下拉，到达一定距离后的状态
    public final static int STATE_REFRESHING = 2; // 正在刷新数据

    private LinearLayout headerContent;
    private ImageView arrowTop; // 箭头向上的图标
    private ImageView arrowBottom; // 箭头向下的图标
    private Animation rotateUpAnimation, rotateDownAnimation;
    private final int rotateDuration = 180;
    private int state = STATE_NORMAL;
    private boolean isReady = false; // 是否是 "手指上推下拉" 状态 到达一定距离后的状态
    private Animation shakeAnimation;


    public XHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public XHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Height 0 at start, so the header stays hidden until setVisibleHeight grows it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        headerContent = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_header, null);
        arrowTop = (ImageView) headerContent.findViewById(R.id.iv_refresht);
        arrowBottom = (ImageView) headerContent.findViewById(R.id.iv_refreshb);
        addView(headerContent, lp);
        setGravity(Gravity.BOTTOM);
        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        // Loops the shake until clearAnimation is called.
        shakeAnimation.setRepeatCount(Animation.INFINITE);

        rotateUpAnimation = new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }


    public void setState(int state) {
        // isReady is only set true inside a branch that needs it true already, so each call goes
        // on to the animation step; a repeated STATE_REFRESHING starts the shake again.
        if (state == this.state && isReady) {
            isReady = true;
            return;
        } else {
            if (state == STATE_REFRESHING) {
                arrowTop.startAnimation(shakeAnimation);
            } else {
                arrowTop.clearAnimation();
            }
        }

        switch (state) {
            case STATE_NORMAL:
                if (this.state == STATE_READY) {
                }
                if (this.state == STATE_REFRESHING) {
                }
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                }
                break;
            case STATE_REFRESHING:
                break;
            default:
                break;
        }
        // The new value is stored for every call, unknown values included.
        this.state = state;
    }


    /**
     * Negative heights become 0, so a fast upward drag cannot give a negative layout height.
     */
    public void setVisibleHeight(int height) {
        if (height < 0)
            height = 0;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent
                .getLayoutParams();
        lp.height = height;
        headerContent.setLayoutParams(lp);
    }


    /**
     * Returns the laid-out height, which only changes after the next layout pass, so a read right
     * after setVisibleHeight still gives the old value.
     */
    public int getVisibleHeight() {
        return headerContent.getHeight();

    }


}
