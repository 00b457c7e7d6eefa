/*
 * The launcher: the app's home screen inside the side menu.
 */
package cloud.zentetro.common.activity;

import android.os.Bundle;

import cloud.zentetro.compat.moremenu.SlideMenuBaseActivity;
import res.R;

public class MainActivity extends SlideMenuBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }
}
