/*
 * Bitmap helpers used for sharing and uploading: decoding resources and files at reduced size,
 * drawing a view (a ScrollView with all its content) onto white, and stacking a header above that
 * snapshot with a watermark in its middle. compressImage builds on decodeFile to write a smaller
 * JPEG copy into the cache folder. loadScaledBitmap builds on readBitmap.
 */
package com.milalin.android.steelpad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class BitmapUtils {

    private static final BitmapUtils INSTANCE = new BitmapUtils();

    private BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        return INSTANCE;
    }

    /** Decodes a drawable resource; null when it is not a bitmap. */
    public Bitmap readBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Decodes a resource scaled to the given size; a size of 0 follows the other one so the
     * picture keeps its shape. Null when it is not a bitmap.
     */
    public Bitmap loadScaledBitmap(Context context, int resId, int width, int height) {
        Bitmap source = readBitmap(context, resId);
        // If both sizes are 0 or less, the decoded bitmap comes back unscaled.
        if (source == null || (width <= 0 && height <= 0)) {
            return source;
        }
        if (width <= 0) {
            // The missing side keeps the shape: a 400x300 source asked for height 150 gets width
            // 400*150/300 = 200. Math.max keeps at least 1 pixel for very thin images.
            width = Math.max(1, source.getWidth() * height / source.getHeight());
        } else if (height <= 0) {
            height = Math.max(1, source.getHeight() * width / source.getWidth());
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /** Decodes an image file, sub-sampled so that it is not much bigger than width x height. */
    public Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while halving once more still leaves both sides at least the
        // requested size. For a 4000x3000 file asked for 1000x700: sample 1 passes (2000, 1500),
        // sample 2 passes (1000, 750), sample 4 fails (500). The file is decoded at 1/4, about
        // 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Draws the view into a bitmap; a ScrollView is drawn with all of its content. */
    public Bitmap captureView(View view) {
        int height = view.getHeight();
        if (view instanceof ScrollView) {
            // A ScrollView's own height is only the visible part, so its children's heights are
            // added up to cover the scrolled content.
            height = 0;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                height += ((ViewGroup) view).getChildAt(i).getHeight();
            }
        }
        // Math.max(1, ...) because createBitmap rejects a size of 0, as for a view that has not
        // been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled white first so transparent parts of the view come out white, not empty.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Puts the header above the snapshot and draws the watermark over the middle of the snapshot.
     * A null header or watermark is left out.
     */
    public Bitmap combineBitmaps(Bitmap header, Bitmap snapshot, Bitmap watermark) {
        int headerHeight = header == null ? 0 : header.getHeight();
        // The canvas is as wide as the snapshot; a wider header is cut off on the right.
        Bitmap result = Bitmap.createBitmap(snapshot.getWidth(), headerHeight + snapshot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (header != null) {
            canvas.drawBitmap(header, 0, 0, null);
        }
        canvas.drawBitmap(snapshot, 0, headerHeight, null);
        if (watermark != null) {
            // Centres the watermark inside the snapshot area. Example: snapshot 600x800, watermark
            // 200x100 and header 120 high put it at left 200, top 120+350 = 470.
            canvas.drawBitmap(watermark, (snapshot.getWidth() - watermark.getWidth()) / 2f,
                    headerHeight + (snapshot.getHeight() - watermark.getHeight()) / 2f, null);
        }
        return result;
    }

    /**
     * Writes a copy of the image file, sub-sampled to about width x height, as a JPEG in the app's
     * cache folder (quality 100 when highQuality, else 80) and returns its path; the original path
     * when the file can't be decoded or written.
     */
    public String compressImage(Context context, String path, int width, int height, boolean highQuality) {
        Bitmap bitmap = decodeFile(path, width, height);
        if (bitmap == null) {
            return path;
        }
        // The nanoTime suffix keeps a later call from overwriting an earlier copy.
        java.io.File target = new java.io.File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        java.io.OutputStream out = null;
        try {
            out = new java.io.FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, highQuality ? 100 : 80, out);
            return target.getAbsolutePath();
        } catch (java.io.IOException e) {
            // If the copy cannot be written, the caller gets the original file's path back.
            return path;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }
}
