/*
 * Turns a horizontal ViewPager into a vertical one. Before the pager sees a touch, its x and y are
 * scaled onto each other's axis, so a vertical drag reads as a horizontal one. The page
 * transformer cancels the pager's horizontal page offset and moves each page along y instead. An
 * optional listener hears each down and up event before normal dispatch.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * viewPager 竖直view
 */

public class VerticalViewPager extends ViewPager {

    private OnViewPagerTouchEventListener touchListener;

    public VerticalViewPager(Context context) {
        super(context);
        // 设置页面切换动画 翻转xy轴
        this.setPageTransformer(true, new VerticalPageTransformer());
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置页面切换动画 翻转xy轴
        this.setPageTransformer(true, new VerticalPageTransformer());
    }

    /**
     * 设置监听
     */
    public void setOnViewPagerTouchEventListener(OnViewPagerTouchEventListener onViewPagerTouchEventListener) {
        this.touchListener = onViewPagerTouchEventListener;
    }


    /**
     * 自己定义一个 PageTransformer
     */
    class VerticalPageTransformer implements ViewPager.PageTransformer {

        /**
         * position is the page's offset from the current page, in pages. Example on a 1000×2000
         * page at 0.5: translationX -500 cancels the pager's own shift, and translationY 1000
         * moves the page half a page down.
         */
        @Override
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                view.setAlpha(0); // 设置当前View 不显示
            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);
                view.setTranslationX(view.getWidth() * -position);
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);
            } else { // (1,+Infinity]
                view.setAlpha(0); // 设置当前View 不显示
            }
        }
    }

    /**
     * 自己定义事件分发方法
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    touchListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 拦截 Touch 事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Stops parent views from intercepting, so an outer scrolling container does not take the
        // drag from this pager.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The swap changes the event in place, so it is swapped back before the same event object
        // is dispatched on to the child pages.
        boolean intercepted = super.onInterceptTouchEvent(swapCoordinates(event));
        swapCoordinates(event); // 还原触摸事件位置
        return intercepted;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapCoordinates(event));
    }

    /**
     * 交换坐标
     */
    private MotionEvent swapCoordinates(MotionEvent event) {
        // Scales each coordinate by the ratio of the sides: on a 1000×2000 view, (100, 400)
        // becomes (400/2000×1000, 100/1000×2000) = (200, 200). Applying it twice restores the
        // original point.
        float width = getWidth();
        float height = getHeight();
        // 交换后的X轴坐标
        float swappedX = (event.getY() / height) * width;
        // 交换后的Y轴坐标
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY); // 设置新的触摸事件位置
        return event;
    }

    /**
     * 自定义的Touch监听接口
     */
    public interface OnViewPagerTouchEventListener {
        /**
         * 触屏
         */
        void onTouchDown();

        /**
         * 抬起
         */
        void onTouchUp();
    }
}
