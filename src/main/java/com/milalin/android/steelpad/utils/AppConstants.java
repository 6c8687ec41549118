package com.milalin.android.steelpad.utils;

import com.milalin.android.steelpad.presenter.BasePresenter;

/**
 * 全局常量
 */
public class AppConstants {

    /** 刷新主页的事件类型：[0]登录/退出登录，[1]支付，[2]品种变更 */
    public static final String[] REFRESH_TYPES = {"login", "pay", "breed"};

    /** 评论对象类型，与文章详情的类型相同：[0]文章，[1]快讯(文章type"12")，[2]价格汇总(文章type"11")，[3]行情 */
    public static final String[] COMMENT_TYPES = {"0", "1", "2", "3"};

    /** 图形验证码图片地址，取自服务器地址 */
    public static final String CAPTCHA_URL = BasePresenter.BASE_URL + "validateCode/captcha.htm?isPad=yes";
}
