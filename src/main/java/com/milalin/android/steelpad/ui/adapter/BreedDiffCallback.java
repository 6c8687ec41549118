/*
 * Lets DiffUtil compare an old and a new list of breed entries so that a list update can be
 * dispatched as individual changes instead of a full refresh.
 */
package com.milalin.android.steelpad.ui.adapter;

import com.milalin.android.steelpad.bean.BreedSubedEntity;

import java.util.List;

public class BreedDiffCallback extends android.support.v7.util.DiffUtil.Callback {
    private List<BreedSubedEntity.BreedsBean> oldList;
    private List<BreedSubedEntity.BreedsBean> newList;

    public BreedDiffCallback(List<BreedSubedEntity.BreedsBean> oldList, List<BreedSubedEntity.BreedsBean> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    // old list size
    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    // new list size
    @Override
    public int getNewListSize() {
        return newList.size();
    }

    // compares the breed names
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Item identity is the breed name, so every old entry needs a non-null name or this call
        // throws.
        return oldList.get(oldItemPosition).getName().equals(newList.get(newItemPosition).getName());
    }

    // compares the breed ids
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs whose names matched; an equal id counts as unchanged
        // content, and no other fields are compared.
        return oldList.get(oldItemPosition).getId().equals(newList.get(newItemPosition).getId());
    }

}
