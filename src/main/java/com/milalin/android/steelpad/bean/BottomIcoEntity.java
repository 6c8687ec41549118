package com.milalin.android.steelpad.bean;

/**
 * Answer of the bottom-icon request; no caller reads its modules yet.
 */
public class BottomIcoEntity extends BaseEntity {

    public static class ModuleBean {
    }
}
