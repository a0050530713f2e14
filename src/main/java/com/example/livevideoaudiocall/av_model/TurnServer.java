/*
 * Retrofit interface that posts the device id as a form field to app_services.php and parses the
 * reply into a TurnServerPojo.
 */
package com.example.livevideoaudiocall.av_model;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TurnServer {

    @FormUrlEncoded
    @POST("app_services.php")
    Call<TurnServerPojo> getIceCandidates(
            @Field("user_device_id") String deviceId);

}
