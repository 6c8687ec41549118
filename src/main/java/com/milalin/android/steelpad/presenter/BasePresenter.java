/*
 * Builds, for each presenter instance, the OkHttp client and Retrofit instance that subclasses use
 * to send requests to BASE_URL and parse replies with Gson. The constructor passes the view's
 * context to the DNS resolver, sets 8-second timeouts and registers PadParamInterceptor, which
 * tags every request URL. Interceptors for rewriting response caching headers, gzipping request
 * bodies and logging timings are also defined here. Only PadParamInterceptor is added to the
 * client in the constructor.
 */
package com.milalin.android.steelpad.presenter;

import com.milalin.android.steelpad.ui.viewinterface.IBaseView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasePresenter {

    /**
     * This value is read when each presenter is constructed, so changing this static affects only
     * presenters created afterwards. Retrofit requires a base URL that ends in a slash.
     */
    public static String BASE_URL = "http://service.example/v4/";

    Logger logger = Logger.getLogger("BasePresenterImpl");
    /**
     * Package-private so subclasses in this package can call retrofit.create. It is assigned once
     * in the constructor.
     */
    Retrofit retrofit;

    private IBaseView view;
    OkHttpClient client;

    private static final okhttp3.Interceptor cacheInterceptor = new okhttp3.Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request is passed on unchanged and only the response headers are replaced.
            // max-age=2592000 seconds is 30 days (2592000 / 86400).
            Response response = chain.proceed(chain.request());

            // re-write response header to force use cache
            return response.newBuilder()
                    .header("Cache-Control", "max-age=2592000")
                    .build();
        }
    };

    public BasePresenter(IBaseView view) {
        this.view = view;
        // The view must already supply a context through getCtx() when a presenter is constructed.
        // Each presenter gets its own client, connect, read and write limits of 8000 ms, and
        // retries on connection failure. PadParamInterceptor is registered as an application
        // interceptor, so it runs once per call, before OkHttp's own retries and redirects.
        client = new okhttp3.OkHttpClient.Builder()
                .dns(HttpDnsResolver.getInstance(this.view.getCtx()))
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .readTimeout(8000, TimeUnit.MILLISECONDS)
                .writeTimeout(8000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new PadParamInterceptor())
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Static, so it needs no enclosing presenter. It adds isPad=yes to the query string of every
     * request and keeps the method and body. addQueryParameter appends, so a URL that already has
     * isPad ends up with two.
     */
    public static class PadParamInterceptor implements okhttp3.Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            // 添加新的参数
            HttpUrl.Builder forNewUrlBuilder = originRequest.url().newBuilder()
                    .addQueryParameter("isPad", "yes")
                    ;

            // 新的请求
            Request newRequest = originRequest.newBuilder()
                    .method(originRequest.method(), originRequest.body())
                    .url(forNewUrlBuilder.build())
                    .build();
            return chain.proceed(newRequest);
        }
    }

    final class GzipRequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Requests without a body, or with a Content-Encoding already set, pass through
            // untouched, so a body is never compressed twice.
            if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }

            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzip(originalRequest.body()))
                    .build();
            return chain.proceed(compressedRequest);
        }

        private RequestBody gzip(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    return -1; // 无法知道压缩后的数据大小
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // Closing the gzip sink flushes the remaining deflated bytes and writes the
                    // gzip trailer; without it the receiver would get a truncated stream.
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    gzipSink.close();
                }
            };
        }
    }

    class LoggingInterceptor implements Interceptor {
        @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // The elapsed time is taken in nanoseconds and divided by 1e6 to get milliseconds; for
            // example, a gap of 153,400,000 ns is logged as 153.4ms.
            long t1 = System.nanoTime();
            // chain.connection() is null for an interceptor added with addInterceptor, so in that
            // position the message shows null for the connection.
            logger.info(String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            logger.info(String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            return response;
        }
    }

}
