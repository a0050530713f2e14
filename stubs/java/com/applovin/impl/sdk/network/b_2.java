// Stand-in for the AppLovin SDK's internal network client; only its response callback is named.
package com.applovin.impl.sdk.network;

public class b_2 {
    public interface c_2<T> {
        void a(int statusCode, String errorMessage, T response);

        void a(T response, int statusCode);
    }
}
