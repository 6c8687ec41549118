package com.milalin.android.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * 屏幕适配的基础Activity：各页面的布局按设计尺寸书写，由系统按密度缩放。
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
