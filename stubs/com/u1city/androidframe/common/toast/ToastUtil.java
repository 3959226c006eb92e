/* Stand-in for the maker's app framework (com.u1city), which no registry serves: shows a Toast. */
package com.u1city.androidframe.common.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showNoNetwork(Context context) {
        Toast.makeText(context, "No network connection", Toast.LENGTH_SHORT).show();
    }
}
