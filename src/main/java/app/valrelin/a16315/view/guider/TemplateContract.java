/*
 * Declares the callbacks of a screen that lists templates and is told when a save has succeeded.
 */
package app.valrelin.a16315.view.guider;

import app.valrelin.a16315.model.javabean.guider.TemplateListBean;

import com.u1city.androidframe.framework.v1.support.BaseView;

import java.util.List;

public class TemplateContract {

    interface TemplateView extends BaseView {

        void showTemplates(List<TemplateListBean.TemplateBean> templates);

        void onTemplatesUpdated();
    }
}
