/*
 * Stand-in for the VPN core's monitor (the core drives a tunnel device and is not rebuilt here): it
 * publishes the core service's state and traffic as LiveData. The stand-in service, or whoever
 * drives it in a run, posts them with update.
 */
package com.kaziland.tahiti;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kaziland.tahiti.bean.CoreServiceState;
import com.kaziland.tahiti.bean.TrafficStats;

public class CoreServiceMonitor {
    private static CoreServiceMonitor instance;
    private final MutableLiveData<CoreServiceState> coreServiceState = new MutableLiveData<>();
    private final MutableLiveData<TrafficStats> trafficStats = new MutableLiveData<>();

    public static synchronized CoreServiceMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new CoreServiceMonitor();
        }
        return instance;
    }

    public LiveData<CoreServiceState> getCoreServiceState() {
        return coreServiceState;
    }

    public LiveData<TrafficStats> getTrafficStats() {
        return trafficStats;
    }

    public void update(CoreServiceState state) {
        coreServiceState.setValue(state);
    }

    public void update(TrafficStats stats) {
        trafficStats.setValue(stats);
    }
}
