/*
 * Declares the app's HTTP endpoints for Retrofit: each method becomes a request whose answer
 * arrives as an rx Observable of HttpResult, and the request is made only when that Observable is
 * subscribed. Form posts send their @Field values url-encoded in the body, GETs put @Query values
 * in the URL, and uploadAvatar sends a body built by the caller as is. Which thread runs a call is
 * decided by the subscriber's schedulers, not here.
 */
package com.x.mgpyh.api;

import com.x.mgpyh.model.HttpResult;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit service of the app's API. Paths are relative to the base URL set in ApiFactory.
 * List calls take time cursors: (maxTime, 0) loads older posts, (0, minTime) or (0, 0) refreshes.
 */
public interface ApiService {

    /**
     * Account and password travel as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult> login(@Field("account") String account, @Field("password") String password);

    @GET("user/captcha")
    Observable<HttpResult> getCaptcha();

    /**
     * Each map entry becomes its own form field beside phone; Retrofit throws if the map, a key or
     * a value is null.
     */
    @FormUrlEncoded
    @POST("user/phone_code")
    Observable<HttpResult> requestPhoneCode(@Field("phone") String phone, @FieldMap Map<String, String> geetestParams);

    @FormUrlEncoded
    @POST("user/phone_login")
    Observable<HttpResult> phoneLogin(@Field("phone") String phone, @Field("code") String code);

    @GET("user/info")
    Observable<HttpResult> getUserInfo();

    @FormUrlEncoded
    @POST("user/nickname")
    Observable<HttpResult> editNickName(@Field("username") String nickName);

    @POST("user/avatar")
    Observable<HttpResult> uploadAvatar(@Body RequestBody body);

    /**
     * A POST with no parameters; the server must know the user from the request itself.
     */
    @POST("user/checkin")
    Observable<HttpResult> checkin();

    @FormUrlEncoded
    @POST("user/reset_password")
    Observable<HttpResult> sendResetEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST("user/social_login")
    Observable<HttpResult> socialLogin(@Field("platform") String platform, @Field("uid") String uid,
                                       @Field("token") String accessToken);

    /**
     * With maxTime 1500000000 and minTime 0, the query carries max_time=1500000000&min_time=0;
     * both long cursors are always sent, even when 0, while a null channel is left out of the URL.
     */
    @GET("posts")
    Observable<HttpResult> getIndexData(@Query("channel") String channel, @Query("max_time") long maxTime,
                                        @Query("min_time") long minTime);

    @GET("posts/hot")
    Observable<HttpResult> getHotPosts(@Query("sort") String sort, @Query("max_time") long maxTime,
                                       @Query("min_time") long minTime);

    @GET("recommend/channels")
    Observable<HttpResult> getRecommendNav();

    @GET("posts/media")
    Observable<HttpResult> getMedia(@Query("max_time") long maxTime, @Query("min_time") long minTime);

    @GET("user/favorites")
    Observable<HttpResult> getFavorites(@Query("max_time") long maxTime, @Query("min_time") long minTime);

    @GET("search")
    Observable<HttpResult> search(@Query("q") String keyword, @Query("max_time") long maxTime,
                                  @Query("min_time") long minTime);

    @GET("search/hot_words")
    Observable<HttpResult> getHotWords();

    /**
     * type is an int, so it is always sent, unlike a String query that may be null.
     */
    @GET("messages")
    Observable<HttpResult> getMessages(@Query("type") int type, @Query("max_time") long maxTime,
                                       @Query("min_time") long minTime);

    @FormUrlEncoded
    @POST("messages/thank")
    Observable<HttpResult> handleThank(@Field("id") int messageId);

    @GET("posts/detail")
    Observable<HttpResult> getGoodsDetail(@Query("id") String goodsId);

    @GET("posts/recommend")
    Observable<HttpResult> getGoodsRecommend(@Query("id") String goodsId);

    /**
     * Comments are paged by offset rather than by the time cursors the post lists use.
     */
    @GET("comments")
    Observable<HttpResult> getGoodsComments(@Query("post_id") String goodsId, @Query("offset") int offset);

    @GET("comments/replies")
    Observable<HttpResult> getReplyComments(@Query("post_id") String goodsId, @Query("comment_id") String commentId);

    @FormUrlEncoded
    @POST("posts/favorite")
    Observable<HttpResult> addFavorite(@Field("id") String goodsId);

    @FormUrlEncoded
    @POST("posts/like")
    Observable<HttpResult> likeGoods(@Field("id") String goodsId);

    @FormUrlEncoded
    @POST("comments/upvote")
    Observable<HttpResult> upvoteComment(@Field("id") int id);

    /**
     * Callers pass (post id, comment text, id of the comment replied to or "0").
     */
    @FormUrlEncoded
    @POST("comments")
    Observable<HttpResult> postComment(@Field("post_id") String postId, @Field("content") String content,
                                       @Field("reply_id") String replyId);

    /**
     * The boolean goes into the form as the text true or false.
     */
    @FormUrlEncoded
    @POST("push/settings")
    Observable<HttpResult> updatePushSetting(@Field("token") String deviceToken,
                                             @Field("push_time_period") String time,
                                             @Field("push_enable") boolean enable,
                                             @Field("os_version") String osVersion,
                                             @Field("client_version") String versionName,
                                             @Field("device_info") String deviceInfo);

    /**
     * The two maps go to different places: fields into the form body, params into the URL query.
     */
    @FormUrlEncoded
    @POST("hot_update")
    Observable<HttpResult> checkHotUpdate(@FieldMap Map<String, String> fields, @QueryMap Map<String, String> params);

    @GET("mall/categories")
    Observable<HttpResult> getHotNav(@QueryMap Map<String, String> params);

    @GET("mall/hot_sale")
    Observable<HttpResult> getHotSaleData(@QueryMap Map<String, String> params);

    /**
     * price is sent in its Java string form, so 9.9 goes as 9.9 and 10 goes as 10.0.
     */
    @FormUrlEncoded
    @POST("events")
    Observable<HttpResult> trackEvent(@Field("id") String id, @Field("category_id") int categoryId,
                                      @Field("action") String action, @Field("price") double price,
                                      @Field("content") String content, @Field("target") String target);
}
