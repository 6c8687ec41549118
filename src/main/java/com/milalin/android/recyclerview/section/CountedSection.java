/*
 * A Section that is built without start and end indices, so getStartIndex and getEndIndex return
 * null for it. Its three constructors chain from position to header to footer, each setting one
 * more field and its flag. The loading and failed holder hooks are final and only delegate to
 * Section's defaults, so subclasses cannot change them.
 */
package com.milalin.android.recyclerview.section;

import android.content.Context;
import android.view.View;

import com.milalin.android.recyclerview.holder.ViewHolder;

/**
 * 不使用起止索引的分段
 */

public abstract class CountedSection extends Section {

  /**
   * Implicitly calls Section's package-private no-arg constructor, which leaves the indices null.
   */
  public CountedSection(int position) {
    this.position = position;
  }

  public CountedSection(int header, int position) {
    this(position);
    this.header = header;
    this.withHeader = true;
  }

  /**
   * Calling this(header, position) first means a footer section always has a header flag and value
   * as well.
   */
  public CountedSection(int header, int footer, int position) {
    this(header, position);
    this.footer = footer;
    this.withFooter = true;
  }

  //==============================================================================================
  // 禁用加载和失败中的Holder
  //==============================================================================================

  @Override
  public final void bindLoadingHolder(ViewHolder holder) {
    // Being final, a subclass cannot override this, so a LOADING state binds through Section's
    // empty default.
    super.bindLoadingHolder(holder);
  }

  @Override
  public final ViewHolder createLoadingHolder(Context context, View view) {
    return super.createLoadingHolder(context, view);
  }

  @Override
  public final void bindFailedHolder(ViewHolder holder) {
    super.bindFailedHolder(holder);
  }

  @Override
  public final ViewHolder createFailedHolder(Context context, View view) {
    return super.createFailedHolder(context, view);
  }

}
