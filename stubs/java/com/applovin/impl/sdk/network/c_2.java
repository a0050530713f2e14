// Stand-in for the AppLovin SDK's internal HTTP request and its builder.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.k;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public String url;
    public String backupUrl;
    public Map<String, String> headers = new HashMap<>();
    public String method = "GET";
    public JSONObject body;
    public boolean gzipBody;
    public Object emptyResponse;
    public int timeoutMillis;

    public static a_2 a(k sdk) {
        return new a_2();
    }

    public static class a_2 {
        private final c_2 request = new c_2();

        public a_2 a(String url) {
            request.url = url;
            return this;
        }

        public a_2 c(String backupUrl) {
            request.backupUrl = backupUrl;
            return this;
        }

        public a_2 a(Map<String, String> headers) {
            request.headers = headers;
            return this;
        }

        public a_2 b(String method) {
            request.method = method;
            return this;
        }

        public a_2 a(JSONObject body) {
            request.body = body;
            return this;
        }

        public a_2 d(boolean gzipBody) {
            request.gzipBody = gzipBody;
            return this;
        }

        public a_2 a(Object emptyResponse) {
            request.emptyResponse = emptyResponse;
            return this;
        }

        public a_2 a(int timeoutMillis) {
            request.timeoutMillis = timeoutMillis;
            return this;
        }

        public c_2 a() {
            return request;
        }
    }
}
