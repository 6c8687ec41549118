/*
 * Models one block of list rows that switches between loading, loaded and failed states.
 * getItemCount and bind both switch on the same state, so the state should be set before the list
 * asks for counts and binds rows; otherwise the row count and the rows bound can disagree. Each of
 * the optional header and footer adds one row around the state's rows. Subclasses supply the
 * content count and item binding, while the other create and bind hooks have defaults that return
 * a DefaultViewHolder or do nothing.
 */
package com.milalin.android.recyclerview.section;

import android.content.Context;
import android.view.View;

import com.milalin.android.recyclerview.holder.ViewHolder;

/**
 * 分段
 */
public abstract class Section {
  /**
   * 当前状态
   */
  public enum State {
    LOADING, LOADED, FAILED
  }

  /**
   * Starts LOADED, so a new section reports getContentCount() rows until setState changes it.
   */
  private State state = State.LOADED;
  boolean enabled = true;
  boolean withHeader = false;
  boolean withFooter = false;

  /**
   * Both stay null unless a header or footer constructor sets them, so getHeader and getFooter can
   * return null.
   */
  Integer header, footer;

  private Integer startIndex;
  private Integer endIndex;

  int position;

  /**
   * Package-private and leaves position, startIndex and endIndex unset, so only classes in this
   * package, such as CountedSection, can build a section without indices.
   */
  Section() {
  }

  public Section(int position, int startIndex, int endIndex) {
    this.position = position;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  public Section(int header, int position, int startIndex, int endIndex) {
    this(position, startIndex, endIndex);
    this.header = header;
    this.withHeader = true;
  }

  public Section(int header, int footer, int position, int startIndex, int endIndex) {
    this(header, position, startIndex, endIndex);
    this.footer = footer;
    this.withFooter = true;
  }

  public final void setState(State state) {
    this.state = state;
  }

  public final State getState() {
    return this.state;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean isWithHeader() {
    return withHeader;
  }

  /**
   * Changes only the flag; the header value is left as it was, and getItemCount counts one header
   * row whenever this is true.
   */
  public final void setWithHeader(boolean withHeader) {
    this.withHeader = withHeader;
  }

  public final boolean isWithFooter() {
    return withFooter;
  }

  public final void setWithFooter(boolean withFooter) {
    this.withFooter = withFooter;
  }

  public final Integer getHeader() {
    return header;
  }

  public final Integer getFooter() {
    return footer;
  }

  public final int getPosition() {
    return position;
  }

  public final Integer getStartIndex() {
    return startIndex;
  }

  public final Integer getEndIndex() {
    return endIndex;
  }

  //=============================================================================================
  // 重写方法
  //=============================================================================================

  /**
   * @return 内容的item数目
   */
  public abstract int getContentCount();

  /**
   * 创建ViewHolder
   */
  public ViewHolder createHolder(Context context, View view) {
    return new SectionViewHolders.DefaultViewHolder(context, view);
  }

  /**
   * 绑定ViewHolder
   */
  public void bindHolder(ViewHolder holder) {
  }

  /**
   * The offset reaches only bindItem; in LOADING or FAILED the single placeholder row is bound
   * without it.
   */
  public final void bind(ViewHolder holder, int offset) {
    switch (state) {
      case LOADING:
        bindLoadingHolder(holder);
        break;
      case LOADED:
        bindItem(holder, offset);
        break;
      case FAILED:
        bindFailedHolder(holder);
        break;
      default:
        throw new IllegalStateException("Invalid state");
    }
  }

  // item

  /**
   * 绑定内容ViewHolder
   */
  public abstract void bindItem(ViewHolder holder, int offset);

  /**
   * 创建内容ViewHolder
   */
  public abstract ViewHolder createItemHolder(View view, int viewType);

  // loaded

  /**
   * 绑定加载成功的Holder
   */
  public void bindLoadedHolder(ViewHolder holder) {
  }

  /**
   * 创建加载成功的Holder
   */
  public ViewHolder createLoadedHolder(Context context, View view) {
    return new SectionViewHolders.DefaultViewHolder(context, view);
  }

  // loading

  /**
   * 绑定加载中的Holder
   */
  public void bindLoadingHolder(ViewHolder holder) {
  }

  /**
   * 创建加载中的Holder
   */
  public ViewHolder createLoadingHolder(Context context, View view) {
    return new SectionViewHolders.DefaultViewHolder(context, view);
  }

  // failed

  /**
   * 绑定加载失败的Holder
   */
  public void bindFailedHolder(ViewHolder holder) {
  }

  /**
   * 创建加载失败的Holder
   */
  public ViewHolder createFailedHolder(Context context, View view) {
    return new SectionViewHolders.DefaultViewHolder(context, view);
  }

  /**
   * Example: LOADED with getContentCount() of 5, plus header and footer, gives 5 + 1 + 1 = 7;
   * LOADING with only a header gives 1 + 1 = 2.
   */
  public final int getItemCount() {
    final int count;
    switch (state) {
      case LOADING:
        count = 1;
        break;
      case LOADED:
        count = getContentCount();
        break;
      case FAILED:
        count = 1;
        break;
      default:
        throw new IllegalStateException("Invalid state");
    }
    return count + (withHeader ? 1 : 0) + (withFooter ? 1 : 0);
  }

}
