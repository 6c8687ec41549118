/*
 * Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize.ShareAction). The SDK and the
 * platforms' apps are not here; share() hands the link card (title, description and address) or
 * the text on to Android's own share sheet (ACTION_SEND) and tells the listener the share started
 * and went through.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb web;
    private String text = "";

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /**
     * The image is dropped in this stub, unlike Umeng's ShareAction, which sends it with the
     * share.
     */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, web.getDescription() + " " + web.getUrl());
        } else {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        activity.startActivity(Intent.createChooser(send, String.valueOf(platform)));
        // Success is reported as soon as the chooser opens, unlike Umeng, which waits for the
        // platform's own result.
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
