/*
 * Puts the signed-in guider's name, store address and card style into the info line and lists the
 * templates by name. Items here take no clicks, unlike in TemplateUpdateActivity.
 */
package app.valrelin.a16315.view.guider;

import android.os.Bundle;

import app.valrelin.a16315.R;
import app.valrelin.a16315.model.javabean.guider.TemplateListBean;
import app.valrelin.a16315.model.javabean.login.GuiderBean;

import java.util.List;

/** The signed-in guider with store and card style, and the templates there are. */
public class TemplateGuiderActivity extends ListScreen implements GuiderTemplateContract.GuiderTemplateView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TemplateGuiderPresenter presenter = new TemplateGuiderPresenter(this);
        presenter.attachView(this);
        // The two loads are independent; the template list ends the progress bar through showList.
        presenter.loadGuiderInfo();
        presenter.loadTemplates();
    }

    @Override
    public void showGuider(GuiderBean guider) {
        info.setText(getString(R.string.guider_store, guider.getName(), guider.getStoreAddress(), guider.getCardStyle()));
    }

    @Override
    public void showTemplates(List<TemplateListBean.TemplateBean> templates) {
        showList(templates);
    }
}
