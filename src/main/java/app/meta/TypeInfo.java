/*
 * Describes a type by its parameters, its Class and an owning TypeInfo.
 */
package app.meta;

import app.messaging.Parameter;

public interface TypeInfo {
  Parameter[] getParameters();

  Class<?> getType();

  TypeInfo getOwner();
}
