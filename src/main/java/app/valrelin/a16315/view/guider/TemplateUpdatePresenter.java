/*
 * Lets a template screen list the templates and save the guider. loadTemplates parses the server
 * response into TemplateListBean and shows its list. updateGuider sends the given GuiderBean and
 * reports success through onTemplatesUpdated. Both requests are wrapped in Observables bound to
 * the lifecycle of the constructor's context, which must be an RxAppCompatActivity. On failure,
 * each request only hides the loading indicator.
 */
package app.valrelin.a16315.view.guider;

import android.content.Context;

import app.valrelin.a16315.api.ApiClient;
import app.valrelin.a16315.model.javabean.guider.TemplateListBean;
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

public class TemplateUpdatePresenter extends BasePresenter<TemplateContract.TemplateView> {

    public TemplateUpdatePresenter(Context context) {
        super(context);
    }

    /**
     * Parsing happens in the callback, so the subscriber's cast to TemplateListBean holds whenever
     * a value arrives.
     */
    public void loadTemplates() {
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                ApiClient.getInstance().getTemplateList(new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        TemplateListBean templateListBean = JsonParser.getInstance().fromJson(response.getData(), TemplateListBean.class);
                        subscriber.onNext(templateListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int statusCode) {
                        // Only the HTTP status code is kept, as the message text, so 502 becomes
                        // "502".
                        subscriber.onError(new Throwable(String.valueOf(statusCode)));
                    }
                });
            }
        })
                .compose(RxHelper.bindLifecycle((RxAppCompatActivity) mContext, getView()))
                .subscribe(new BaseSubscriber(getView()) {
                    @Override
                    public void _onNext(Object o) {
                        TemplateListBean bean = (TemplateListBean) o;
                        TemplateUpdatePresenter.this.getView().showTemplates(bean.getTemplateList());
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        TemplateUpdatePresenter.this.getView().dismissRequestLoading();
                    }
                });
    }

    /**
     * Saves the whole GuiderBean passed in, and nothing here changes it, so the caller must set
     * the wanted fields on it first.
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
                        // The response body is not read; reaching onNext alone counts as a
                        // successful save.
                        TemplateUpdatePresenter.this.getView().onTemplatesUpdated();
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        TemplateUpdatePresenter.this.getView().dismissRequestLoading();
                    }
                });
    }

    /**
     * The class keeps no fields and each request ends with the activity lifecycle, so there is
     * nothing to release.
     */
    @Override
    public void destroy() {

    }
}
