/* Stand-in for the maker's HTTP module (com.u1city), which no registry serves: what a request answers to. */
package com.u1city.module.http;

public interface HttpCallback {

    void onResult(HttpResult response) throws Exception;

    /** statusCode is the server's, or 0 when no answer came. */
    void onError(int statusCode);
}
