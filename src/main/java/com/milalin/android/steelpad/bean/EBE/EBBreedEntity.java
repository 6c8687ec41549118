package com.milalin.android.steelpad.bean.EBE;

/**
 * Has no fields; BreedHomeArticleListFragment scrolls its list back to the top on any instance.
 */
public class EBBreedEntity {
}
