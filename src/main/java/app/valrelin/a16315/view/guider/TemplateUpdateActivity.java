/*
 * Lists the templates and saves the picked one as the signed-in guider's card style;
 * onTemplatesUpdated confirms with a toast.
 */
package app.valrelin.a16315.view.guider;

import android.os.Bundle;
import android.widget.Toast;

import app.valrelin.a16315.R;
import app.valrelin.a16315.model.javabean.guider.TemplateListBean;

import java.util.List;

/** The templates; the one picked becomes the signed-in guider's. */
public class TemplateUpdateActivity extends ListScreen implements TemplateContract.TemplateView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TemplateUpdatePresenter presenter = new TemplateUpdatePresenter(this);
        presenter.attachView(this);
        // The template's id goes into the AppCache guider's cardStyle, so picking the second item
        // saves t2 for g1.
        list.setOnItemClickListener((parent, view, position, id) -> presenter.updateGuider(
                withCardStyle(((TemplateListBean.TemplateBean) parent.getItemAtPosition(position)).getId())));
        presenter.loadTemplates();
    }

    @Override
    public void showTemplates(List<TemplateListBean.TemplateBean> templates) {
        showList(templates);
    }

    @Override
    public void onTemplatesUpdated() {
        Toast.makeText(this, R.string.template_updated, Toast.LENGTH_SHORT).show();
    }
}
