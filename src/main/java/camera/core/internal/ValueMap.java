/*
 * Key lookup over a map held by reference from construction, where get returns null for a missing
 * key and EMPTY wraps an empty ArrayMap.
 */
package camera.core.internal;

import android.util.ArrayMap;

import java.util.Map;

public class ValueMap {
    public static final ValueMap EMPTY = new ValueMap(new ArrayMap());
    public final Map<String, Object> map;

    public ValueMap(Map<String, Object> map) {
        this.map = map;
    }

    public final Object get(String str) {
        return this.map.get(str);
    }
}
