/*
 * Contract for a source that reports an int count and a long value named nanos.
 */
package app.callbacks;

public interface MeasureSource {
    int count();

    long nanos();
}
