/*
 * Lets the user crop a local image file and returns the crop to the caller as the path of a JPEG
 * temp file. start launches the activity for a result with the source path and a crop mode.
 * readArguments stores both before initViews decodes the file, shrunk so neither side exceeds the
 * device's texture limit. initViews then rotates the picture by its EXIF angle and shows it in a
 * CropImageView. Tapping the complete view creates a temp file, writes the cropped bitmap into it,
 * sets RESULT_OK with OUTPUT_PATH, and finishes.
 */
package com.milalin.android.steelpad.ui.view.imageselect.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.milalin.android.steelpad.ui.view.imageselect.utils.ImageUtils;
import com.milalin.android.steelpad.ui.view.imageselect.utils.TempFileUtils;
import com.milalin.android.steelpad.ui.view.netstatus.NetUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCropActivity extends BaseActivity {

    /**
     * Created with the constructing thread's looper and used only to defer recycling the cropped
     * bitmap.
     */
    private final Handler handler = new Handler();
    /**
     * The caller matches this code in onActivityResult; the result intent holds the file path
     * under OUTPUT_PATH.
     */
    public static final int REQUEST_CODE_CROP = 69;
    public static final String OUTPUT_PATH = "outputPath";
    /**
     * Fallback maximum bitmap side, used when the texture size query returns 0.
     */
    private static final int DEFAULT_MAX_SIZE = 2048;
    private static final int MAX_SIZE = 4096;
    private View titleBar;
    private View footerView;
    private TextView titleView;
    private View backView;
    private TextView completeView;
    private CropImageView cropImageView;
    private Uri sourceUri;
    private Uri outputUri;
    public static final String EXTRA_PATH = "extraPath";

    private CropImageView.CropMode mCropMode;

    /**
     * The crop mode travels as a Serializable extra under the same key that readArguments reads
     * back.
     */
    public static void start(Activity context, String path, CropImageView.CropMode mode) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra("scrpemode",mode);
        context.startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    /**
     * Runs before initViews, so the source and the mode are set when the picture is loaded.
     */
    @Override
    protected void readArguments(Bundle extras) {
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // The path extra must be present, since new File(null) throws a NullPointerException.
        sourceUri = Uri.fromFile(new File(path));
        mCropMode = (CropImageView.CropMode) getIntent().getSerializableExtra("scrpemode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_crop;
    }



    public void initViews() {

        titleBar = findViewById(R.id.titlebar);
        footerView = findViewById(R.id.rl_f);
        // A click listener makes the footer clickable, so taps on it are consumed and do not reach
        // views beneath it.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("裁剪图片");
        backView = findViewById(R.id.rl_back);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        completeView = (TextView) findViewById(R.id.tv_inte);
        completeView.setText("完成");

        Bitmap sourceBitmap = null;
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);

        cropImageView.setHandleSizeInDp(10);
        cropImageView.setCropMode(mCropMode);

        // This file path is used only to read the EXIF rotation; decoding goes through the content
        // resolver.
        String path = ImageUtils.getPathFromUri(this, getContentResolver(), sourceUri);
        int exifRotation = ImageUtils.getExifRotation(path);

        InputStream is = null;

        try {
            // The first pass only reads the bounds and consumes its own stream, so a second stream
            // is opened here for the real decode.
            final int sampleSize = calculateSampleSize(sourceUri);
            is = getContentResolver().openInputStream(sourceUri);
            final BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = sampleSize;
            sourceBitmap = BitmapFactory.decodeStream(is, null, option);
            // A null bitmap means the data could not be decoded; the activity finishes without
            // setting a result, so the caller receives RESULT_CANCELED.
            if (sourceBitmap == null) {
                finish();
                return;
            }

            Matrix matrix = createRotateMatrix(sourceBitmap, exifRotation % 360);
            Bitmap tempBitmap = sourceBitmap;
            // Rebuilds the bitmap through the rotation matrix; with a zero angle the matrix is the
            // identity and only the pixels are copied.
            sourceBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, true);

            cropImageView.setImageBitmap(sourceBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return after a failed decode.
            ImageUtils.closeSilently(is);
        }
    }


    public void initListeners() {
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // A new temp file is created on each tap, so each crop gets its own output path.
                outputUri = Uri.fromFile(TempFileUtils.createTempFile(ImageCropActivity.this));
                saveBitmap(cropImageView.getCroppedBitmap());
            }
        });
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void requestData(int type) {

    }

    /**
     * Returns the identity matrix for a null bitmap or a zero angle. For a 400x300 bitmap at 90
     * degrees, the center (200,150) is moved to the origin, rotated, then shifted back by
     * (200,150).
     */
    public Matrix createRotateMatrix(Bitmap bitmap, int rotationAngle) {
        Matrix matrix = new Matrix();
        if (bitmap == null) {
            return matrix;
        }
        if (rotationAngle != 0) {
            // rotate around the bitmap's center
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(rotationAngle);
            matrix.postTranslate(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
        return matrix;
    }

    /**
     * Finds the power-of-two inSampleSize that brings both sides within getMaxBitmapSize. For a
     * 5000x3000 image with a 2048 limit, the scale goes 1, 2, then 4, where 1250x750 fits.
     */
    private int calculateSampleSize(Uri sourceUri) throws IOException {
        int scale = 1;
        final BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;

        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(sourceUri);
            BitmapFactory.decodeStream(is, null, option);
        } finally {
            ImageUtils.closeSilently(is);
        }

        int maxSize = getMaxBitmapSize();

        // Integer division, so a side equal to maxSize already fits and stops the doubling.
        while ((option.outHeight / scale > maxSize) || (option.outWidth / scale > maxSize)) {
            scale = (scale << 1);
        }

        return scale;
    }

    private int getMaxBitmapSize() {
        int maxTextureSize = getMaxTextureSize();
        // A zero reading falls back to 2048; otherwise the texture limit is capped at 4096.
        if (maxTextureSize == 0) {
            return DEFAULT_MAX_SIZE;
        }
        return Math.min(maxTextureSize, MAX_SIZE);
    }

    private int getMaxTextureSize() {
        int maxSize = 0;
        // The one-element array starts at 0, so the method returns 0 if the GL call writes
        // nothing.
        final int[] maxSizeArray = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSizeArray, 0);
        maxSize = maxSizeArray[0];
        return maxSize;
    }

    private void saveBitmap(final Bitmap bitmap) {
        // outputUri is set by the complete click just before this call.
        if (outputUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(outputUri);
                if (outputStream != null) {
                    // Writes JPEG at quality 90 into the temp file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                ImageUtils.closeSilently(outputStream);
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(OUTPUT_PATH, outputUri.getPath()));
        }
        // Recycling is posted rather than done inline, so it runs after the current click handling
        // has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                bitmap.recycle();
            }
        });
        hideProgress();
        finish();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetStatusChanged(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisconnected() {

    }
}
