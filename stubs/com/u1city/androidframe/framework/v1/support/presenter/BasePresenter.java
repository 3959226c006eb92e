/* Stand-in for the maker's app framework (com.u1city), which no registry serves: only what this app calls. */
package com.u1city.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.u1city.androidframe.framework.v1.support.BaseView;

public abstract class BasePresenter<V extends BaseView> {

    protected Context mContext;
    private V view;

    public BasePresenter(Context context) {
        mContext = context;
    }

    /** The screen hands itself over as the view that results go to. */
    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public abstract void destroy();
}
