/*
 * Declares an empty type with no fields or methods.
 */
package com.milalin.android.steelpad.bean;

public class BreedsBean {
}
