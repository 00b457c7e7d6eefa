/*
 * The launcher: the app's home screen inside the side menu. It links to the VPN core service when
 * it starts and shows the stored server's status and location, refreshed when the service connects
 * or goes away.
 */
package cloud.zentetro.common.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.service.ServiceManager;
import app.status.ServerStatusCache;
import cloud.zentetro.compat.moremenu.SlideMenuBaseActivity;
import res.R;

public class MainActivity extends SlideMenuBaseActivity {
    private final ServiceManager.ConnectCallback onConnected = service -> refreshServerStatus();
    private final ServiceManager.DisconnectCallback onDisconnected = this::refreshServerStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        TextView status = findContentViewById(R.id.main_server_status);
        TextView location = findContentViewById(R.id.main_server_location);
        ServerStatusCache cache = ServerStatusCache.getInstance(getApplication());
        cache.getStatusData().observe(this, s -> status.setText(getString(R.string.server_status, s)));
        cache.getLocationData().observe(this, l -> location.setText(getString(R.string.server_location, l)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        ServiceManager manager = ServiceManager.getInstance(this);
        manager.addDisconnectListener(onDisconnected);
        manager.connect(onConnected);
    }

    @Override
    protected void onDestroy() {
        ServiceManager.getInstance(this).disconnectCallbacks.remove(onDisconnected);
        super.onDestroy();
    }

    private void refreshServerStatus() {
        ServerStatusCache.getInstance(getApplication()).refresh();
    }
}
