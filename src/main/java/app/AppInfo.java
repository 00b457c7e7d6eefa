package app;

import cloud.zentetro.common.app.CommonApplication;
import res.R;

/** The app's name as the user sees it. */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getAppName() {
        return CommonApplication.getAppContext().getString(R.string.app_name);
    }
}
