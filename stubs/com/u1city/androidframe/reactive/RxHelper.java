/* Stand-in for the maker's app framework (com.u1city), which no registry serves: only what this app calls. */
package com.u1city.androidframe.reactive;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.BaseView;

import rx.Observable;

public class RxHelper {

    /** Ends the subscription when the activity is destroyed, so no result reaches a closed screen. */
    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity, BaseView view) {
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }
}
