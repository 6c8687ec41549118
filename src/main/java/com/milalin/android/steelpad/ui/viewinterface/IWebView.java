/*
 * Lists what a page inside a web view can ask the native app to do: report the user's identity as
 * a string, open share, payment, article and reply screens, and show or hide the share button.
 * WebViewInterfaceImpl implements it and exposes the methods to page scripts.
 */
package com.milalin.android.steelpad.ui.viewinterface;

public interface IWebView {

    //获取用户信息
    String getUserInfo(String is_login);

    //开始分享
    void startShare(String shareTitle, String shareUrl, String shareDesc, String shareImage,String articleId,String channelId,String type,String memberId);

    //是否隐藏分享按钮
    void hideShareMenu(boolean isHide);

    //开始支付
    void startPayPanel(String orderNum,String productCode,String productDetail,String fee,String feeFlag,String desc, String payType, String breedId, String businessTypeId);


    //判断文章还是新闻，跳转页面
    void articleChangePage(String id,String title,String url,String shareUrl,String channelName,String pageType);

    //移动到评论位置
    void moveCommentPosition();

    void flushComment();

    //点对点回复
    void startReply(String newsId, String title, String shareUrl, String channelId, String type, String commentContentId,String fromMemberId, String fromMemberPhone);

}
