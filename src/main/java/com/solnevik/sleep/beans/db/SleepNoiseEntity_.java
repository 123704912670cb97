/*
 * Describes SleepNoiseEntity to the store: its names, entity id 2, the Property objects whose ids
 * SleepNoiseEntityCursor copies, the id getter and the cursor factory. MyObjectBox.builder()
 * registers the single __INSTANCE. Each property id and Java type here must agree with the entry
 * for this entity in MyObjectBox.getModel(), since the cursor sends these ids on every put.
 */
package com.solnevik.sleep.beans.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SleepNoiseEntity".
 */
public final class SleepNoiseEntity_ implements EntityInfo<SleepNoiseEntity> {

  public static final String __DB_NAME = "SleepNoiseEntity";

  /**
   * Must equal the id given to this entity in MyObjectBox and the value that getEntityId()
   * returns.
   */
  public static final int __ENTITY_ID = 2;

  public static final String __ENTITY_NAME = "SleepNoiseEntity";

  public static final Class<SleepNoiseEntity> __ENTITY_CLASS = SleepNoiseEntity.class;

  public final static CursorFactory<SleepNoiseEntity> __CURSOR_FACTORY = new SleepNoiseEntityCursor.Factory();

  public static final SleepNoiseEntityIdGetter __ID_GETTER = new SleepNoiseEntityIdGetter();

  /**
   * Declared before the Property fields because their initializers pass __INSTANCE; Java runs
   * static initializers in textual order.
   */
  public final static SleepNoiseEntity_ __INSTANCE = new SleepNoiseEntity_();

  /**
   * Position 0 and model id 1; the true and the repeated name mark the id property, matching
   * PropertyFlags.ID in the model.
   */
  public static final Property<SleepNoiseEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id", null, null);

  public static final Property<SleepNoiseEntity> sleepId = new Property<>(__INSTANCE, 1, 2, long.class, "sleepId");

  /**
   * maxDb and meanDb are long, matching type 6 in the model and the long slots the cursor fills.
   */
  public static final Property<SleepNoiseEntity> maxDb = new Property<>(__INSTANCE, 2, 3, long.class, "maxDb");

  public static final Property<SleepNoiseEntity> meanDb = new Property<>(__INSTANCE, 3, 4, long.class, "meanDb");

  public static final Property<SleepNoiseEntity> path = new Property<>(__INSTANCE, 4, 5, String.class, "path");

  public static final Property<SleepNoiseEntity> recordTime = new Property<>(__INSTANCE, 5, 6, String.class, "recordTime");

  /**
   * The only int property; it matches type 5 in the model and uses the cursor's first int slot.
   */
  public static final Property<SleepNoiseEntity> duration = new Property<>(__INSTANCE, 6, 7, int.class, "duration");

  /**
   * Lists the properties in the order of their first constructor argument, 0 through 6, which here
   * also equals model id minus one.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SleepNoiseEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      sleepId,
      maxDb,
      meanDb,
      path,
      recordTime,
      duration
  };

  public static final Property<SleepNoiseEntity> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return "SleepNoiseEntity";
  }

  @Override
  public int getEntityId() {
    return 2;
  }

  @Override
  public Class<SleepNoiseEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "SleepNoiseEntity";
  }

  @Override
  public Property<SleepNoiseEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * Returns id, the only property built with the id flag set.
   */
  public Property<SleepNoiseEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SleepNoiseEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SleepNoiseEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id through the entity's getter, just as SleepNoiseEntityCursor.getId does.
   */
  public static final class SleepNoiseEntityIdGetter implements IdGetter<SleepNoiseEntity> {
    @Override
    public final long getId(SleepNoiseEntity object) {
      return ((SleepNoiseEntity) object).getId();
    }
  }
}
