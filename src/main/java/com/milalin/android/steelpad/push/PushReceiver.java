/*
 * Handles JPush broadcasts. Each intent's extras are logged, its extra JSON is parsed into a
 * PushReceiverEntity, and the intent action decides what follows. A registration id is stored in
 * preferences, a custom message goes to handlePushMessage, and connection changes and rich-push
 * callbacks are only logged. An opened notification routes to a screen by the same rules as the
 * Getui service. The snow value is saved for any action whose extra parses to an entity carrying
 * one.
 */
package com.milalin.android.steelpad.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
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
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
@NBSInstrumented
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {


		Bundle bundle = intent.getExtras();
		// The summary walks every key of the bundle before any action is examined, so it appears
		// in the log for unhandled actions too.
		LogUtils.info("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasSummary(bundle));


        Gson gson = new Gson();
        // The extra is parsed for every action, not only for opened notifications, so the snow
        // value below is saved from any broadcast that carries it.
        PushReceiverEntity receiver = (PushReceiverEntity) NBSGsonInstrumentation.fromJson(gson, bundle.getString(JPushInterface.EXTRA_EXTRA), PushReceiverEntity.class);


        if(receiver!=null&& !StringUtils.isEmpty(receiver.getSnow())){
            PreferenceUtils.putString(context,"com.milalin.android.steelpad.activitysnow",receiver.getSnow());
        }

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            // Each registration broadcast overwrites the stored token; this key differs from the
            // one the Getui service uses for its client id.
            PreferenceUtils.putString(context, "com.milalin.android.steelpad.userpushtoken", regId);
            LogUtils.info("[MyReceiver] 接收Registration Id : "+ regId);
		        
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			LogUtils.info("[MyReceiver] 接收到推送下来的自定义消息: "+ bundle.getString(JPushInterface.EXTRA_MESSAGE));
			// handlePushMessage does nothing with the bundle, so a custom message currently ends
			// with the log line above.
			handlePushMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			LogUtils.info("[MyReceiver] 接收到推送下来的通知");
			LogUtils.info("[MyReceiver] 接收到推送下来的通知的ID: "+ bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
            
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			LogUtils.info("[MyReceiver] 用户点击打开了通知");

            // A notification whose extra did not parse opens nothing; otherwise at most one
            // activity starts, picked by the first non-empty field when type is empty.
            if(receiver==null){
                // 没有附加数据的通知不跳转
            }else if(StringUtils.isEmpty(receiver.getType())){

                if(!StringUtils.isEmpty(receiver.getPackId())){
                    // Only the packId branch records a click; the stored user and device ids fall
                    // back to empty strings.
                    ClickTracker.getInstance().trackEvent("20","","", PreferenceUtils.getString(context,"com.milalin.android.steelpad.userid",""),PreferenceUtils.getString(context,"com.milalin.android.steelpad.deviceid",""));
                    Intent it = new Intent(context, MessageDeatilActivity.class);
                    it.putExtra("name", "短信内容");
                    it.putExtra("notice","1");
                    it.putExtra("packId",receiver.getPackId());
                    // NEW_TASK is required because a receiver context is not an activity.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                }else if(!StringUtils.isEmpty(receiver.getSysSmsId())){
                    Intent it = new Intent(context, PushDetailActivity.class);
                    it.putExtra("title", "系统通知");
                    // The detail text is the notification's alert string from the bundle, not a
                    // field of the parsed extra.
                    it.putExtra("content",bundle.getString(JPushInterface.EXTRA_ALERT));
                    it.putExtra("packId","");
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                }else if(!StringUtils.isEmpty(receiver.getUrl())){
                    Intent it = new Intent(context, WebViewActivity.class);
                    final ArticlesEntity articlesEntity = new ArticlesEntity();
                    articlesEntity.setId(receiver.getId());
                    articlesEntity.setTitle(receiver.getTitle());
                    articlesEntity.setChannelName("即时新闻");
                    articlesEntity.setType("0");
                    articlesEntity.setUrl(receiver.getUrl());
                    articlesEntity.setShareUrl(receiver.getShareUrl());
                    articlesEntity.setHideMenu(true);
                    it.putExtra("article", articlesEntity);
                    it.putExtra("isPushOpen",true);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                }

            }else{
                // With no activity counted as open, the pushcomment flag is stored before
                // IntroActivity starts; otherwise a stored user id opens NotifyActivity, and
                // without one an event is posted instead.
                if(ActivityCollector.getInstance().getActivityCount()<=0){
                    Intent it = new Intent(context, IntroActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PreferenceUtils.putString(context, "com.milalin.android.steelpad.pushcomment", "true");
                    context.startActivity(it);
                }else if(!StringUtils.isEmpty(PreferenceUtils.getString(context,"com.milalin.android.steelpad.userid",""))){
                    Intent it = new Intent(context, NotifyActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(it);
                }else{
                    EventBus.getDefault().post(new EBPushCommentEntity());
                }
            }

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			LogUtils.info("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is missing.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			LogUtils.debug("[MyReceiver]" + intent.getAction() + " connected state change to "+connected);
		} else {
			LogUtils.info("[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 拼接所有的 intent extra 数据, 用于日志
	private static String buildExtrasSummary(Bundle bundle){
		// Builds one line per bundle key, each read with its type: the notification id as an int,
		// the connection flag as a boolean, the JSON extra expanded into one line per field, and
		// any other key as a string.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if(key.equals(JPushInterface.EXTRA_EXTRA)){
				// An empty extra string is warned about and skipped rather than handed to the JSON
				// parser.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					LogUtils.warn("This message has no Extra data");
					continue;
				}

				try {
					// Every field becomes its own line under the extra key; an extra of
					// {"a":"1","b":"2"} yields two lines ending in "[a - 1]" and "[b - 2]".
					JSONObject json = NBSJSONObjectInstrumentation.init(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// A malformed extra loses only its own lines; the loop goes on with the
					// remaining keys.
					LogUtils.error("Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		// An empty bundle yields an empty string.
		return sb.toString();
	}

	// 自定义消息
	private void handlePushMessage(Context context, Bundle bundle){

	}
}
