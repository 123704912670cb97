/*
 * Holds four untyped values, set once in the constructor, while implementing l_2.c_2.
 */
package app.callbacks;

public final class ConfigHolder implements androidx.camera.core.impl.l_2.c_2 {
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public ConfigHolder(Object first, Object second, Object third, Object fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
