/*
 * The VPN core service's binder interface, as ServiceManager receives it: the service answers a
 * bind with a Stub; a caller in another process gets a Stub.Proxy over the binder.
 */
package app.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface CoreService extends IInterface {
    String DESCRIPTOR = "com.kaziland.tahiti.coreservice.ICoreServiceExt";

    class Stub extends Binder implements CoreService {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements CoreService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
