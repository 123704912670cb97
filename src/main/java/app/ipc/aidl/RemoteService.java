/*
 * Binder interface with a Stub base class whose nested Proxy wraps a remote IBinder and supports
 * only asBinder.
 */
package app.ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {

    public static abstract class Stub extends Binder implements RemoteService {
        public static final int transactionId = 0;

        public static final class Proxy implements RemoteService {
            public IBinder remote;

            /**
             * The proxy keeps the given binder and returns that same instance from asBinder.
             */
            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // app.ipc.aidl.RemoteService
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
