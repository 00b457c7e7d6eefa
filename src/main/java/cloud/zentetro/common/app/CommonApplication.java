/*
 * The app's Application, named in the manifest. It keeps itself for the settings and other
 * process-wide code, sets the side menu's type and item listener at start, and names the launcher
 * for the VPN core's notifications.
 */
package cloud.zentetro.common.app;

import android.content.Context;
import android.content.Intent;

import com.kaziland.tahiti.CoreApplication;

import cloud.zentetro.base.util.Logger;
import cloud.zentetro.common.activity.MainActivity;
import cloud.zentetro.compat.moremenu.MoreMenuItemType;
import cloud.zentetro.compat.moremenu.SlideMenuType;
import config.AppConfig;

public class CommonApplication extends CoreApplication {
    private static CommonApplication instance;

    public static CommonApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.setSlideMenuType(SlideMenuType.TYPE0);
        AppConfig.setMoreMenuItemListener(this::onMoreMenuItemClick);
    }

    private void onMoreMenuItemClick(MoreMenuItemType type) {
        if (type == MoreMenuItemType.HOME) {
            startActivity(new Intent(this, getLaunchActivityClass())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } else {
            // The VIP screens belong to the billing library, which is not part of this app.
            Logger.log("more menu item: " + type);
        }
    }

    @Override
    public Class<?> getLaunchActivityClass() {
        return MainActivity.class;
    }
}
