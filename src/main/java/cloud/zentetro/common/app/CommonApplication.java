/*
 * The app's Application, named in the manifest. It keeps itself for the settings and other
 * process-wide code, sets the side menu's type and item listener at start, creates the channels of
 * the VPN notifications and names the launcher for them.
 */
package cloud.zentetro.common.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.kaziland.tahiti.CoreApplication;

import cloud.zentetro.base.util.Logger;
import cloud.zentetro.common.activity.MainActivity;
import cloud.zentetro.compat.moremenu.MoreMenuItemType;
import cloud.zentetro.compat.moremenu.SlideMenuType;
import config.AppConfig;
import res.R;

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("vpn-core-service",
                    getString(R.string.channel_vpn_service), NotificationManager.IMPORTANCE_LOW));
            manager.createNotificationChannel(new NotificationChannel("channel_resident",
                    getString(R.string.channel_resident), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    private void onMoreMenuItemClick(MoreMenuItemType type) {
        if (type == MoreMenuItemType.HOME) {
            startActivity(new Intent(this, getLaunchActivityClass())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        } else {
            // The VIP screens belong to the billing library, and this app has no About screen.
            Logger.log("more menu item: " + type);
        }
    }

    @Override
    public Class<?> getLaunchActivityClass() {
        return MainActivity.class;
    }
}
