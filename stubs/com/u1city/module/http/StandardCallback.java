/*
 * Stand-in for the maker's HTTP module (com.u1city), which no registry serves. The framework's
 * loading dialog that the flag asks for is left to the screens, which show their own progress.
 */
package com.u1city.module.http;

import android.content.Context;

public abstract class StandardCallback implements HttpCallback {

    public StandardCallback(Context context, boolean showLoading) {
    }
}
