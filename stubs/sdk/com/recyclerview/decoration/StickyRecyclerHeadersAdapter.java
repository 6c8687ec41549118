/*
 * Stand-in for the sticky-headers library's adapter contract (obfuscated in the code as
 * com.b.a.d_2), which is not served: an adapter that groups its items under headers says which
 * group each position belongs to and builds and binds the header of a group.
 */
package com.recyclerview.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    /** the group of the item at this position; items with the same id share one header */
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
