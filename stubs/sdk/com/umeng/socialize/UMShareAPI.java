/*
 * Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize.UMShareAPI). No share flow
 * runs in another activity here, so there is no result to take back.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
