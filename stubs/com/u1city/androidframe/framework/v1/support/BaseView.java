/* Stand-in for the maker's app framework (com.u1city), which no registry serves: only what this app calls. */
package com.u1city.androidframe.framework.v1.support;

public interface BaseView {

    void dismissRequestLoading();
}
