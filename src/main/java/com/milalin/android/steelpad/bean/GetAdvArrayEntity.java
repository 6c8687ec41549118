package com.milalin.android.steelpad.bean;

/**
 * Answer of getAdvArray.htm; no caller reads anything past the result fields.
 */
public class GetAdvArrayEntity extends BaseEntity {
}
