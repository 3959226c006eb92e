/* Stand-in for the maker's HTTP module (com.u1city), which no registry serves: plain HttpURLConnection, answered in the calling thread. */
package com.u1city.module.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {

    /** GETs url, or POSTs body as JSON when it is not null; a 2xx answer's body goes to onResult, else onError. */
    public static void send(String url, String body, HttpCallback callback) {
        int status = 0;
        String data = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            status = connection.getResponseCode();
            if (status / 100 == 2) {
                try (InputStream in = connection.getInputStream()) {
                    data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            // no answer: status stays 0
        }
        if (data == null) {
            callback.onError(status);
            return;
        }
        try {
            callback.onResult(new HttpResult(data));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
