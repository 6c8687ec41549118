/*
 * Declares an empty class, so an instance carries no fields, only its type.
 */
package com.milalin.android.steelpad.bean.EBE;

public class EBPushCommentEntity {
}
