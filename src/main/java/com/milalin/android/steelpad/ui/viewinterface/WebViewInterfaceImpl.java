/*
 * Bridges JavaScript in a web page to native screens. Each @JavascriptInterface method takes
 * string arguments from the page and either returns JSON, posts an EventBus event, or starts an
 * activity or dialog on mContext. Methods that show dialogs cast mContext to BaseActivity to reach
 * its fragment manager. Login state is read through PhoneUtils.getUserId, and an empty id counts
 * as logged out and leads to LoginActivity.
 */
package com.milalin.android.steelpad.ui.viewinterface;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.EBE.EBUpdateShareBtnEntity;
import com.milalin.android.steelpad.bean.UserInfoBean;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.milalin.android.steelpad.ui.activity.LoginActivity;
import com.milalin.android.steelpad.ui.activity.OnlinePayActivity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.ui.fragment.dialog.CreateCommentDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.NoticeDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.OnlinePayDialogFragment;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class WebViewInterfaceImpl implements IWebView {

    /**
     * Held for the object's lifetime and used for intents and preferences; any method that shows a
     * dialog casts it to BaseActivity, so another context type makes those calls throw
     * ClassCastException.
     */
    private Context mContext;

    public WebViewInterfaceImpl(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Matches by substring, so any is_login containing "true" asks for login, and a null is_login
     * throws NullPointerException. Starting LoginActivity does not block: the method still returns
     * at once with the ids stored right now, so with no user id, e.g. is_login "true", the page
     * gets JSON with an empty user id. Missing preference values become empty strings before Gson
     * serializes the bean.
     */
    @Override
    @JavascriptInterface
    public String getUserInfo(String is_login){
        //判断是否需要登录
        if (is_login.contains("true")){
            //判断是否登录
            String userID = PhoneUtils.getInstance().getUserId(mContext);
            if(StringUtils.isEmpty(userID)){
                Intent intent = new Intent(mContext ,LoginActivity.class);
                mContext.startActivity(intent);
            }
        }
        UserInfoBean userInfoBean = new UserInfoBean(
                    PhoneUtils.getInstance().getUserId(mContext),
                    PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.encuserid", "" ),
                    PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.userecellphone", "" )
                    );
        //返回json格式
        Gson gson = new Gson();
        return gson.toJson(userInfoBean);
    }

    @JavascriptInterface
    @Override
    public void startShare(String shareTitle, String shareUrl, String shareDesc, String shareImage,String articleId,String channelId,String type,String memberId) {
        // Page arguments are rearranged into ShareDialogFragment.newInstance's positional order
        // (article id, title, description, url, type), followed by two empty strings.
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(
                articleId,
                shareTitle,
                shareDesc,
                shareUrl,
                type,
                "",
                ""
        );
        shareDialogFragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "webviewinterface");
    }

    @Override
    @JavascriptInterface
    public void hideShareMenu(boolean isHide) {
        // Posts EBUpdateShareBtnEntity on the default EventBus rather than touching any view, so
        // whichever subscriber is registered decides how to show or hide the share button; nothing
        // is posted when mContext is null.
        if (mContext != null) {
            EventBus.getDefault().post(new EBUpdateShareBtnEntity(isHide));
        }
    }

    @Override
    @JavascriptInterface
    public void startPayPanel(String orderNum, String productCode, String productDetail, String fee, String feeFlag, String desc, String payType, String breedId, String businessTypeId) {


        // Only payType "3" opens OnlinePayActivity, carrying breedId and businessTypeId as extras.
        // Any other value, e.g. "1", shows OnlinePayDialogFragment with the order fields and
        // payType instead. A null payType throws NullPointerException here.
        if (payType.equals("3")){
            Intent intent = new Intent(mContext,OnlinePayActivity.class);
            intent.putExtra("breedId",breedId);
            intent.putExtra("businessTypeId",businessTypeId);
            mContext.startActivity(intent);
        }else{
            OnlinePayDialogFragment onlinePayDialogFragment = OnlinePayDialogFragment.newInstance(
                    (BaseActivity) mContext,
                    orderNum,
                    productCode,
                    productDetail,
                    fee,
                    feeFlag,
                    desc,
                    payType
            );
            onlinePayDialogFragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "webviewinterface");
        }

    }

    @Override
    @JavascriptInterface
    public void articleChangePage(String id,String title,String url,String shareUrl,String channelName,String pageType) {
        Intent intent = new Intent(mContext,WebViewActivity.class);
        ArticlesEntity articlesEntity = new ArticlesEntity();
        articlesEntity.setId(id);
        articlesEntity.setTitle(title);
        articlesEntity.setUrl(url);
        articlesEntity.setShareUrl(shareUrl);
        articlesEntity.setChannelName(channelName);
        // Maps pageType to the type stored on the entity: "0" stays "0", "1" becomes "12", and any
        // other value, including an empty string, becomes "11"; a null pageType throws
        // NullPointerException.
        if (pageType.equals("0")){
            articlesEntity.setType("0");
        }else if(pageType.equals("1")){
            articlesEntity.setType("12");
        }else{
            articlesEntity.setType("11");
        }
        // The whole entity travels as the "article" extra, so putExtra only compiles because
        // ArticlesEntity is Serializable or Parcelable.
        intent.putExtra("article", articlesEntity);
        mContext.startActivity(intent);
    }

    @Override
    @JavascriptInterface
    public void moveCommentPosition() {
    }

    @Override
    public void flushComment() {
    }

    @Override
    @JavascriptInterface
    public void startReply(String newsId,String title, String shareUrl, String channelId, String type,String commentContentId,String fromMemberId, String fromMemberPhone) {
        // A logged-out user is only sent to LoginActivity, and no reply dialog opens in that case.
        if (StringUtils.isEmpty(PhoneUtils.getInstance().getUserId(mContext))) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else {
            // 不能回复自己的评论
            if (fromMemberPhone.equals(PreferenceUtils.getString(mContext, "com.milalin.android.steelpad.loginphone"))) {
                // Self-reply is detected by comparing phone numbers, not member ids:
                // fromMemberPhone against the stored loginphone value; a null fromMemberPhone
                // throws NullPointerException.
                NoticeDialogFragment dialog = NoticeDialogFragment.newInstance("您无法对自己进行回复哟！", true);
                dialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
            } else {
                // The target comment is identified by fromMemberId and commentContentId within
                // article newsId; empty strings fill the positional slots this path does not
                // supply.
                CreateCommentDialogFragment commentDialog = CreateCommentDialogFragment.newInstance(
                        fromMemberId,
                        commentContentId,
                        "",
                        channelId,
                        type,
                        newsId,
                        title,
                        "",
                        "",
                        ""
                );
                commentDialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
            }
        }
    }



}
