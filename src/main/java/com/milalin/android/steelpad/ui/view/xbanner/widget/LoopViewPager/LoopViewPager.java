/*
 * ViewPager that loops by putting a LoopPagerAdapterWrapper around any adapter it is given.
 * Callers read and set real indices, while the base pager works on wrapper positions with an extra
 * page at each end. One internal listener, registered on the base class, turns wrapper positions
 * into real ones. It also jumps off an extra page without animation once scrolling settles there,
 * and forwards events to the listeners kept in this class's own list. setCurrentItem relies on the
 * wrapper, so setAdapter has to be called first.
 */
package com.milalin.android.steelpad.ui.view.xbanner.widget.LoopViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播用的ViewPager
 */
public class LoopViewPager extends ViewPager {

    private LoopPagerAdapterWrapper wrapperAdapter;
    /**
     * Created on first add and may stay null, so every forward checks it before looping.
     */
    private List<OnPageChangeListener> onPageChangeListeners;
    private boolean boundaryCaching = false;

    private static final boolean DEBUG = false;
    private OnPageChangeListener internalPageChangeListener;

    public LoopViewPager(Context context) {
        super(context);
        setupInternalListener(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupInternalListener(context);
    }

    /**
     * Steps an index back by one with wrap-around: index 0 with count 5 gives 4, and index 3 gives
     * 2.
     */
    public static int getPreviousIndex(int index, int count) {
        int tmp = index - 1;
        return tmp < 0 ? tmp + count : tmp % count;
    }

    /**
     * Stored so that an adapter set later gets the same setting, and passed on at once if a
     * wrapper already exists.
     */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (wrapperAdapter != null) {
            wrapperAdapter.setBoundaryCaching(flag);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        wrapperAdapter = new LoopPagerAdapterWrapper(adapter);
        wrapperAdapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(wrapperAdapter);
        // Starts on real page 0, which is wrapper position 1, without animation.
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        // Callers get back the adapter they passed in, not the wrapper; the result is null before
        // any adapter is set.
        return wrapperAdapter != null ? wrapperAdapter.getInnerAdapter() : wrapperAdapter;
    }

    @Override
    public int getCurrentItem() {
        // Reports the real index: wrapper position 0 with 3 real pages reads as 2.
        return wrapperAdapter != null ? wrapperAdapter.getRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int realItem = wrapperAdapter.toVirtualPosition(item);
        super.setCurrentItem(realItem, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real indices and animates only on a change, so asking for the page already
        // shown does nothing.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    /**
     * 覆写它，把真正的监听器保存起来。
     */
    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Routes to addOnPageChangeListener, so the listener joins the list instead of replacing earlier ones.
        addOnPageChangeListener(listener);
    }

    /**
     * Listeners are kept here and not registered on the base pager, so they only receive the real
     * positions the internal listener forwards.
     */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList<>();
        }
        onPageChangeListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners != null) {
            onPageChangeListeners.remove(listener);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        if (onPageChangeListeners != null) {
            onPageChangeListeners.clear();
        }
    }

    private void setupInternalListener(Context context) {
        internalPageChangeListener = new OnPageChangeListener() {

            // Last real position forwarded. Landing on an extra page and then jumping to its twin
            // selects the same real page twice, and the second selection is not forwarded.
            private float lastPage = -1;

            // Offset from the previous onPageScrolled call; a jump needs two zero offsets in a
            // row, so the first settled frame on an extra page is left alone.
            private float lastPositionOffset = -1;

            @Override
            public void onPageSelected(int position) {
                position = wrapperAdapter.getRealPosition(position);
                if (lastPage != position) {
                    lastPage = position;
                    if (onPageChangeListeners == null) {
                        return;
                    }
                    for (int i = 0; i < onPageChangeListeners.size(); i++) {
                        OnPageChangeListener listener = onPageChangeListeners.get(i);
                        if (listener != null) {
                            listener.onPageSelected(position);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (wrapperAdapter != null) {
                    int realPosition = wrapperAdapter.getRealPosition(position);

                    // jump back from a boundary page once scrolling has settled on it
                    if (positionOffset == 0 && lastPositionOffset == 0 && (position == 0 || position == wrapperAdapter.getCount() - 1)){
                        // Jumps to the same real page at its non-extra position without animation,
                        // since setCurrentItem adds one back: wrapper 0 with 3 pages goes to
                        // wrapper 3.
                        setCurrentItem(realPosition, false);
                    }
                    position = realPosition;
                }
                lastPositionOffset = positionOffset;

                if (onPageChangeListeners == null) return;
                for (int i = 0; i < onPageChangeListeners.size(); i++) {
                    OnPageChangeListener listener = onPageChangeListeners.get(i);
                    if (listener != null) {
                        // On the last real page, the scroll heads toward an extra page. Past
                        // halfway, listeners get real page 0 with zero offset; otherwise they get
                        // the last page with zero offset.
                        if (position != wrapperAdapter.getRealCount() - 1) {
                            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        } else {
                            if (positionOffset > .5) {
                                listener.onPageScrolled(0, 0, 0);
                            } else {
                                listener.onPageScrolled(position, 0, 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (wrapperAdapter != null) {
                    // Reads the base class's wrapper position, because this class's getCurrentItem
                    // returns the real index.
                    int position = LoopViewPager.super.getCurrentItem();
                    int realPosition = wrapperAdapter.getRealPosition(position);

                    // When scrolling goes idle on an extra page, it jumps to the matching real
                    // page without animation before listeners hear of the state change.
                    if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == wrapperAdapter.getCount() - 1)) {
                        setCurrentItem(realPosition, false);
                    }
                }

                if (onPageChangeListeners == null) {
                    return;
                }

                for (int i = 0; i < onPageChangeListeners.size(); i++) {
                    OnPageChangeListener listener = onPageChangeListeners.get(i);
                    if (listener != null) {
                        listener.onPageScrollStateChanged(state);
                    }
                }

            }
        };

        // Removing before adding keeps the base pager from holding this listener twice.
        if (internalPageChangeListener != null) {
            super.removeOnPageChangeListener(internalPageChangeListener);
        }
        super.addOnPageChangeListener(internalPageChangeListener);

    }
}
