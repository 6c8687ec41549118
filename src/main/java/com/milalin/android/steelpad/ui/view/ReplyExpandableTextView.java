/*
 * Shows a text cut to a maximum number of lines while collapsed, with a footer view the user
 * clicks to reveal the rest. setText or setConvertText looks up the child views on first use. Each
 * onMeasure then measures the text at full height, and when it has more lines than maxLines and
 * the view is collapsed, limits it to maxLines and shows the footer. A footer click turns the view
 * expanded, records that in a SparseBooleanArray shared with the caller under the position given
 * to setConvertText, and requests a new layout, so a reused list row can restore each item's
 * state.
 */
package com.milalin.android.steelpad.ui.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milalin.android.steelpad.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ReplyExpandableTextView extends LinearLayout implements
        View.OnClickListener {
    /**
     * Values of the expandType attribute, read at styleable index 5 with TYPE_COLLAPSE as the
     * default.
     */
    public static final int TYPE_COLLAPSE = 0;
    public static final int TYPE_EXPAND = 1;

    private static final String TAG = "ReplyExpandableTextView";
    /**
     * Collapsed line limit used when the attribute is absent or the one-argument constructor is
     * used.
     */
    private static final int DEFAULT_MAX_LINES = 4;
    private static final int DEFAULT_ANIM_DURATION = 300;
    /**
     * Default for animAlpha, read at styleable index 2.
     */
    private static final float DEFAULT_SCALE = 0.7f;

    /**
     * The content view of this widget.
     */
    protected TextView contentText;

    /**
     * The footer view of this widget, clicked to expand the text.
     */
    private View footerView;
    protected TextView secondaryText;
    private boolean textChanged;
    /**
     * The indicator to decide whether this text view is collapsed.
     */
    private boolean isCollapsed = true;
    /**
     * The max line of collapsed text view.
     */
    private int maxLines;
    /**
     * The height of the text view when showing all lines.
     */
    private int maxTextHeight;
    /**
     * Measured height of the whole widget with the text cut to maxLines, recorded by onMeasure
     * only while collapsed.
     */
    private int collapsedHeight;
    /**
     * The height of this view minus the height of contentText, measured after layout.
     */
    private int paddingOffset;
    /**
     * The duration of collapsing and expanding animation.
     */
    private int animDuration;
    /**
     * The alpha attribute read from the layout.
     */
    private float animAlpha;
    /**
     * The drawable read from the layout attributes.
     */
    private Drawable indicatorDrawable;
    private Drawable collapseDrawable;
    /**
     * Maps list position to collapsed flag; a position with no entry reads as collapsed.
     */
    private SparseBooleanArray collapseStates;
    /**
     * List position this row currently shows, used as the key into collapseStates.
     */
    private int position;
    private int expandType;

    /**
     * Attributes are not read here, so maxLines takes its default and animDuration and expandType
     * keep the field default of 0.
     */
    public ReplyExpandableTextView(Context context) {
        super(context);
        maxLines = DEFAULT_MAX_LINES;
    }

    public ReplyExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ReplyExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Handles footer clicks: ignored while the footer is hidden, otherwise the view becomes
     * expanded, the flag is saved under position and the footer is hidden, and the next layout
     * pass measures the text without a line limit.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (footerView.getVisibility() != VISIBLE) {

            //如果文本内容比最大行数少,什么也不做
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        //点击变扩展
        if (isCollapsed) {
            isCollapsed = !isCollapsed;
        }

        if (collapseStates != null)
            collapseStates.put(position, isCollapsed);
        Log.i(TAG, " put postion " + position + " " + isCollapsed + " this " + this);
        if (isCollapsed)
            footerView.setVisibility(VISIBLE);
        else
            footerView.setVisibility(GONE);

        requestLayout();
        NBSEventTraceEngine.onClickEventExit();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Hide footerView and remove max lines limit so contentText measures its full height.
        Log.d(TAG, " onMeasure ");
        if (contentText == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Each pass starts from the whole text with no limit and no footer, so getLineCount counts
        // every line; a limit left from an earlier pass would cap the count at maxLines.
        textChanged = false;
        footerView.setVisibility(GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //The text fits within the collapsed line count, nothing more to do.
        if (contentText.getLineCount() <= maxLines) {
            return;
        }
        //Calculate the contentText original height (include the height for displaying all content)
        maxTextHeight = calculateTextHeight(contentText);
        Log.i(TAG, " mMaxTextHeight" + maxTextHeight);
        //The contentText has more lines than maxLines, collapse it to display maxLines lines.
        if (isCollapsed) {
            contentText.setMaxLines(maxLines);
            footerView.setVisibility(View.VISIBLE);
        }
        // Measures again so the widget's size reflects the new line limit and the visible footer.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isCollapsed) {
            // Posted so it runs after layout, when both heights are set; the difference is the
            // space around the text inside this widget, footer included.
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    paddingOffset = getHeight() - contentText.getHeight();
                }
            });
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Reads attributes by index into the ReplyExpandableTextView styleable: 0 max lines, 1
     * animation duration, 2 alpha, 4 indicator drawable, 5 expand type. recycle hands the
     * TypedArray back, so no read may follow it.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attrs, R.styleable.ReplyExpandableTextView);
        maxLines = typedArray.getInt(0,
                DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(1,
                DEFAULT_ANIM_DURATION);
        animAlpha = typedArray.getFloat(2,
                DEFAULT_SCALE);
        indicatorDrawable = typedArray.getDrawable(4);
        expandType = typedArray.getInt(5, TYPE_COLLAPSE);
        typedArray.recycle();
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Looks up the two children by id; they must exist in the inflated layout. The footer
     * visibility set here follows isCollapsed only, and onMeasure corrects it once the line count
     * is known.
     */
    private void initViews() {
        contentText = (TextView) findViewById(R.id.replyexpandable_text);
        footerView = (View) findViewById(R.id.replyexpand_footer);

        if (isCollapsed)
            footerView.setVisibility(VISIBLE);
        else
            footerView.setVisibility(GONE);

        if (expandType == TYPE_COLLAPSE)
            footerView.setOnClickListener(this);
        else if (expandType == TYPE_EXPAND)
            footerView.setOnClickListener(this);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View v, float alpha) {
        if (isHoneycombOrLater()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            //To make the animation happen immediately.
            alphaAnimation.setDuration(0);
            // Keeps the alpha after the zero-length animation ends; without it the view would
            // return to full opacity.
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    /**
     * Set expandableTextView's text.
     */
    public void setText(String text) {
        textChanged = true;
        if (contentText == null) {
            initViews();
        }
        contentText.setText(text);

        // text must be non-null because length() is called on it; an empty string hides the whole
        // widget.
        setVisibility(text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * Binds a reused row to a new item: restores the collapsed flag for position, applies the
     * matching footer visibility and line limit, then sets the text and requests layout.
     */
    public void setConvertText(SparseBooleanArray collapseStates, int position, String text) {
        //Record the textView is collapsed or not.
        this.collapseStates = collapseStates;
        // collapseStates must be non-null here, unlike in onClick, which checks for null.
        isCollapsed = this.collapseStates.get(position, true);
        Log.i(TAG, "setConvertText is collapsed " + isCollapsed + " position" + position + " this " + this);
        this.position = position;
        clearAnimation();
        if (this.footerView != null)
            if (isCollapsed)
                this.footerView.setVisibility(VISIBLE);
            else
                this.footerView.setVisibility(GONE);


        clearAnimation();
        if (isCollapsed) {
            if (contentText != null)
                contentText.setMaxLines(maxLines);
        } else {
            if (contentText != null)
                contentText.setMaxLines(Integer.MAX_VALUE);
        }

        // Clears any fixed height left in the layout params, such as one set by ExpandAnimation;
        // the view must already have layout params.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        setText(text);

        requestLayout();
    }


    public CharSequence getText() {
        // Returns an empty string before the first setText, while contentText is still null.
        return contentText == null ? "" : contentText.getText();
    }

    /**
     * 计算文本高度
     */
    private int calculateTextHeight(TextView mCollapseTextView) {
        // getLineTop at lineCount is the bottom of the last line; adding the compound paddings
        // gives the full text height. Example: 6 lines of 20 px with 8 px top and bottom gives 120
        // + 16 = 136. getLayout is null until the TextView has been measured.
        Layout layout = mCollapseTextView.getLayout();
        return layout.getLineTop(mCollapseTextView.getLineCount())
                + (mCollapseTextView.getCompoundPaddingTop() + mCollapseTextView.getCompoundPaddingBottom());
    }


    /**
     * Customized animation for collapsing and expanding.
     */
    protected class ExpandAnimation extends Animation {
        private final View mTarget;
        private final int mStartHeight;
        private final int mEndHeight;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            mTarget = target;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            // Duration comes from the outer view's animDuration attribute.
            setDuration(animDuration);
        }

        /**
         * Interpolates the height linearly: start 200, end 400 and time 0.25 give 200 + 200 × 0.25
         * = 250. The text is capped at 250 minus paddingOffset, and the target's layout height is
         * set to 250.
         */
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int newHeight = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            contentText.setMaxHeight(newHeight - paddingOffset);
            mTarget.getLayoutParams().height = newHeight;
            mTarget.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        /**
         * Returning true tells the framework this animation changes the view's bounds.
         */
        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
