/*
 * Loads and edits the signed-in guider's profile for a view implementing
 * GuiderInfoContract.GuiderInfoView. loadGuiderInfo reads the guider id from AppCache, fetches the
 * profile details, copies them onto the GuiderBean read from AppCache, and shows that bean. When
 * the device is offline or the request fails, it shows the cached bean instead, so the view gets a
 * guider on each of these paths. loadGuider fetches a guider's raw result and updateGuider saves
 * edits. Each request wraps a callback ApiClient call in an Observable bound to the activity
 * lifecycle, so the constructor's context must be an RxAppCompatActivity.
 */
package app.valrelin.a16315.view.guider;

import android.content.Context;

import app.valrelin.a16315.api.ApiClient;
import app.valrelin.a16315.core.AppCache;
import app.valrelin.a16315.model.javabean.guider.MyInfoBean;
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

public class GuiderInfoPresenter extends BasePresenter<GuiderInfoContract.GuiderInfoView> {

    public GuiderInfoPresenter(Context context) {
        super(context);
    }

    /**
     * Precondition: AppCache must already hold a guider, since both the offline branch and the
     * request read it, and its id selects whose info is fetched.
     */
    public void loadGuiderInfo() {
        // When offline, no request is made at all: a no-network toast shows and the view gets the
        // cached bean as it stands.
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
                        // Fields are copied only when the response parses to a bean; with a null
                        // result the cached guider is emitted unchanged, so the view still has
                        // something to show.
                        MyInfoBean myInfo = JsonParser.getInstance().fromJson(response.getData(), MyInfoBean.class);
                        GuiderBean guider = AppCache.getGuider();
                        if(myInfo!=null) {
                            // The ldyHtml5Url value is stored on AppCache directly, not on the
                            // guider bean.
                            AppCache.setLdyHtml5Url(myInfo.getLdyHtml5Url());
                            // The server's single name value fills both name and guiderRealName on
                            // the bean.
                            guider.setName(myInfo.getName());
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
                        }
                        // The emitted bean is the object read from AppCache.getGuider() above,
                        // with its fields set in place.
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
                        GuiderInfoPresenter.this.getView().showGuider(data);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        // On failure the view still receives the cached guider, so the screen
                        // falls back to stored data instead of staying empty; the status-code
                        // message is not shown.
                        GuiderInfoPresenter.this.getView().showGuider(AppCache.getGuider());
                    }
                });
    }

    /**
     * Fetches a guider by id and hands the unparsed HttpResult to the view; "0" is passed through
     * unchanged as the last argument.
     */
    public void loadGuider(String guiderId) {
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
                        // Only the status code survives, as the Throwable message, so 500 becomes
                        // "500".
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
                        GuiderInfoPresenter.this.getView().showResult(data);
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        GuiderInfoPresenter.this.getView().dismissRequestLoading();
                    }
                });
    }

    /**
     * Saves the given guider; success calls onGuiderUpdated without reading the response, and
     * failure only hides the loading indicator.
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
                        GuiderInfoPresenter.this.getView().onGuiderUpdated();
                    }

                    @Override
                    public void _onError(Throwable throwable) {
                        GuiderInfoPresenter.this.getView().dismissRequestLoading();
                    }
                });
    }

    /**
     * The class holds no fields, and each request is bound to the activity lifecycle, so nothing
     * is released here.
     */
    @Override
    public void destroy() {

    }
}
