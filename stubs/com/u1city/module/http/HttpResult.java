/* Stand-in for the maker's HTTP module (com.u1city), which no registry serves: a successful answer's body. */
package com.u1city.module.http;

public class HttpResult {

    private final String data;

    public HttpResult(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
