package com.milalin.android.steelpad.bean.EBE;

/**
 * description：通知品种管理编辑状态发生改变
 */

public class BreedManagerNotifyEditorEntity {
}
