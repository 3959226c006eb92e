/*
 * Declares the callbacks a guider-info screen implements: showing a guider, showing a raw fetch
 * result, and being told a save succeeded.
 */
package app.valrelin.a16315.view.guider;

import app.valrelin.a16315.model.javabean.login.GuiderBean;

import com.u1city.androidframe.framework.v1.support.BaseView;
import com.u1city.module.http.HttpResult;

public class GuiderInfoContract {

    interface GuiderInfoView extends BaseView {

        void showGuider(GuiderBean guider);

        void showResult(HttpResult result);

        void onGuiderUpdated();
    }
}
