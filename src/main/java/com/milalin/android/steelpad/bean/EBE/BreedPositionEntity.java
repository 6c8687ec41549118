/*
 * Holds a mutable pair of int positions, one for a group and one for a child. The constructor sets
 * both, and setters replace them one at a time with no range check, so negative values are stored
 * as given.
 */
package com.milalin.android.steelpad.bean.EBE;

public class BreedPositionEntity {

    private int groupsposition;
    private int childposition;


    public BreedPositionEntity(int groupsposition, int childposition) {
        this.groupsposition = groupsposition;
        this.childposition = childposition;
    }

    public int getGroupsposition() {
        return groupsposition;
    }

    public void setGroupsposition(int groupsposition) {
        this.groupsposition = groupsposition;
    }

    public int getChildposition() {
        return childposition;
    }

    public void setChildposition(int childposition) {
        this.childposition = childposition;
    }
}
