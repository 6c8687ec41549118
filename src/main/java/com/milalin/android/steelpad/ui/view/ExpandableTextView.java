/*
 * Subclass of ReplyExpandableTextView that adds only two constructors, so all of its behavior
 * comes from the parent class.
 */
package com.milalin.android.steelpad.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评论正文：超过行数时收起，点"展开"看全文；收起状态按行号记在适配器里
 */
public class ExpandableTextView extends ReplyExpandableTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
