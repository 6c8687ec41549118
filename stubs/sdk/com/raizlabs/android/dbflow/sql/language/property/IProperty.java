/*
 * Part of the small replacement for DBFlow (com.raizlabs.android.dbflow), which is not served: the
 * type of a table's column list (ModelAdapter.getAllColumnProperties).
 */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
