/*
 * Footer for pull-up loading that inflates item_footer into itself and switches between a hint
 * text and a progress view. setState maps the three state constants to hint text and visibility.
 * The bottom margin of the inflated content is the pulled distance, which XListView grows while
 * dragging and animates back. hideFooter and showFooter set the content to zero height or back to
 * wrap-content.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milalin.android.steelpad.R;

/**
 * 上拉加载更多布局
 */

public class XFooterView extends LinearLayout {

    public final static int STATE_NO_MORE_DATA = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    private View footerContent;
    private View progressBar;
    private TextView hintText;
    private Animation rotateUpAnimation, rotateDownAnimation;
    private final int rotateDuration = 180;
    /**
     * Starts at STATE_NO_MORE_DATA, so a first setState with that value changes nothing and the
     * layout's own hint text remains.
     */
    private int state = STATE_NO_MORE_DATA;


    public XFooterView(Context context) {
        super(context);
        initView(context);
    }

    public XFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        // Inflated with a null root; the params set below give full width and wrap-content height,
        // and setBottomMargin and the show and hide methods edit them later.
        footerContent = LayoutInflater.from(context).inflate(R.layout.item_footer, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        footerContent.setLayoutParams(lp);
        addView(footerContent);
        progressBar = footerContent.findViewById(R.id.progress);
        hintText = (TextView) footerContent.findViewById(R.id.tv_tip);

        rotateUpAnimation = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);

    }

    /**
     * Repeating the current state returns at once without touching any view. Loading shows
     * progress and hint together; any other value, unknown ones included, shows only the hint.
     * Every new value is stored as the state.
     */
    public void setState(int state) {
        if (state == this.state)
            return;
        else if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        switch (state) {
            case STATE_NO_MORE_DATA:
                hintText.setText("没有更多数据了");
                break;
            case STATE_READY:
                if (this.state != STATE_READY) {
                    hintText.setText("松开载入更多");
                }
                break;
            case STATE_LOADING:
                hintText.setText("正在加载更多数据..");
                break;
            default:
                break;
        }
        this.state = state;
    }


    /**
     * Negative heights are ignored, so the margin never goes below zero.
     */
    public void setBottomMargin(int height) {
        if (height < 0)
            return;
        LinearLayout.LayoutParams lp = (LayoutParams) footerContent
                .getLayoutParams();
        lp.bottomMargin = height;
        footerContent.setLayoutParams(lp);

    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) footerContent
                .getLayoutParams();
        return lp.bottomMargin;
    }

    public void showHintText() {
        hintText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        hintText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Zero height hides the content while the footer stays in the list.
     */
    public void hideFooter() {
        LayoutParams lp = (LayoutParams) footerContent
                .getLayoutParams();
        lp.height = 0;
        footerContent.setLayoutParams(lp);
    }

    public void showFooter(){
        LayoutParams lp = (LayoutParams) footerContent
                .getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        footerContent.setLayoutParams(lp);
    }
}
