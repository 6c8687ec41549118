/*
 * Reads QR codes from camera preview frames and submits each new one, together with the stored
 * login phone number, through the save presenter, then closes the screen once the save succeeds.
 * initData creates the camera manager and presenter. onResume starts a task, posted on the preview
 * image view, that takes a frame every 200 ms, shows it and decodes it, and onPause removes that
 * task. The last submitted code is kept so that many frames of the same code send only one
 * request, and onDestroy cancels requests still in flight.
 */
package com.milalin.android.steelpad.ui.activity.zxing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.presenter.SaveQrcodePresenter;
import com.milalin.android.steelpad.presenter.SaveQrcodePresenterImpl;
import com.milalin.android.steelpad.ui.activity.BaseActivity;
import com.milalin.android.steelpad.ui.activity.zxing.camera.CameraManager;
import com.milalin.android.steelpad.ui.viewinterface.ISaveQrcodeView;
import com.milalin.android.steelpad.utils.PreferenceUtils;

/**
 * 扫一扫：识别相机画面中的二维码，连同登录手机号提交，提交成功后提示并关闭
 */
public class CaptureActivity extends BaseActivity implements ISaveQrcodeView {

    /**
     * Shows the latest frame and also serves as the handler the scan task is posted to and removed
     * from.
     */
    private ImageView ivPreview;
    private CameraManager cameraManager;
    private SaveQrcodePresenter presenter;
    /** 已识别出的二维码，同一个码只提交一次 */
    private String scannedCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        findViewById(R.id.rl_f).setVisibility(View.GONE);
        findViewById(R.id.rl_s).setVisibility(View.GONE);
        ivPreview = (ImageView) findViewById(R.id.iv_preview);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cameraManager = new CameraManager(this);
        if (presenter == null) {
            presenter = new SaveQrcodePresenterImpl(this);
        }
    }

    /** 显示时每隔一会儿取一帧画面来识别，直到离开 */
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            Bitmap frame = cameraManager.getPreviewFrame();
            if (frame != null) {
                ivPreview.setImageBitmap(frame);
                decode(frame);
            }
            // Reposts itself whether or not a frame came, so scanning goes on every 200 ms until
            // onPause removes it.
            ivPreview.postDelayed(this, 200);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        ivPreview.post(scan);
    }

    @Override
    protected void onPause() {
        // Stops the loop while the screen is hidden; without this the task would keep reposting
        // and decoding after the screen leaves.
        ivPreview.removeCallbacks(scan);
        super.onPause();
    }

    /** 识别一帧画面，识别出二维码就提交 */
    private void decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            // Only a code that differs from the last submitted one is sent. Holding one code in
            // view sends it once, but scanning A, then B, then A again sends A twice.
            if (!result.getText().equals(scannedCode)) {
                scannedCode = result.getText();
                // The phone number comes from preferences, with an empty string when none is
                // stored.
                presenter.saveQrcode(scannedCode, PreferenceUtils.getString(this, "com.milalin.android.steelpad.loginphone", ""));
            }
        } catch (NotFoundException e) {
            // 画面中没有二维码，等下一帧
        }
    }

    @Override
    public void saveSuccess(String tip) {
        showToast(tip);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroy();
    }
}
