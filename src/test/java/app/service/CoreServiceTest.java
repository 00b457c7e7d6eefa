/*
 * Tests the VPN core service under Robolectric. A VpnService is created, its binder is registered
 * so that binding to it from the app returns this instance, and CoreServiceMonitor feeds it states
 * and traffic. The tests cover three things: the launcher and ServiceManager linking to the
 * service and reacting when it unbinds; waiting connect callbacks and disconnect listeners; and
 * the foreground notification through each state, down to the resident notification left after the
 * service is destroyed.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.kaziland.tahiti.CoreServiceMonitor;
import com.kaziland.tahiti.bean.CoreServiceState;
import com.kaziland.tahiti.bean.TrafficStats;
import com.kaziland.tahiti.bean.VPNServer;
import com.kaziland.tahiti.coreservice.bg.VpnService;

import cloud.zentetro.common.activity.MainActivity;
import res.R;
import states.CoreStates;
import testing.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, which the icon's pixel check needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreServiceTest {
    private Application app;
    private ServiceController<VpnService> core;
    private CoreServiceMonitor monitor;

    @Before
    public void setUp() {
        AppTestSupport.forgetLastApplication();
        app = RuntimeEnvironment.getApplication();
        core = Robolectric.buildService(VpnService.class).create();
        // From here on, binding to VpnService from the app returns this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnService.class),
                core.get().onBind(new Intent()));
        monitor = CoreServiceMonitor.getInstance(app);
    }

    /**
     * Pushes a state with the given progress and returns the latest foreground notification, which
     * is null when there is none.
     */
    private Notification drive(int state, int progress) {
        monitor.update(new CoreServiceState(state, 0, progress));
        return shadowOf(core.get()).getLastForegroundNotification();
    }

    /**
     * A missing extra returns null rather than the text "null".
     */
    private static String text(Notification notification, String key) {
        CharSequence value = notification.extras.getCharSequence(key);
        return value == null ? null : value.toString();
    }

    @Test
    public void launcherLinksToTheServiceAndShowsTheStoredServer() {
        MainActivity launcher = AppTestSupport.launch().get();
        ServiceManager manager = ServiceManager.getInstance(app);
        // The manager holds the same binder that the service hands out from onBind.
        assertSame(core.get().onBind(null), manager.service);
        TextView status = launcher.findViewById(R.id.main_server_status);
        // Before any server is connected, the status label shows only its prefix.
        assertEquals("Status: ", status.getText().toString());

        core.get().connect(new VPNServer("ic_server_de", "Germany", "online"));
        // Unbinding through the manager's own connection clears manager.service after idling. The
        // launcher then shows the server the service stored: status "online" and location
        // "Germany".
        app.unbindService(manager.connection);
        AppTestSupport.idle();

        assertNull(manager.service);
        assertEquals("Status: online", status.getText().toString());
        assertEquals("Location: Germany", ((TextView) launcher.findViewById(R.id.main_server_location)).getText().toString());
    }

    @Test
    public void waitingCallersGetTheServiceOnceAndDisconnectListenersStay() {
        ServiceManager manager = ServiceManager.getInstance(app);
        List<String> calls = new ArrayList<>();
        ServiceManager.ConnectCallback waiting = service -> calls.add("connected");
        manager.addDisconnectListener(() -> calls.add("disconnected"));
        manager.connect(waiting);
        // The same callback passed twice while the binding is pending is called only once.
        manager.connect(waiting);
        AppTestSupport.idle();
        assertEquals(List.of("connected"), calls);

        // A live binder answers at once.
        manager.connect(service -> calls.add("at once"));
        assertEquals(List.of("connected", "at once"), calls);

        // Each unbind calls the disconnect listener. connect(null) rebinds without a callback, and
        // the second unbind calls the listener again, which shows it was kept after the first.
        app.unbindService(manager.connection);
        AppTestSupport.idle();
        manager.connect(null);
        AppTestSupport.idle();
        app.unbindService(manager.connection);
        AppTestSupport.idle();
        assertEquals(List.of("connected", "at once", "disconnected", "disconnected"), calls);
    }

    @Test
    public void notificationFollowsTheStateAndTrafficThenLeavesTheResidentOne() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // From creation on, the foreground notification uses id 1 on channel "vpn-core-service".
        assertEquals(1, shadowOf(core.get()).getLastForegroundNotificationId());
        assertEquals("vpn-core-service", shadowOf(core.get()).getLastForegroundNotification().getChannelId());
        assertEquals("Disconnected", text(drive(CoreStates.DISCONNECTED, 0), Notification.EXTRA_TITLE));
        // Progress appears only in the testing state: 42 becomes "Testing servers 42%".
        assertEquals("Testing servers 42%", text(drive(CoreStates.TESTING, 42), Notification.EXTRA_TITLE));
        assertEquals("Connecting", text(drive(CoreStates.CONNECTING, 0), Notification.EXTRA_TITLE));

        core.get().connect(new VPNServer("ic_server_de", "Germany", "online"));
        drive(CoreStates.CONNECTED, 0);
        // The four values map to up rate, down rate, total up and total down. Units step by 1000:
        // 1000 gives "1.00 kB/s", 5_000_000 gives "5.00 MB/s", 2_000_000 gives "2.00 MB" and
        // 9_000_000_000 gives "9.00 GB".
        monitor.update(new TrafficStats(1000, 5_000_000, 2_000_000, 9_000_000_000L));
        Notification connected = shadowOf(core.get()).getLastForegroundNotification();
        assertEquals("Connected", text(connected, Notification.EXTRA_TITLE));
        assertEquals("↑ 1.00 kB/s ↓ 5.00 MB/s", text(connected, Notification.EXTRA_TEXT));
        assertEquals("↑ 2.00 MB ↓ 9.00 GB", text(connected, Notification.EXTRA_SUB_TEXT));
        android.graphics.Bitmap icon = ((android.graphics.drawable.BitmapDrawable) connected.getLargeIcon()
                .loadDrawable(app)).getBitmap();
        // The large icon must be square, and its centre pixel must be exactly this colour.
        assertEquals(icon.getWidth(), icon.getHeight());
        assertEquals(0xFFD32F2F, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        // While the service is running, the resident notification 1005 is not posted.
        assertNull(shadowOf(notifications).getNotification(1005));

        Notification leaving = drive(CoreStates.DISCONNECTING, 0);
        assertEquals("Disconnecting", text(leaving, Notification.EXTRA_TITLE));
        // Leaving the connected state also clears the traffic text.
        assertNull(text(leaving, Notification.EXTRA_TEXT));
        // Destroying the service posts the resident notification 1005, which reads off and "Tap to
        // connect" and opens MainActivity when tapped.
        core.destroy();

        Notification resident = shadowOf(notifications).getNotification(1005);
        assertEquals("Zentetro VPN is OFF", text(resident, Notification.EXTRA_TITLE));
        assertEquals("Tap to connect", text(resident, Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(resident.contentIntent).getSavedIntent().getComponent().getClassName());
        // Later states no longer bring the destroyed service's notification back.
        assertNull(drive(CoreStates.CONNECTED, 0));

        // Creating a new service removes the resident notification again.
        Robolectric.buildService(VpnService.class).create();
        assertNull(shadowOf(notifications).getNotification(1005));
    }
}
