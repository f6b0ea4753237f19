/*
 * Lazily created singleton that owns one OkHttpClient and hands out Retrofit ApiInterfaces
 * services built on it, one cached per baseUrl. Every request passes first through
 * serverInterceptor and then through the logging interceptor. serverInterceptor redirects the
 * request to the app.server host when that system property is set. The client uses a 15 s connect
 * timeout and a 30 s read timeout.
 */
package com.example.android_ksbao_stsq.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import timber.log.Timber;

/**
 * 网络请求管理：一个 OkHttpClient，每个 baseUrl 一个 ApiInterfaces。
 * <p>
 * 系统属性 {@value #SERVER_PROPERTY}（如 http://127.0.0.1:8080）设置后，所有请求都发往该服务器，
 * 路径和参数不变；未设置时使用代码中的地址。
 */
public class HttpManager {

    public static final String SERVER_PROPERTY = "app.server";

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile HttpManager instance;

    private final OkHttpClient mClient;
    /**
     * Cache keyed by the exact baseUrl string and accessed only inside the synchronized
     * getApiInterfaces.
     */
    private final Map<String, ApiInterfaces> mApis = new HashMap<>();

    private HttpManager() {
        // BASIC logs the request line and the response code, size and time, without headers or
        // bodies, under the Timber tag HTTP.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Timber.tag("HTTP").d(message));
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The server interceptor is added before logging, so the logged URL is the rewritten one.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(serverInterceptor())
                .addInterceptor(logging)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads from both creating one.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each distinct baseUrl string gets its own service, and repeated calls with the same string
     * return the cached one; strings that differ only by a trailing slash are separate keys.
     */
    public synchronized ApiInterfaces getApiInterfaces(String baseUrl) {
        ApiInterfaces api = mApis.get(baseUrl);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiInterfaces.class);
            mApis.put(baseUrl, api);
        }
        return api;
    }

    /**
     * 把请求的协议、主机和端口换成 {@value #SERVER_PROPERTY} 指向的服务器
     */
    private static Interceptor serverInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Read on every request, so setting or clearing the property takes effect from the
            // next request without rebuilding the client.
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            // HttpUrl.get throws IllegalArgumentException if the property is not a valid http or
            // https URL.
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        };
    }
}
