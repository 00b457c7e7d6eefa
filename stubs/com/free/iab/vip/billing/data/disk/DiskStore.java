/* Stand-in for the billing library's store of purchases on disk. */
package com.free.iab.vip.billing.data.disk;

import android.app.Application;

public class DiskStore {
    private static DiskStore instance;

    public static synchronized DiskStore getInstance(Application application) {
        if (instance == null) {
            instance = new DiskStore();
        }
        return instance;
    }
}
