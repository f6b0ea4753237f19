/*
 * Retrofit service with general-purpose endpoints. Each method takes its target through @Url, as a
 * path relative to the service's baseUrl or as a full address, and emits the raw response body as
 * a String through an RxJava Observable. HttpManager builds it with the scalars converter that
 * produces those strings.
 */
package com.example.android_ksbao_stsq.network;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 通用接口：路径为相对 baseUrl 的路径或完整地址，返回原始的响应字符串。
 */
public interface ApiInterfaces {

    /**
     * The map entries are sent as form fields in a form-encoded POST body.
     */
    @FormUrlEncoded
    @POST
    Observable<String> commonPost(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * A plain GET with no extra parameters.
     */
    @GET
    Observable<String> commonGet(@Url String url);

    /**
     * The map entries are added to the URL as query parameters.
     */
    @GET
    Observable<String> commonGet(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The multipart body, for example one carrying a file, is sent as the request body unchanged.
     */
    @POST
    Observable<String> commonPostFile(@Url String url, @Body MultipartBody body);
}
