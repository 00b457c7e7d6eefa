/*
 * Keeps the VPN service in the foreground with a notification that mirrors connection state and
 * traffic. The constructor prepares one shared builder, attaches two observers to LiveData from
 * CoreServiceMonitor and shows the notification at once. Each state or traffic change edits that
 * same builder and calls show again. show cancels the resident notification, and destroy posts it
 * again after leaving the foreground.
 */
package app.vpn.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.format.Formatter;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import base.R;

import app.annotation.ApiMarker;

import cloud.zentetro.base.util.Logger;

import com.kaziland.tahiti.CoreApplication;
import com.kaziland.tahiti.bean.CoreServiceState;
import com.kaziland.tahiti.bean.TrafficStats;
import com.kaziland.tahiti.bean.VPNServer;
import com.kaziland.tahiti.coreservice.bg.VpnService;
import com.kaziland.tahiti.CoreServiceMonitor;

import core.ServiceNotifier;
import core.Session;

import icons.ServerIconLoader;

import states.CoreStates;

public class CoreServiceNotifier extends ServiceNotifier {

    private static final String logTag = "c";

    private NotificationCompat.Builder builder;
    private VpnService service;
    private LiveData<CoreServiceState> coreStateData;
    private LiveData<TrafficStats> trafficStatsData;

    public CoreServiceNotifier(VpnService service) {
        this.service = service;

        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing launch activity forward instead of
        // starting another copy.
        Intent startApp = new Intent(service, ((CoreApplication) service.getApplication()).getLaunchActivityClass());
        startApp.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startApp.putExtra("key_extra_action", 4);
        int flag;
        // FLAG_IMMUTABLE exists only from API 23, so older releases use FLAG_CANCEL_CURRENT, which
        // replaces any earlier intent with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(service, 1, startApp, flag);
        builder = new NotificationCompat.Builder(service, "vpn-core-service")
                .setWhen(0L)
                .setColor(service.getResources().getColor(R.color.colorAccent))
                .setTicker(service.getString(R.string.app_name))
                .setContentTitle(service.getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_notify)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE);
        }

        coreStateData = CoreServiceMonitor.getInstance(service).getCoreServiceState();
        trafficStatsData = CoreServiceMonitor.getInstance(service).getTrafficStats();
        // Field initializers run before the constructor body, so stateObserver and trafficObserver
        // are already set here even though they are declared below.
        coreStateData.observeForever(stateObserver);
        trafficStatsData.observeForever(trafficObserver);
        show();
    }

    /**
     * These are kept as fields so that destroy can pass the exact instances given in the
     * constructor back to the same LiveData objects.
     */
    private Observer<CoreServiceState> stateObserver = state -> updateForState(state);
    private Observer<TrafficStats> trafficObserver = stats -> updateTraffic(stats);

    private void updateForState(CoreServiceState state) {
        if (state == null) return;
        Logger.log("core service state on changed@state: " + state.getState() + ", error: " + state.getError() + ", progress: " + state.getProgress());
        String statusText;
        // Every branch except connected passes null to the same two builder calls that
        // updateTraffic fills with traffic text, so that text only stays while connected.
        if (CoreStates.isDisconnected(state.getState())) {
            statusText = service.getString(R.string.core_service_state_disconnected);
            builder.setContentText(null);
            builder.setSubText(null);
        } else if (CoreStates.isTesting(state.getState())) {
            // Progress is appended as a percentage, e.g. progress 42 gives the testing text
            // followed by " 42%".
            statusText = service.getString(R.string.core_service_state_testing) + " " + state.getProgress() + "%";
            builder.setContentText(null);
            builder.setSubText(null);
        } else if (CoreStates.isConnecting(state.getState())) {
            statusText = service.getString(R.string.core_service_state_connecting);
            builder.setContentText(null);
            builder.setSubText(null);
        } else if (CoreStates.isConnected(state.getState())) {
            statusText = service.getString(R.string.core_service_state_connected);
        } else if (CoreStates.isDisconnecting(state.getState())) {
            statusText = service.getString(R.string.core_service_state_disconnecting);
            builder.setContentText(null);
            builder.setSubText(null);
        } else {
            statusText = service.getString(R.string.app_name);
            builder.setContentText(null);
            builder.setSubText(null);
        }
        builder.setContentTitle(statusText);
        show();
    }

    private void updateTraffic(TrafficStats stats) {
        if (stats == null) return;
        // Both lines put tx before rx: the first shows rates, the second running totals, each
        // formatted with formatFileSize.
        builder.setContentText(service.getString(R.string.core_service_notification_traffic, service.getString(R.string.core_service_notification_speed, Formatter.formatFileSize(service, stats.getTxRate())),
                service.getString(R.string.core_service_notification_speed, Formatter.formatFileSize(service, stats.getRxRate()))));

        builder.setSubText(service.getString(R.string.core_service_notification_traffic, Formatter.formatFileSize(service, stats.getTxTotal()),
                Formatter.formatFileSize(service, stats.getRxTotal())));

        // The icon is reloaded on every traffic update, and a null result keeps whatever icon the
        // builder already had.
        Bitmap bitmap = loadServerIcon(service);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }

        show();
    }

    @ApiMarker
    private Bitmap loadServerIcon(VpnService service) {
        Bitmap serverIcon = null;
        try {
            // Any link from service to connection session to server may be missing, and any gap
            // returns null so no icon is set.
            if (service == null) return null;
            Session session = service.getConnection().session;
            if (session == null) return null;
            VPNServer server = session.server;
            if (server == null) return null;
            String icon = server.getIcon();
            serverIcon = ServerIconLoader.getInstance(service).load(icon);
        } catch (Exception e) {
            Logger.logError("error", e);
        }

        return ServerIconRenderer.renderIcon(serverIcon);
    }

    @Override
    public void destroy() {
        Logger.log("destroy");
        // Observers are detached before leaving the foreground, because a later update would call
        // show, which restarts the foreground notification and cancels the resident one.
        trafficStatsData.removeObserver(trafficObserver);
        coreStateData.removeObserver(stateObserver);
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
        ResidentNotifications.showResidentNotification(service.getApplicationContext());
    }

    @Override
    public void show() {
        // Uses notification id 1 every time, so repeated calls update one notification instead of
        // adding new ones.
        service.startForeground(1, builder.build());
        ResidentNotifications.cancelResidentNotification(service.getApplicationContext());
    }

}
