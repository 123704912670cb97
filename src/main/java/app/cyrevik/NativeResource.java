/*
 * Wraps a nonzero native pointer so that it is released through close: subclasses supply
 * releaseNative, close runs it under the object's lock and then marks the resource closed, and
 * finalization calls close if the owner never did.
 */
package app.cyrevik;

import android.util.Log;

import java.io.Closeable;

public abstract class NativeResource implements Closeable {
    public static final String TAG = NativeResource.class.getSimpleName();
    public final long nativePtr;
    public boolean closed = false;

    public NativeResource(long pointer) {
        if (pointer == 0) {
            throw new IllegalArgumentException("Failed to load C++ pointer from JNI");
        }
        nativePtr = pointer;
    }

    public abstract void releaseNative(long pointer);

    @Override
    public final synchronized void close() {
        // A repeat close returns here, so close hands the pointer to releaseNative at most once;
        // if releaseNative throws, closed stays false.
        if (closed) return;
        releaseNative(nativePtr);
        closed = true;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            if (!closed) {
                Log.w(TAG, "Closing an already closed native lib");
                close();
            }
        } finally {
            super.finalize();
        }
    }
}
