package com.milalin.android.steelpad.bean;

/**
 * Answer of getQuestions.htm; no caller reads anything past the result fields.
 */
public class QuestionsEntity extends BaseEntity {
}
