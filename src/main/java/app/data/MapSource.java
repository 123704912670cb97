/*
 * Declares a single method, asMap, which returns an implementer's contents as a raw, untyped Map.
 */
package app.data;

import java.util.Map;

public interface MapSource {
    Map asMap();
}
