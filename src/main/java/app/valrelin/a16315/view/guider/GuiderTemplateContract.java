/*
 * Declares the callbacks of a screen that shows the signed-in guider alongside a list of
 * templates, with each delivered separately by its own request.
 */
package app.valrelin.a16315.view.guider;

import app.valrelin.a16315.model.javabean.guider.TemplateListBean;
import app.valrelin.a16315.model.javabean.login.GuiderBean;

import com.u1city.androidframe.framework.v1.support.BaseView;

import java.util.List;

public class GuiderTemplateContract {

    interface GuiderTemplateView extends BaseView {

        void showGuider(GuiderBean guider);

        void showTemplates(List<TemplateListBean.TemplateBean> templates);
    }
}
