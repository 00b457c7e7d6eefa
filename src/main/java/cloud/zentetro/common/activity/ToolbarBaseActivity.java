/*
 * Base of the app's screens: a Toolbar above the screen's own layout, run in the language stored
 * in the settings. An activity whose language was changed while it was away is recreated when it
 * comes back.
 */
package cloud.zentetro.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.settings.LocaleHelper;
import res.R;

public class ToolbarBaseActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private View rootContentView;
    private String language;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = LocaleHelper.getLanguage();
        LocaleHelper.syncLayoutDirection(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocaleHelper.recreateIfLanguageChanged(this, language);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(R.layout.toolbar_base_activity);
        rootContentView = findViewById(R.id.toolbar_base_root);
        toolbar = findViewById(R.id.toolbar_base_toolbar);
        setSupportActionBar(toolbar);
        ViewGroup content = findViewById(R.id.toolbar_base_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /** The view that holds the toolbar and the screen's layout. */
    public View getRootContentView() {
        return rootContentView;
    }
}
