package com.milalin.android.steelpad.bean;

/**
 * Answer of the search channel request; no caller reads anything past the result fields.
 */
public class SouSouChannelEntity extends BaseEntity {
}
