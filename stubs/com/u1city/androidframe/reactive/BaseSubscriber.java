/* Stand-in for the maker's app framework (com.u1city), which no registry serves: only what this app calls. */
package com.u1city.androidframe.reactive;

import com.u1city.androidframe.framework.v1.support.BaseView;

import rx.Subscriber;

/** Hands each result and error to the presenter's _onNext and _onError; a finished request ends the view's loading. */
public abstract class BaseSubscriber extends Subscriber<Object> {

    private final BaseView view;

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    public abstract void _onNext(Object o);

    public abstract void _onError(Throwable throwable);

    @Override
    public void onNext(Object o) {
        _onNext(o);
    }

    @Override
    public void onError(Throwable e) {
        _onError(e);
    }

    @Override
    public void onCompleted() {
        view.dismissRequestLoading();
    }
}
