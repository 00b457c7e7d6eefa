/*
 * Binds to the VPN core service and hands the resulting CoreService interface to waiting callers.
 * connect answers at once when a live binder is held; otherwise it queues the callback and asks
 * Android to bind. The shared connection object then stores the service and drains that queue
 * once; a bind that fails drains it at once with a null service. Disconnect listeners stay
 * registered and are told each time the service goes away. getInstance shares one instance, built
 * on the application context.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import com.kaziland.tahiti.coreservice.bg.VpnService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import logging.Log2;

public class ServiceManager {
    public static ServiceManager instance;
    public Context context;
    public CoreService service = null;

    /**
     * One-shot callbacks waiting for the next connection; each is removed when it is called.
     */
    public List<ConnectCallback> connectCallbacks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Listeners kept across disconnects; addDisconnectListener rejects duplicates.
     */
    public List<DisconnectCallback> disconnectCallbacks = Collections.synchronizedList(new ArrayList<>());
    public static synchronized ServiceManager getInstance(Context context) {
        // A null context gives null rather than creating an instance.
        if (context == null) return null;
        if (instance == null) {
            // The application context is stored, so the shared instance holds no activity or
            // service context.
            instance = new ServiceManager(context.getApplicationContext());
        }
        return instance;
    }

    public ServiceManager(Context context) {
        this.context = context;
    }

    public interface ConnectCallback {
        void onConnected(CoreService service);
    }

    public interface DisconnectCallback {
        void onDisconnected();
    }

    public void addDisconnectListener(DisconnectCallback disconnectCallback) {
        if (!disconnectCallbacks.contains(disconnectCallback)) {
            disconnectCallbacks.add(disconnectCallback);
        }
    }

    public void connect(@Nullable ConnectCallback callback) {
        // A held service whose binder has died counts as not connected, so a new bind is made.
        boolean alive = service != null && service.asBinder().isBinderAlive();
        if (alive) {
            if (callback != null) {
                callback.onConnected(service);
            }
            return;
        }

        // A callback that is already waiting is not queued twice, so it runs once per connection.
        if (callback != null && !connectCallbacks.contains(callback)) {
            connectCallbacks.add(callback);
        }

        Intent intent = new Intent(context, VpnService.class);
        intent.setAction(".ACTION.CORE_SERVICE");
        // BIND_AUTO_CREATE starts the service if needed; BIND_IMPORTANT exists from API level 14
        // onward.
        int flag = Context.BIND_AUTO_CREATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) flag |= Context.BIND_IMPORTANT;

        try {
            if (context.bindService(intent, connection, flag)) {
                Log2.log(ServiceManager.class.getSimpleName(), "bind return success");
            } else {
                Log2.log(ServiceManager.class.getSimpleName(), "bind return false");
                connection.onServiceConnected(null, null);
            }
        } catch (SecurityException e) {
            Log2.log(ServiceManager.class.getSimpleName(), "bind caught security exception");
            connection.onServiceConnected(null, null);
        }
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log2.log(ServiceManager.class.getSimpleName(), "on service connected");
            CoreService coreService;
            if (service == null) {
                coreService = null;
            } else {
                // Use the local implementation when in the same process, else a binder proxy
                IInterface localInterface = service.queryLocalInterface(CoreService.DESCRIPTOR);
                coreService = localInterface instanceof CoreService
                        ? (CoreService) localInterface
                        : new CoreService.Stub.Proxy(service);
            }
            ServiceManager.this.service = coreService;

            // Drains the queue: each waiting callback is removed and then called with the stored
            // service, which is null when the binder was null or the bind failed.
            synchronized (connectCallbacks) {
                for (Iterator<ConnectCallback> iterator = connectCallbacks.iterator(); iterator.hasNext(); ) {
                    ConnectCallback callback = iterator.next();
                    iterator.remove();
                    if (callback != null) {
                        callback.onConnected(ServiceManager.this.service);
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log2.log(ServiceManager.class.getSimpleName(), "on service disconnected");
            // Here service is the outer field, since this method has no parameter of that name;
            // listeners are called but kept for later disconnects.
            service = null;
            for (Iterator<DisconnectCallback> iterator = disconnectCallbacks.iterator(); iterator.hasNext(); ) {
                DisconnectCallback callback = iterator.next();
                if (callback != null) {
                    callback.onDisconnected();
                }
            }
        }
    };
}
