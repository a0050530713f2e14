/*
 * Gson model of the app_services.php reply: user and room ids, a signaling value, status and
 * message, and a list of ICE servers, each with a url and short-keyed credentials.
 */
package com.example.livevideoaudiocall.av_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TurnServerPojo {

    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("signaling")
    public String signaling;
    @SerializedName("stun_server")
    public List<IceServerList> iceServerList = null;
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;

    public class IceServerList {

        @SerializedName("url")
        public String url;
        @SerializedName("unm")
        public String username;
        @SerializedName("psw")
        public String password;

    }

}
