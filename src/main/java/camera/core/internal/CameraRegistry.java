/*
 * Process-wide map from keys to config providers, guarded by a shared lock. A missing key yields
 * the empty provider instead of null.
 */
package camera.core.internal;

import java.util.HashMap;

public final class CameraRegistry {
    public static final Object LOCK = new Object();
    public static final HashMap cameras = new HashMap();

    public static ConfigProvider getCameraInternal(Object obj) {
        ConfigProvider provider;
        synchronized (LOCK) {
            provider = (ConfigProvider) cameras.get(obj);
        }
        return provider == null ? EmptyConfigProvider.INSTANCE : provider;
    }
}
