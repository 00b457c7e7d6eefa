/*
 * Stand-in for the VPN core's service (the real one drives a tunnel device, which can't exist
 * here). Bound, it answers with a CoreService.Stub; created, it makes the app's
 * CoreServiceNotifier and destroyed, destroys it. connect stands for reaching a server: its
 * connection's session then holds that server, whose info is stored for the app.
 */
package com.kaziland.tahiti.coreservice.bg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.kaziland.tahiti.bean.VPNServer;

import app.service.CoreService;
import app.vpn.notification.CoreServiceNotifier;
import cloud.zentetro.common.core.ServerInfoUtils;
import core.ServiceNotifier;
import core.Session;

public class VpnService extends Service {

    public static class Connection {
        public Session session;
    }

    private final Connection connection = new Connection();
    private final CoreService.Stub binder = new CoreService.Stub();
    private ServiceNotifier notifier;

    @Override
    public void onCreate() {
        super.onCreate();
        notifier = new CoreServiceNotifier(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        notifier.destroy();
        super.onDestroy();
    }

    public Connection getConnection() {
        return connection;
    }

    public void connect(VPNServer server) {
        connection.session = new Session(server);
        ServerInfoUtils.save(this, server);
    }
}
