/*
 * Builds Retrofit service proxies for the presenters over one shared OkHttpClient. The Retrofit
 * instance is created lazily and replaced when the base address changes.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.common.SteelpadApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 所有接口请求共用的Retrofit：服务器地址取BasePresenter.BASE_URL，经HttpDns解析，每个请求带上isPad参数，Gson解析结果。
 */
public class RetrofitClient {

    /**
     * Built once on first use and kept for the app's lifetime; every Retrofit instance reuses it,
     * so its DNS, timeouts and interceptor apply to all services.
     */
    private static OkHttpClient client;
    private static Retrofit retrofit;

    /**
     * Synchronized so that two concurrent first calls cannot build two clients; each call returns
     * a new proxy for the given service.
     */
    public static synchronized <T> T create(Class<T> service) {
        if (client == null) {
            // Connect, read and write each time out after 8000 ms, and failed connections are
            // retried.
            client = new OkHttpClient.Builder()
                    .dns(HttpDnsResolver.getInstance(SteelpadApplication.getInstance()))
                    .connectTimeout(8000, TimeUnit.MILLISECONDS)
                    .readTimeout(8000, TimeUnit.MILLISECONDS)
                    .writeTimeout(8000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new BasePresenter.PadParamInterceptor())
                    .build();
        }
        // 服务器地址可以在启动前改设，地址变了就重建
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BasePresenter.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BasePresenter.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit.create(service);
    }
}
