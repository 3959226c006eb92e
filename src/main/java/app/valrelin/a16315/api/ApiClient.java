/*
 * Builds each server request as the api.url system property plus a path, URL-encodes query values,
 * and passes it to HttpClient.send with an optional JSON body and the caller's callback. Answers
 * reach the caller only through that callback.
 */
package app.valrelin.a16315.api;

import app.valrelin.a16315.model.javabean.login.GuiderBean;

import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpClient;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's requests to its server, whose address is the setting api.url (a system property,
 * http://localhost:8080/ by default).
 */
public class ApiClient {

    /**
     * Created eagerly and holds no fields, so every caller shares this one object.
     */
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void getGuider(HttpCallback callback, String guiderId, String type) {
        HttpClient.send(url("guider?guiderId=" + encode(guiderId) + "&type=" + encode(type)), null, callback);
    }

    public void updateGuider(GuiderBean guider, HttpCallback callback) {
        // The whole bean is serialized, not just the fields a screen changed.
        HttpClient.send(url("guider/update"), JsonParser.getInstance().toJson(guider), callback);
    }

    public void getMyInfo(String guiderId, HttpCallback callback) {
        HttpClient.send(url("myInfo?guiderId=" + encode(guiderId)), null, callback);
    }

    public void getCardStyleList(HttpCallback callback) {
        HttpClient.send(url("cardStyles"), null, callback);
    }

    public void getTemplateList(HttpCallback callback) {
        HttpClient.send(url("templates"), null, callback);
    }

    private static String url(String path) {
        // Read on every call rather than once, so changing api.url mid-run redirects the next
        // request; the tests switch it to a /missing/ path this way.
        return System.getProperty("api.url", "http://localhost:8080/") + path;
    }

    private static String encode(String value) {
        // Form encoding: a space becomes + and & becomes %26, so a value cannot split the query
        // into extra parameters.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
