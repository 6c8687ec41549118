/*
 * Contract for grouped rows: neighbouring rows with equal ids form one group, and getHeaderView
 * builds that group's header, reusing convertView when one is given.
 */
package com.milalin.android.steelpad.ui.view.floatview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 分组列表的适配器：同一组的行返回相同的headerId，组头由getHeaderView给出
 */
public interface StickyHeaderAdapter {
    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
