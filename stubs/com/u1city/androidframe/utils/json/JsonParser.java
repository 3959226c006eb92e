/* Stand-in for the maker's app framework (com.u1city), which no registry serves: hands on to Gson. */
package com.u1city.androidframe.utils.json;

import com.google.gson.Gson;

public class JsonParser {

    private static final JsonParser INSTANCE = new JsonParser();
    private final Gson gson = new Gson();

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
