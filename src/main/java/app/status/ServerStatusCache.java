/*
 * Caches the stored server status and location as LiveData in one process-wide instance, so
 * observers can follow them. The constructor loads both values right away. Callers must call
 * refresh() again after the stored info changes.
 */
package app.status;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import cloud.zentetro.common.core.ServerInfoUtils;

public class ServerStatusCache {

    private static ServerStatusCache instance;
    private MutableLiveData<String> statusData = new MutableLiveData<>();
    private MutableLiveData<String> locationData = new MutableLiveData<>();
    private Context application;

    /**
     * Reached only through getInstance. Loading in the constructor means observers get values on
     * their first subscription.
     */
    private ServerStatusCache(@NonNull Context application) {
        this.application = application;
        refresh();
    }

    public synchronized static ServerStatusCache getInstance(@NonNull Context application) {
        if (instance == null) {
            // Only the application context is kept, so the long-lived singleton never holds an
            // Activity.
            instance = new ServerStatusCache(application.getApplicationContext());
        }
        return instance;
    }

    public LiveData<String> getStatusData() {
        return statusData;
    }

    public LiveData<String> getLocationData() {
        return locationData;
    }

    // Reloads both values from the stored server info
    public void refresh() {
        this.statusData.setValue(ServerInfoUtils.getStatus(application));
        locationData.setValue(ServerInfoUtils.getLocation(application));
    }
}
