/*
 * Wraps a PagerAdapter so a looping pager sees two more pages than the wrapped adapter has, one
 * before the first and one after the last. Each wrapper position maps back to a wrapped index by
 * subtracting one, modulo the real count. instantiateItem and destroyItem go through that mapping.
 * With boundary caching on, the first and last real pages are held in a sparse array instead of
 * being destroyed, then handed back when the same position is instantiated again. The other
 * lifecycle calls pass straight to the wrapped adapter.
 */
package com.milalin.android.steelpad.ui.view.xbanner.widget.LoopViewPager;

import android.os.Parcelable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 配合LoopViewPager使用
 *
 */
public class LoopPagerAdapterWrapper extends PagerAdapter {

    /**
     * Wrapped adapter; its count drives every position mapping here.
     */
    private PagerAdapter innerAdapter;
    private boolean boundaryCaching;
    /**
     * Boundary items kept by destroyItem, keyed by wrapper position; notifyDataSetChanged discards
     * them all.
     */
    private SparseArray<CachedItem> cachedItems = new SparseArray<>();

    LoopPagerAdapterWrapper(PagerAdapter adaper) {
        innerAdapter = adaper;
    }

    void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    @Override
    public void notifyDataSetChanged() {
        // Replacing the cache before notifying keeps items built for the old data from being
        // returned by instantiateItem.
        cachedItems = new SparseArray<>();
        super.notifyDataSetChanged();
    }

    int getRealPosition(int position) {
        int realCount = getRealCount();
        // Guards the modulo against dividing by zero when the wrapped adapter is empty.
        if (realCount == 0) {
            return 0;
        }
        // Example with 3 real pages: wrapper 0 gives -1 % 3 = -1, plus 3 is 2; wrapper 1 gives 0,
        // 2 gives 1, 3 gives 2, and 4 gives 3 % 3 = 0. So the two extra pages show the opposite
        // ends.
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    /**
     * Inverse of getRealPosition for 0..realCount-1: real 0 becomes wrapper 1, the first non-extra
     * page.
     */
    public int toVirtualPosition(int realPosition) {
        return realPosition + 1;
    }

    private int getFirstPosition() {
        return 1;
    }

    private int getLastPosition() {
        // With 3 real pages this is 3, the last non-extra position; with none it is 0.
        return getFirstPosition() + getRealCount() - 1;
    }

    @Override
    public int getCount() {
        // one extra page on each side
        return innerAdapter.getCount() + 2;
    }

    /**
     * @return the {@link #getCount()} result of the wrapped adapter
     */
    public int getRealCount() {
        return innerAdapter.getCount();
    }

    public PagerAdapter getInnerAdapter() {
        return innerAdapter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Index handed to the wrapped adapter; despite its name, it holds the real index unless
        // the wrapped adapter is fragment-based.
        int virtualPosition;
        // Fragment pager adapters get the raw virtual position, and all others get the real one.
        if (innerAdapter instanceof FragmentPagerAdapter || innerAdapter instanceof FragmentStatePagerAdapter){
            virtualPosition = position;
        }else{
            virtualPosition = getRealPosition(position);
        }

        if (boundaryCaching) {
            // A cached item is used once: it is removed from the cache and returned without
            // calling the wrapped adapter.
            CachedItem item = cachedItems.get(position);
            if (item != null) {
                cachedItems.remove(position);
                return item.object;
            }
        }
        return innerAdapter.instantiateItem(container, virtualPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int virtualPosition;
        int firstPosition = getFirstPosition();
        int lastPosition = getLastPosition();
        if (innerAdapter instanceof FragmentPagerAdapter || innerAdapter instanceof FragmentStatePagerAdapter){
            virtualPosition = position;
        }else{
            virtualPosition = getRealPosition(position);
        }

        // Only wrapper positions 1 and realCount, the first and last real pages, are kept. Every
        // other position is destroyed through the wrapped adapter with the mapped index.
        if (boundaryCaching && (position == firstPosition || position == lastPosition)) {
            cachedItems.put(position, new CachedItem(container, virtualPosition, object));
        } else {
            innerAdapter.destroyItem(container, virtualPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        innerAdapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return innerAdapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        innerAdapter.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return innerAdapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        innerAdapter.startUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Passes the virtual position through unchanged, unlike instantiateItem and destroyItem.
        innerAdapter.setPrimaryItem(container, position, object);
    }

    /**
     * Holds a boundary item that is kept instead of being passed to the wrapped adapter
     * while boundary caching is on.
     */
    static class CachedItem {

        ViewGroup container;

        int position;

        Object object;

        public CachedItem(ViewGroup container, int position, Object object) {
            this.container = container;
            this.position = position;
            this.object = object;
        }
    }
}
