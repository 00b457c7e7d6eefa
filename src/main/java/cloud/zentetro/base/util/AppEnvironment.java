/*
 * The installed app's package name and version name, read once from the package manager.
 */
package cloud.zentetro.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import cloud.zentetro.common.app.CommonApplication;

/**
 * A lazily created singleton whose two values are read once in the constructor and never change.
 */
public class AppEnvironment {
    private static AppEnvironment instance;
    private final String packageName;
    private final String versionName;

    private AppEnvironment(Context context) {
        packageName = context.getPackageName();
        String name;
        try {
            // Flags 0 asks for no extra package details; if the lookup of the app's own package
            // fails, the version name becomes an empty string instead of null.
            name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = "";
        }
        versionName = name;
    }

    /**
     * Synchronized so concurrent first calls build only one instance; the first call needs
     * CommonApplication.onCreate to have run, because getAppContext reads its stored instance.
     */
    public static synchronized AppEnvironment getInstance() {
        if (instance == null) {
            instance = new AppEnvironment(CommonApplication.getAppContext());
        }
        return instance;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }
}
