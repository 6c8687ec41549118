package com.milalin.android.steelpad.bean;

/**
 * Answer of the points mall request; no caller reads anything past the result fields.
 */
public class GetPointsMallEntity extends BaseEntity {
}
