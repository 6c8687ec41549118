/*
 * Receives callbacks from the Getui push SDK. It stores the client id in preferences and logs
 * command results. For each pass-through message it acknowledges receipt, parses the payload as
 * JSON into a PushReceiverEntity and opens a screen chosen from that entity. The snow value is
 * saved before any routing, so it is kept whatever screen is chosen. With no type, the first
 * non-empty of packId, sysSmsId or url picks the screen. With a type, the choice depends on
 * whether any activity is open and whether a user id is stored.
 */
package com.milalin.android.steelpad.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.milalin.android.steelpad.bean.ArticlesEntity;
import com.milalin.android.steelpad.bean.EBE.EBPushCommentEntity;
import com.milalin.android.steelpad.bean.PushReceiverEntity;
import com.milalin.android.steelpad.statistics.ClickTracker;
import com.milalin.android.steelpad.ui.activity.IntroActivity;
import com.milalin.android.steelpad.ui.activity.MessageDeatilActivity;
import com.milalin.android.steelpad.ui.activity.NotifyActivity;
import com.milalin.android.steelpad.ui.activity.PushDetailActivity;
import com.milalin.android.steelpad.ui.activity.WebViewActivity;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.milalin.android.steelpad.utils.ActivityCollector;
import com.milalin.android.steelpad.utils.PreferenceUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
@NBSInstrumented
public class GetuiIntentService extends GTIntentService {
    private static final String TAG = "GetuiIntentService";

    /**
     * Static, so every instance of the service shares it for the life of the process; it grows
     * only when the payload equals the fixed test text further down.
     */
    private static int receivedCount;

    public GetuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {

        LogUtils.error("onReceiveClientId -> clientid = " + clientid);
        // Each new client id overwrites the value stored under this key, so only the latest one is
        // kept.
        PreferenceUtils.putString(context, "com.milalin.android.steelpad.userpushcid", clientid);
    }


    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The sendFeedbackMessage call above runs before the payload is checked, so the
        // acknowledgement with action id 90001 goes out even for a null or unparsable payload; its
        // boolean result is only logged, never acted on.
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // new String(byte[]) decodes with the platform default charset, which on Android is
            // UTF-8.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            PushReceiverEntity receiver = null;
            // A JsonSyntaxException is logged and swallowed, leaving receiver null, so the routing
            // below opens nothing for malformed payloads.
            try {
                Gson gson = new Gson();
                receiver = (PushReceiverEntity) NBSGsonInstrumentation.fromJson(gson, data, PushReceiverEntity.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LogUtils.error("透传推送解析失败");
            }

            // Runs ahead of routing and regardless of type, so any parsed payload with a non-empty
            // snow value is saved even when no screen is opened.
            if (receiver != null && !StringUtils.isEmpty(receiver.getSnow())) {
                PreferenceUtils.putString(context, "com.milalin.android.steelpad.activitysnow", receiver.getSnow());
            }

            // Three-way split: a null entity does nothing, an empty type routes by the content
            // fields, and a non-empty type routes to the notification screens.
            if (receiver == null) {
                // 无法解析的透传内容不跳转
            } else if (StringUtils.isEmpty(receiver.getType())) {

                // Only the first non-empty field among packId, sysSmsId and url counts; a payload
                // carrying both packId and url opens MessageDeatilActivity. If all three are
                // empty, nothing opens.
                if (!StringUtils.isEmpty(receiver.getPackId())) {
                    // Only this branch records a click; the stored user and device ids fall back
                    // to empty strings when absent.
                    ClickTracker.getInstance().trackEvent("20", "", "", PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", ""), PreferenceUtils.getString(context, "com.milalin.android.steelpad.deviceid", ""));
                    Intent it = new Intent(context, MessageDeatilActivity.class);
                    it.putExtra("name", "短信内容");
                    it.putExtra("notice", "1");
                    it.putExtra("packId", receiver.getPackId());
                    // NEW_TASK is required because a service context is not an activity; CLEAR_TOP
                    // brings back an existing instance of the target by removing the activities
                    // above it.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                    // Returning here skips the test-message counter and the closing separator log
                    // below.
                    return;
                } else if (!StringUtils.isEmpty(receiver.getSysSmsId())) {
                    Intent it = new Intent(context, PushDetailActivity.class);
                    it.putExtra("title", "系统通知");
                    // The content comes from the payload itself, whereas the JPush receiver takes
                    // it from the notification's alert text.
                    it.putExtra("content", receiver.getContent());
                    it.putExtra("packId", "");
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                    return;
                } else if (!StringUtils.isEmpty(receiver.getUrl())) {
                    Intent it = new Intent(context, WebViewActivity.class);
                    // The article is filled from the payload with a fixed channel name, type "0"
                    // and a hidden menu; isPushOpen marks it as opened from a push.
                    final ArticlesEntity articlesEntity = new ArticlesEntity();
                    articlesEntity.setId(receiver.getId());
                    articlesEntity.setTitle(receiver.getTitle());
                    articlesEntity.setChannelName("即时新闻");
                    articlesEntity.setType("0");
                    articlesEntity.setUrl(receiver.getUrl());
                    articlesEntity.setShareUrl(receiver.getShareUrl());
                    articlesEntity.setHideMenu(true);
                    it.putExtra("article", articlesEntity);
                    it.putExtra("isPushOpen", true);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                    return;
                }
            } else {
                // When no activity is counted as open, the app starts from IntroActivity; the
                // pushcomment flag is written before the start, so it is already stored when
                // IntroActivity runs.
                if (ActivityCollector.getInstance().getActivityCount() <= 0) {
                    Intent it = new Intent(context, IntroActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PreferenceUtils.putString(context, "com.milalin.android.steelpad.pushcomment", "true");
                    context.startActivity(it);
                } else if (!StringUtils.isEmpty(PreferenceUtils.getString(context, "com.milalin.android.steelpad.userid", ""))) {
                    Intent it = new Intent(context, NotifyActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                } else {
                    EventBus.getDefault().post(new EBPushCommentEntity());
                }
            }

            // Only a payload equal to this exact text gets the counter appended before it is
            // incremented; the first such message becomes the text plus "-0", the third the text
            // plus "-2".
            if (data.equals("收到一条透传测试消息")) {
                data = data + "-" + receivedCount;
                ++receivedCount;
            }

        }

        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // Only two action codes are handled, each cast to its matching message subtype; any other
        // action ends with the log above.
        int action = cmdMessage.getAction();

        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            FeedbackCmdMessage feedbackCmdMsg = (FeedbackCmdMessage) cmdMessage;
            handleFeedbackResult(feedbackCmdMsg);
        }
    }

   

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // The string code is parsed to an int to pick a message; codes not listed keep the default
        // text set above, which is the same text as case 20005.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登陆成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;

            default:
                break;
        }

        // The outcome is only logged; nothing is returned or stored.
        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        // These fields are read only to be logged together in one line below.
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

}
