package com.milalin.android.steelpad.bean.EBE;

/**
 * 短信全部标为已读后发出，我的短信据此刷新
 */
public class EBMessageEntity {
}
