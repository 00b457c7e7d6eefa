/*
 * Posts and removes the notification shown while the VPN service is out of the foreground, under
 * the fixed id 1005. CoreServiceNotifier calls show after leaving the foreground and calls cancel
 * whenever its own notification is shown.
 */
package app.vpn.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import base.R;

import androidx.annotation.NonNull;

import cloud.zentetro.base.util.AppEnvironment;

public class ResidentNotifications {

    public static void showResidentNotification(@NonNull Context context) {
        buildResidentNotification(context.getApplicationContext());
    }

    private static void buildResidentNotification(Context applicationContext) {
        NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each call builds a fresh notification, and because the id is fixed, posting again
        // replaces the previous one instead of stacking.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, "channel_resident")
                .setWhen(0L)
                .setOngoing(true)
                .setColor(applicationContext.getResources().getColor(R.color.colorAccent))
                .setTicker(applicationContext.getString(R.string.app_name))
                .setContentTitle(applicationContext.getString(R.string.app_name) + " is OFF")
                .setContentText(applicationContext.getString(R.string.resident_notification_str))
                .setLargeIcon(ServerIconRenderer.renderIcon(BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.ic_switch_off)))
                .setSmallIcon(R.drawable.ic_notify)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // the notification is then posted without a tap action.
        Intent startApp = applicationContext.getPackageManager().getLaunchIntentForPackage(AppEnvironment.getInstance().getPackageName());
        if (startApp != null) {
            startApp.putExtra("key_extra_action", 10008);
            int flag;
            // From API 23 the intent is immutable and FLAG_UPDATE_CURRENT refreshes the extras of
            // an existing one with request code 10008; older releases use FLAG_CANCEL_CURRENT to
            // replace it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                flag = PendingIntent.FLAG_CANCEL_CURRENT;
            }
            PendingIntent p = PendingIntent.getActivity(applicationContext, 10008, startApp, flag);
            builder.setContentIntent(p);

        }
        // Posting failures of any kind are only printed, so destroy in CoreServiceNotifier never
        // throws from here.
        try {
            notificationManager.notify(1005, builder.build());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void cancelResidentNotification(@NonNull Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This must use the same id as the notify call above, or the resident notification would
        // stay visible.
        notificationManager.cancel(1005);
    }

}
