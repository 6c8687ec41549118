/*
 * Carries four independent boolean flags plus an item id and an int position, all set by the
 * constructor. Nothing stops several flags from being true at once, so a receiver must decide
 * which one takes effect.
 */
package com.milalin.android.steelpad.bean.EBE;

public class EBMyGqListEntity {
    private boolean isFinish = false;
    private boolean isFresh = false;
    private boolean isDelete = false;
    private boolean isRemove = false;

    private String id;
    private int position;

    /**
     * Argument order is isFinish, isFresh, isDelete, isRemove, then id and position. The four
     * booleans are easy to transpose; for example, true as the third argument sets only isDelete.
     */
    public EBMyGqListEntity(boolean isFinish, boolean isFresh, boolean isDelete, boolean isRemove, String id, int position) {
        this.isFinish = isFinish;
        this.isFresh = isFresh;
        this.isDelete = isDelete;
        this.isRemove = isRemove;
        this.id = id;
        this.position = position;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public boolean isFresh() {
        return isFresh;
    }

    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
