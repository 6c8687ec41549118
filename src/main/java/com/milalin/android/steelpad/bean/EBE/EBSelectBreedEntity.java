/*
 * Immutable event: all three fields are final and set only in the constructor. The positions are
 * stored as given with no range check, so the receiver must check them against its own group and
 * child lists.
 */
package com.milalin.android.steelpad.bean.EBE;

/**
 * 选择购买品种：第groupPosition组第childPosition个品种的勾选状态变了
 */
public class EBSelectBreedEntity {

    private final int groupPosition;
    private final int childPosition;
    private final boolean checked;

    public EBSelectBreedEntity(int groupPosition, int childPosition, boolean checked) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.checked = checked;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public boolean isChecked() {
        return checked;
    }
}
