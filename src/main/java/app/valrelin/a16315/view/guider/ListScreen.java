package app.valrelin.a16315.view.guider;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.valrelin.a16315.R;
import app.valrelin.a16315.core.AppCache;
import app.valrelin.a16315.model.javabean.login.GuiderBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * The screens that list card styles or templates: a line of text, a ProgressBar shown until the
 * list arrives, and the list.
 */
abstract class ListScreen extends RxAppCompatActivity {

    TextView info;
    private ProgressBar progress;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        info = findViewById(R.id.info);
        progress = findViewById(R.id.progress);
        list = findViewById(R.id.list);
    }

    void showList(List<?> items) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        dismissRequestLoading();
    }

    public void dismissRequestLoading() {
        progress.setVisibility(View.GONE);
    }

    /** Makes the picked card style or template the signed-in guider's, to be saved. */
    GuiderBean withCardStyle(String cardStyle) {
        GuiderBean guider = AppCache.getGuider();
        guider.setCardStyle(cardStyle);
        return guider;
    }
}
