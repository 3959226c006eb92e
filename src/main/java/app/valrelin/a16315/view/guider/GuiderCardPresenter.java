/*
 * Runs three server calls for a guider's card screen: fetching a guider, saving an edited guider,
 * and fetching the list of card styles. Each method wraps a callback-style ApiClient call in an
 * Observable whose subscriber gets one value and completion on success, or an error carrying the
 * status code on failure. The chain is bound to the activity lifecycle and the result is routed to
 * the attached view. Every call casts the constructor's context to RxAppCompatActivity, so that
 * context must be such an activity. The three calls are independent and may run in any order.
 */
package app.valrelin.a16315.view.guider;

import android.content.Context;

import app.valrelin.a16315.api.ApiClient;
import app.valrelin.a16315.model.javabean.guider.CardStyleListBean;
import app.valrelin.a16315.model.javabean.login.GuiderBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.framework.v1.support.presenter.BasePresenter;
import com.u1city.androidframe.reactive.BaseSubscriber;
import com.u1city.androidframe.reactive.RxHelper;
import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.HttpResult;
import com.u1city.module.http.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class GuiderCardPresenter extends BasePresenter<GuiderProfileContract.GuiderProfileView> {

    public GuiderCardPresenter(Context context) {
        super(context);
    }

    /**
     * Fetches one guider by id and passes the raw HttpResult to the view unparsed, leaving
     * decoding to showResult; the literal "0" is passed through unchanged as the call's last
     * argument.
     */
    public void loadGuider(String guiderId) {
        // Nothing is requested until the subscribe below runs call(), so one invocation of this
        // method sends one request.
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                ApiClient.getInstance().getGuider(new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A failure keeps only the HTTP status code, as the Throwable message, so
                        // status 404 becomes message "404"; the subscriber below discards it and
                        // only hides the loading indicator.
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                }, guiderId, "0");
            }
        })
                .compose(RxHelper.bindLifecycle((RxAppCompatActivity) mContext, getView()))
                .subscribe(new BaseSubscriber(getView()) {
                    @Override
                    public void _onNext(Object o) {
                        HttpResult data = (HttpResult) o;
                        GuiderCardPresenter.this.getView().showResult(data);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        GuiderCardPresenter.this.getView().dismissRequestLoading();
                    }
                });
    }

    /**
     * Sends the edited guider to the server; the response body is ignored, and reaching onNext
     * alone triggers onGuiderUpdated, so any refresh of the shown data is left to the view.
     */
    public void updateGuider(GuiderBean guider) {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                ApiClient.getInstance().updateGuider(guider, new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        })
                .compose(RxHelper.bindLifecycle((RxAppCompatActivity) mContext, getView()))
                .subscribe(new BaseSubscriber(getView()) {
                    @Override
                    public void _onNext(Object o) {
                        GuiderCardPresenter.this.getView().onGuiderUpdated();
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        GuiderCardPresenter.this.getView().dismissRequestLoading();
                    }
                });
    }

    /**
     * Loads the available card styles, parsing the response data inside the callback so the
     * subscriber receives a CardStyleListBean rather than the HttpResult.
     */
    public void loadCardStyles() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                ApiClient.getInstance().getCardStyleList(new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        // Parsing happens here, before the value enters the Rx chain, which is
                        // what lets _onNext below cast straight to CardStyleListBean.
                        CardStyleListBean bean = JsonParser.getInstance().fromJson(response.getData(), CardStyleListBean.class);
                        subscriber.onNext(bean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        })
                .compose(RxHelper.bindLifecycle((RxAppCompatActivity) mContext, getView()))
                .subscribe(new BaseSubscriber(getView()) {
                    @Override
                    public void _onNext(Object o) {
                        CardStyleListBean bean = (CardStyleListBean) o;
                        // Only the style list reaches the view; no other field of the bean is
                        // used.
                        GuiderCardPresenter.this.getView().showCardStyles(bean.getCardStyleList());
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        GuiderCardPresenter.this.getView().dismissRequestLoading();
                    }
                });
    }

    /**
     * The class holds no fields, and each request's subscription is bound to the activity
     * lifecycle, so there is nothing to release here.
     */
    @Override
    public void destroy() {

    }
}
