/*
 * Stand-in for the rxlifecycle support activity that the presenters cast their context to: no
 * served package has it. An Activity that tells RxHelper.bindLifecycle when it is destroyed.
 */
package com.trello.rxlifecycle.components.support;

import android.app.Activity;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class a extends Activity {

    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    public Observable<Boolean> destroyed() {
        return destroyed;
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(true);
        super.onDestroy();
    }
}
