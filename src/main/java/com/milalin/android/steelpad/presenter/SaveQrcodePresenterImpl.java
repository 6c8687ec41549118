/*
 * Submits a scanned QR code with a device serial to the address held in SCAN_URL and tells the
 * view whether the server accepted it. It checks the HTTP code and the body's code field itself,
 * without PhoneUtils, and picks the message shown.
 */
package com.milalin.android.steelpad.presenter;

import android.support.v4.util.ArrayMap;

import com.milalin.android.steelpad.api.SteelPadApi;
import com.milalin.android.steelpad.bean.SaveqrcodeEntity;
import com.milalin.android.steelpad.presenter.SaveQrcodePresenter;
import com.milalin.android.steelpad.ui.viewinterface.ISaveQrcodeView;
import com.milalin.android.steelpad.utils.StringUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveQrcodePresenterImpl extends BasePresenter implements SaveQrcodePresenter{

    private Call<SaveqrcodeEntity> saveQrcodeCall;
    private ISaveQrcodeView saveQrcodeView;

    /** 扫码结果提交地址，可在启动前改设 */
    public static String SCAN_URL = "http://scan.example/scaner/scanCode.htm";


    public  SaveQrcodePresenterImpl(ISaveQrcodeView view){
        super(view);
        this.saveQrcodeView = view;
    }

    @Override
    public void saveQrcode(String qrcode, String deviceSn) {
        saveQrcodeView.showProgress();
        Map<String,String> map = new ArrayMap<>();
        map.put("qrcode",qrcode);
        // The device serial goes out under the mobile key.
        map.put("mobile",deviceSn);

        // SCAN_URL is read at call time, so whatever value it holds when this runs is the one
        // used.
        saveQrcodeCall  = RetrofitClient.create(SteelPadApi.class).scanQrCode(SCAN_URL, map);

        saveQrcodeCall.enqueue(new Callback<SaveqrcodeEntity>() {
            @Override
            public void onResponse(Call<SaveqrcodeEntity> call, Response<SaveqrcodeEntity> response) {
                saveQrcodeView.hideProgress();
                // A 200 with body code "1" is success, shown with the server message or a default
                // text when that message is empty. Other body codes show the server message, or a
                // fixed text if it is empty. A non-200 status such as 500 shows the fixed prefix
                // followed by 500.
                if(response.code() == 200){
                        if(response.body().getCode().equals("1")){
                        String tip =  response.body().getMessage();
                        if(StringUtils.isEmpty(tip)){
                            tip = "提交成功";
                        }
                        saveQrcodeView.saveSuccess(tip);
                    }else if(StringUtils.isEmpty(response.body().getMessage())){
                        saveQrcodeView.showFailedError("服务器返回异常为空");
                    }else{
                        saveQrcodeView.showFailedError(response.body().getMessage());
                    }
                }else{
                    saveQrcodeView.showFailedError("服务器返回异常：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<SaveqrcodeEntity> call, Throwable t) {
                saveQrcodeView.hideProgress();
                saveQrcodeView.showFailedError(t.getMessage());
            }
        });
    }


    @Override
    public void cancelRequests() {
        if(saveQrcodeCall != null){
            saveQrcodeCall.cancel();
        }
    }
}
