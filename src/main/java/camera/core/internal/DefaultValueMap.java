/*
 * ValueMap subclass that adds nothing and wraps the given map the same way.
 */
package camera.core.internal;

import java.util.Map;

public final class DefaultValueMap extends ValueMap {
    public DefaultValueMap(Map<String, Object> map) {
        super(map);
    }
}
