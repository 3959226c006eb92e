/*
 * Edits a guider's name, nick, mobile and signature. onCreate picks which guider to load, and the
 * answer lands in showGuider, either directly or parsed from the raw HttpResult in showResult. The
 * save button copies the four boxes back into that same bean and sends it, and the other buttons
 * open the card and template screens.
 */
package app.valrelin.a16315.view.guider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.valrelin.a16315.R;
import app.valrelin.a16315.model.javabean.login.GuiderBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.HttpResult;

/**
 * The app's start: the signed-in guider's profile, or the guider whose id it was opened with, to
 * edit and save; its buttons open the other screens.
 */
public class GuiderInfoActivity extends RxAppCompatActivity implements GuiderInfoContract.GuiderInfoView, View.OnClickListener {

    /**
     * Extra key that GuiderCardActivity and the tests also use.
     */
    static final String EXTRA_GUIDER_ID = "guiderId";

    private GuiderInfoPresenter presenter;
    /**
     * Set only by showGuider. The save and card buttons both read it, so they need a guider shown
     * first.
     */
    private GuiderBean guider;
    private EditText name;
    private EditText nick;
    private EditText mobile;
    private EditText signature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_info);
        name = findViewById(R.id.name);
        nick = findViewById(R.id.nick);
        mobile = findViewById(R.id.mobile);
        signature = findViewById(R.id.signature);
        for (int button : new int[]{R.id.save, R.id.card, R.id.template_guider, R.id.template_update}) {
            findViewById(button).setOnClickListener(this);
        }
        presenter = new GuiderInfoPresenter(this);
        presenter.attachView(this);
        String guiderId = getIntent().getStringExtra(EXTRA_GUIDER_ID);
        // No id loads the signed-in guider's profile; an id loads that guider, whose answer comes
        // through showResult.
        if (guiderId == null) {
            presenter.loadGuiderInfo();
        } else {
            presenter.loadGuider(guiderId);
        }
    }

    @Override
    public void showGuider(GuiderBean guider) {
        this.guider = guider;
        name.setText(guider.getName());
        nick.setText(guider.getUserNick());
        mobile.setText(guider.getMobile());
        signature.setText(guider.getGuiderSignature());
    }

    @Override
    public void showResult(HttpResult result) {
        showGuider(JsonParser.getInstance().fromJson(result.getData(), GuiderBean.class));
    }

    @Override
    public void onGuiderUpdated() {
        Toast.makeText(this, R.string.guider_updated, Toast.LENGTH_SHORT).show();
    }

    /** This screen has no list to wait for. */
    @Override
    public void dismissRequestLoading() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            // Only these four fields come from the screen; the rest of the bean goes out as it was
            // loaded.
            guider.setName(name.getText().toString());
            guider.setUserNick(nick.getText().toString());
            guider.setMobile(mobile.getText().toString());
            guider.setGuiderSignature(signature.getText().toString());
            presenter.updateGuider(guider);
        } else if (id == R.id.card) {
            // Passes the shown guider's id, so the card screen shows that guider even when it is
            // not the signed-in one.
            startActivity(new Intent(this, GuiderCardActivity.class).putExtra(EXTRA_GUIDER_ID, guider.getGuiderId()));
        } else {
            // Only the four buttons registered in onCreate reach onClick, so this branch serves
            // the two template buttons. Those screens get no id and use the signed-in guider.
            startActivity(new Intent(this, id == R.id.template_guider ? TemplateGuiderActivity.class : TemplateUpdateActivity.class));
        }
    }
}
