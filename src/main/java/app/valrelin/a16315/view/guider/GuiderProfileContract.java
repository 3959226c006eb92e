package app.valrelin.a16315.view.guider;

import app.valrelin.a16315.model.javabean.guider.CardStyleListBean;

import com.u1city.androidframe.framework.v1.support.BaseView;
import com.u1city.module.http.HttpResult;

import java.util.List;

public class GuiderProfileContract {

    /**
     * Package-private view for the guider card screen. showResult gets the raw HttpResult of a
     * guider lookup by id.
     */
    interface GuiderProfileView extends BaseView {

        void showResult(HttpResult result);

        void onGuiderUpdated();

        void showCardStyles(List<CardStyleListBean.CardStyleBean> cardStyles);
    }
}
