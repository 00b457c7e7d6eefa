/*
 * Stand-in for the VPN core's Application base class (the core drives a tunnel device and is not
 * rebuilt here): the app's Application extends it and names the activity that its notifications
 * open.
 */
package com.kaziland.tahiti;

import android.app.Application;

public abstract class CoreApplication extends Application {

    public abstract Class<?> getLaunchActivityClass();
}
