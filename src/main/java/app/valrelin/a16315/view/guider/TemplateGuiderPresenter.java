/*
 * Feeds a template screen two independent results: the list of templates from the server and the
 * signed-in guider's profile. loadTemplates parses the response into TemplateListBean and passes
 * its list to showTemplates. loadGuiderInfo fetches the guider's details by the id held in
 * AppCache, copies them onto the cached GuiderBean, and calls showGuider with it. When offline or
 * on failure, the cached guider is shown instead. Both calls may run in any order, and each casts
 * the constructor's context to RxAppCompatActivity to bind the request to that activity's
 * lifecycle.
 */
package app.valrelin.a16315.view.guider;

import android.content.Context;

import app.valrelin.a16315.api.ApiClient;
import app.valrelin.a16315.core.AppCache;
import app.valrelin.a16315.model.javabean.guider.MyInfoBean;
import app.valrelin.a16315.model.javabean.guider.TemplateListBean;
import app.valrelin.a16315.model.javabean.login.GuiderBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.common.network.NetworkUtil;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.framework.v1.support.presenter.BasePresenter;
import com.u1city.androidframe.reactive.BaseSubscriber;
import com.u1city.androidframe.reactive.RxHelper;
import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.HttpResult;
import com.u1city.module.http.StandardCallback;

import rx.Observable;
import rx.Subscriber;

public class TemplateGuiderPresenter extends BasePresenter<GuiderTemplateContract.GuiderTemplateView> {

    public TemplateGuiderPresenter(Context context) {
        super(context);
    }

    /**
     * Template data is parsed inside the callback, so the subscriber receives a TemplateListBean
     * rather than the raw HttpResult.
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
                        // The status code becomes the Throwable message, so 403 gives "403"; the
                        // subscriber does nothing with it except hide the loading indicator.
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
                        TemplateGuiderPresenter.this.getView().showTemplates(bean.getTemplateList());
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        TemplateGuiderPresenter.this.getView().dismissRequestLoading();
                    }
                });
    }

    /**
     * Follows the same flow as loadGuiderInfo in GuiderInfoPresenter, plus the store address; it
     * requires AppCache to already hold a guider, since that guider's id picks whose info is
     * fetched.
     */
    public void loadGuiderInfo() {
        // Without a connection no request is sent; a no-network toast shows and the cached guider
        // is shown as it is.
        if (!NetworkUtil.isConnected(mContext)) {
            ToastUtil.showNoNetwork(mContext);
            getView().showGuider(AppCache.getGuider());
            return;
        }
        Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                ApiClient.getInstance().getMyInfo(AppCache.getGuider().getGuiderId(), new StandardCallback(mContext, true) {
                    @Override
                    public void onResult(HttpResult response) throws Exception {
                        MyInfoBean myInfo = JsonParser.getInstance().fromJson(response.getData(), MyInfoBean.class);
                        GuiderBean guider = AppCache.getGuider();
                        // A response that does not parse to a bean leaves the cached bean
                        // untouched but still emits it, so showGuider runs either way.
                        if(myInfo!=null) {
                            AppCache.setLdyHtml5Url(myInfo.getLdyHtml5Url());
                            guider.setName(myInfo.getName());
                            // The server's name value fills both the name and guiderRealName
                            // fields.
                            guider.setGuiderRealName(myInfo.getName());
                            guider.setUserNick(myInfo.getNick());
                            guider.setGuiderNick(myInfo.getGuiderNick());
                            guider.setMobile(myInfo.getMobilePhone());
                            guider.setGender(myInfo.getSex());
                            guider.setGuiderShopBack(myInfo.getGuiderBack());
                            guider.setProvice(myInfo.getProvince());
                            guider.setCity(myInfo.getCity());
                            guider.setDistrict(myInfo.getDistrict());
                            guider.setAddress(myInfo.getAddress());
                            guider.setCardNo(myInfo.getCardNo());
                            guider.setGuiderLogo(myInfo.getGuiderLogo());
                            guider.setWechatQrCodeUrl(myInfo.getWechatQrCodeUrl());
                            guider.setGuiderCode(myInfo.getGuiderCode());
                            guider.setInvitGuiderName(myInfo.getInvitGuiderName());
                            guider.setInvitWechatQrCodeUrl(myInfo.getInvitWechatQrCodeUrl());
                            guider.setVipLevel(myInfo.getVipLevel());
                            guider.setWechatNumber(myInfo.getWechatNumber());
                            guider.setGuiderSignature(myInfo.getGuiderSignature());
                            guider.setCardStyle(myInfo.getCardStyle());
                            guider.setCompletedPercent(myInfo.getCompletedPercent());
                            guider.setOriginalPicUrl(myInfo.getOriginalPicUrl());
                            // The store address is copied only on this path; the matching copy in
                            // GuiderInfoPresenter does not set it.
                            guider.setStoreAddress(myInfo.getStoreAddress());
                        }
                        // The emitted bean is the object read from AppCache above, with its fields
                        // set in place.
                        subscriber.onNext(guider);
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
                        GuiderBean data = (GuiderBean) o;
                        TemplateGuiderPresenter.this.getView().showGuider(data);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        // On error the view gets the cached guider rather than only having a
                        // loading indicator hidden, so the screen still fills in.
                        TemplateGuiderPresenter.this.getView().showGuider(AppCache.getGuider());
                    }
                });
    }

    /**
     * No fields or open subscriptions are kept here, and the lifecycle binding ends each request,
     * so nothing needs releasing.
     */
    @Override
    public void destroy() {

    }
}
