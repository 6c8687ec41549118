/*
 * Base for a looping banner: subclasses supply createItemView and optionally bindTitle, and
 * callers chain setSource, setIndicator and startScroll through the self-typed T. build turns the
 * current items into pager pages and indicator dots, and any change to the source or style clears
 * built so the next startScroll rebuilds. Auto-advance is a Handler runnable on the main looper
 * that reposts itself; touch, attach and detach pause or restart it, with scrolling remembering
 * whether it should run.
 */
package com.milalin.android.steelpad.ui.view.xbanner.widget.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milalin.android.steelpad.ui.view.xbanner.holder.creator.BannerHolderCreator;
import com.milalin.android.steelpad.ui.view.xbanner.indicator.BannerIndicator;
import com.milalin.android.steelpad.ui.view.xbanner.widget.LoopViewPager.LoopViewPager;

import java.util.List;

/**
 * 轮播的基类：子类用 createItemView 生成每一页，LoopViewPager 循环翻页，startScroll 后定时翻到下一页。
 * 设了 BannerIndicator 样式时，底部一条显示标题（bindTitle）和当前页的圆点。
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends RelativeLayout {

    /** 自动翻页的间隔，毫秒 */
    private static final long SCROLL_PERIOD = 5000;

    protected Context context;
    protected List<E> items;

    private final LoopViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final LinearLayout dotsLayout;
    /**
     * Null until a BannerIndicator class is passed to setIndicator; while null no dots are built
     * and the bottom bar stays hidden.
     */
    private BannerIndicator indicator;
    /**
     * False after setSource or setIndicator, so startScroll knows to call build first.
     */
    private boolean built;
    /**
     * Whether auto-advance should run; it outlives a detach so reattaching can resume the timer.
     */
    private boolean scrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each step, so one post keeps the banner turning; every other post is
     * preceded by removeCallbacks so at most one is pending.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, SCROLL_PERIOD);
        }
    };

    public BaseIndicatorBanner(Context context) {
        this(context, null, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        viewPager = new LoopViewPager(context);
        // The pager fills the banner and the bottom bar is added after it, so the bar draws over
        // the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = dp(6);
        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(padding * 2, padding, padding * 2, padding);
        bottomBar.setVisibility(GONE);
        bottomBar.setBackgroundColor(0x80000000);
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setShadowLayer(2, 1, 1, 0x88000000);
        titleView.setSingleLine(true);
        // Weight 1 lets the title take the free width and pushes the dots to the right end.
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dotsLayout = new LinearLayout(context);
        bottomBar.addView(dotsLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, barParams);

        // LoopViewPager 回调的是真实页码
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /** 第 position 页的视图 */
    public abstract View createItemView(int position);

    /** 底部标题，默认不显示文字 */
    public void bindTitle(TextView tv, int position) {
        tv.setText("");
    }

    /**
     * Only stores the list; nothing is shown until build or startScroll.
     */
    public T setSource(List<E> list) {
        items = list;
        built = false;
        return self();
    }

    /** 页面都由 createItemView 生成，生成器的类只是调用方的标记 */
    public T setHolderCreator(Class<? extends BannerHolderCreator> creatorClass) {
        // The class is ignored; pages always come from createItemView.
        return self();
    }

    /** PageTransformer 类作翻页效果；BannerIndicator 类定底部圆点的样式 */
    public T setIndicator(Class<?> styleClass) {
        Object style;
        try {
            // The class needs an accessible no-argument constructor; otherwise the failure is
            // rethrown as IllegalArgumentException carrying the class name.
            style = styleClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(styleClass.getName(), e);
        }
        // A class that is neither a PageTransformer nor a BannerIndicator is created and then
        // dropped.
        if (style instanceof ViewPager.PageTransformer) {
            viewPager.setPageTransformer(true, (ViewPager.PageTransformer) style);
        } else if (style instanceof BannerIndicator) {
            indicator = (BannerIndicator) style;
        }
        built = false;
        return self();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** 按当前数据生成页面和圆点，回到第一页 */
    public void build() {
        // The count is captured once, so the adapter keeps this page count even if the list
        // changes later, until the next build.
        final int count = items == null ? 0 : items.size();
        // 没有数据时不建页面：LoopViewPager 总会多出两页，会拿空数据去 createItemView
        viewPager.setVisibility(count > 0 ? VISIBLE : INVISIBLE);
        if (count > 0) {
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return count;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = createItemView(position);
                    container.addView(view);
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
        }
        // Dots are rebuilt each time and only exist while an indicator is set, which is what lets
        // showPage use indicator without a null check.
        dotsLayout.removeAllViews();
        if (indicator != null) {
            for (int i = 0; i < count; i++) {
                View dot = new View(context);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                dot.setBackground(shape);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
                dotParams.leftMargin = dp(4);
                dotsLayout.addView(dot, dotParams);
            }
        }
        bottomBar.setVisibility(indicator != null && count > 0 ? VISIBLE : GONE);
        built = true;
        // Sets the title and dot colours for page 0.
        showPage(0);
    }

    public void startScroll() {
        if (!built) {
            build();
        }
        handler.removeCallbacks(nextPage);
        // With zero or one item the timer is not started and scrolling stays false, which also
        // turns off the touch and attach handling.
        scrolling = items != null && items.size() > 1;
        if (scrolling) {
            handler.postDelayed(nextPage, SCROLL_PERIOD);
        }
    }

    public void stopScroll() {
        scrolling = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时不自动翻页，松开后重新计时
        if (scrolling) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(nextPage);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(nextPage);
                handler.postDelayed(nextPage, SCROLL_PERIOD);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if scrolling was on before detach, with a full period before the first page
        // turn.
        if (scrolling) {
            handler.removeCallbacks(nextPage);
            handler.postDelayed(nextPage, SCROLL_PERIOD);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer without clearing scrolling, so the next attach restarts it.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void showPage(int position) {
        // Ignores positions outside the list, for instance after setSource shrank it before a
        // rebuild.
        if (items == null || position >= items.size()) {
            return;
        }
        bindTitle(titleView, position);
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) dotsLayout.getChildAt(i).getBackground();
            shape.setColor(i == position ? indicator.getSelectedColor() : indicator.getNormalColor());
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
