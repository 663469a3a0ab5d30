/*
 * Declares the Retrofit HTTP endpoints: one GET and two form-encoded POSTs whose JSON replies are
 * parsed into the model classes, a streaming file download by absolute URL, and a rating upload.
 * Each method returns an unstarted Call, so nothing is sent until the caller runs execute or
 * enqueue on it. Relative paths resolve against the base URL of whichever Retrofit instance
 * creates this interface.
 */
package com.tiktok.video.downloader.api;

import androidx.annotation.Keep;

import com.tiktok.video.downloader.models.TT_VideoModel;
import com.tiktok.video.downloader.models.trend.TrendVideoModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@Keep
public interface ApiService {
    /**
     * Sends href, ip and ts as query parameters and the Authorization and Origin values as
     * headers; Retrofit leaves out a query parameter or header whose value is null.
     */
    @GET("v1/video")
    Call<TT_VideoModel> getVideoInfo(@Query("href") String href,
                                     @Query("ip") String ip,
                                     @Query("ts") String ts,
                                     @Header("Authorization") String Authorization,
                                     @Header("Origin") String origin);

    /**
     * This method and getListTrendingVideo post the same five form fields and two headers to the
     * same 1/fetch path. Only the declared response type differs, so the field values must make
     * the server return the JSON shape that the chosen method expects.
     */
    @FormUrlEncoded
    @POST("1/fetch")
    Call<TT_VideoModel> getVideoInfo_V2(@Field("id") String id,
                                        @Field("locale") String locale,
                                        @Field("tt") String tt,
                                        @Field("ts") String ts,
                                        @Field("ft") String ft,
                                        @Header("User-Agent") String User_agent,
                                        @Header("Authorization") String Authorization);

    @FormUrlEncoded
    @POST("1/fetch")
    Call<ArrayList<TrendVideoModel>> getListTrendingVideo(@Field("id") String id,
                                                          @Field("locale") String locale,
                                                          @Field("tt") String tt,
                                                          @Field("ts") String ts,
                                                          @Field("ft") String ft,
                                                          @Header("User-Agent") String User_agent,
                                                          @Header("Authorization") String Authorization);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String Url);

    /**
     * Posts a raw OkHttp RequestBody whose content type is whatever its builder set, and returns
     * the reply unparsed.
     */
    @POST("add_rate")
    Call<ResponseBody> sendRateApp(@Body RequestBody body);
}
