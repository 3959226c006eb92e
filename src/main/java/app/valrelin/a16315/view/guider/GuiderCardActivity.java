/*
 * Shows one guider's card in the info line and lists the card styles. onCreate starts two
 * independent loads: the guider's answer arrives in showResult, and the styles arrive in
 * showCardStyles, which also hides the progress bar through showList.
 */
package app.valrelin.a16315.view.guider;

import android.os.Bundle;
import android.widget.Toast;

import app.valrelin.a16315.R;
import app.valrelin.a16315.core.AppCache;
import app.valrelin.a16315.model.javabean.guider.CardStyleListBean;
import app.valrelin.a16315.model.javabean.login.GuiderBean;

import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.HttpResult;

import java.util.List;

/** A guider's card, and the card styles the signed-in guider can pick from. */
public class GuiderCardActivity extends ListScreen implements GuiderProfileContract.GuiderProfileView {

    private GuiderCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GuiderCardPresenter(this);
        presenter.attachView(this);
        // A pick writes the style's id onto the signed-in guider from AppCache and saves that
        // guider, not the one shown. With g2 shown, picking the third style stores c3 for g1 while
        // g2 keeps c2.
        list.setOnItemClickListener((parent, view, position, id) -> presenter.updateGuider(
                withCardStyle(((CardStyleListBean.CardStyleBean) parent.getItemAtPosition(position)).getId())));
        String guiderId = getIntent().getStringExtra(GuiderInfoActivity.EXTRA_GUIDER_ID);
        // Without an id extra, this needs a guider already in AppCache.
        presenter.loadGuider(guiderId != null ? guiderId : AppCache.getGuider().getGuiderId());
        presenter.loadCardStyles();
    }

    @Override
    public void showResult(HttpResult result) {
        GuiderBean guider = JsonParser.getInstance().fromJson(result.getData(), GuiderBean.class);
        info.setText(getString(R.string.guider_card, guider.getName(), guider.getUserNick(),
                guider.getMobile(), guider.getGuiderSignature(), guider.getCardStyle()));
    }

    @Override
    public void onGuiderUpdated() {
        Toast.makeText(this, R.string.guider_updated, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCardStyles(List<CardStyleListBean.CardStyleBean> cardStyles) {
        showList(cardStyles);
    }
}
