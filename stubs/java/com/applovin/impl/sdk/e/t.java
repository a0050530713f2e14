// Stand-in for the AppLovin SDK's internal repeating request task: sends the request, retrying on failure, and reports the answer.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.k;
import com.applovin.impl.sdk.network.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class t<T> extends a_2 {
    private final c_2 request;
    private int retries;
    private long retryDelayMillis;

    public t(c_2 request, k sdk) {
        super("TaskRepeatRequest", sdk);
        this.request = request;
    }

    public abstract void a(int statusCode, String errorMessage, T response);

    public abstract void a(T response, int statusCode);

    public void a(com.applovin.impl.sdk.c.b_2<Integer> retryCount) {
        retries = b.a(retryCount);
    }

    public void b(com.applovin.impl.sdk.c.b_2<Long> retryDelay) {
        retryDelayMillis = b.a(retryDelay);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        for (int attempt = 0; ; attempt++) {
            int statusCode = -1;
            String error;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(attempt == 0 || request.backupUrl == null ? request.url : request.backupUrl).openConnection();
                connection.setRequestMethod(request.method);
                connection.setConnectTimeout(request.timeoutMillis);
                connection.setReadTimeout(request.timeoutMillis);
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (request.body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                statusCode = connection.getResponseCode();
                if (statusCode >= 200 && statusCode < 300) {
                    String text = read(connection.getInputStream());
                    Object response = text.isEmpty() ? request.emptyResponse
                            : request.emptyResponse instanceof JSONObject ? new JSONObject(text) : text;
                    a((T) response, statusCode);
                    return;
                }
                error = connection.getResponseMessage();
            } catch (IOException | JSONException e) {
                error = e.getMessage();
            }
            if (attempt >= retries) {
                a(statusCode, error, (T) request.emptyResponse);
                return;
            }
            try {
                Thread.sleep(retryDelayMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
