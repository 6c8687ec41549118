/*
 * Stand-in for the phone's camera, which can't be had here: instead of live preview frames the
 * scanner gets the picture that was put in front of the camera (by a test), or none.
 */
package com.milalin.android.steelpad.ui.activity.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;

public class CameraManager {

    private static Bitmap picture;

    public CameraManager(Context context) {
    }

    /** The current preview frame: the picture in front of the camera, or null. */
    public Bitmap getPreviewFrame() {
        return picture;
    }

    /** Puts a picture in front of the camera; null takes it away. */
    public static void setPictureForTest(Bitmap frame) {
        picture = frame;
    }
}
