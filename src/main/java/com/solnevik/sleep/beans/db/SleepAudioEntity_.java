/*
 * Describes SleepAudioEntity to the store: its names, entity id 1, the Property objects whose ids
 * SleepAudioEntityCursor reads, the id getter and the cursor factory. MyObjectBox.builder()
 * registers the single __INSTANCE. The accessors return the constants defined here or literals
 * equal to them. Property ids must stay equal to those in MyObjectBox.getModel(), because the
 * cursor sends them with each put.
 */
package com.solnevik.sleep.beans.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SleepAudioEntity".
 */
public final class SleepAudioEntity_ implements EntityInfo<SleepAudioEntity> {

  public static final String __DB_NAME = "SleepAudioEntity";

  /**
   * Must equal the id this entity has in MyObjectBox and the value that getEntityId() returns.
   */
  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "SleepAudioEntity";

  public static final Class<SleepAudioEntity> __ENTITY_CLASS = SleepAudioEntity.class;

  public final static CursorFactory<SleepAudioEntity> __CURSOR_FACTORY = new SleepAudioEntityCursor.Factory();

  public static final SleepAudioEntityIdGetter __ID_GETTER = new SleepAudioEntityIdGetter();

  /**
   * Declared before the Property fields because each of them takes __INSTANCE during static
   * initialization; placed below them, they would receive null.
   */
  public final static SleepAudioEntity_ __INSTANCE = new SleepAudioEntity_();

  /**
   * The arguments are the position in __ALL_PROPERTIES, the model property id, the Java type and
   * the name. The true and the repeated name mark this as the id property, matching
   * PropertyFlags.ID in the model.
   */
  public static final Property<SleepAudioEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id", null, null);

  /**
   * Position 1 but model id 7, as in MyObjectBox; the cursor reads this id into __ID_userId.
   */
  public static final Property<SleepAudioEntity> userId = new Property<>(__INSTANCE, 1, 7, String.class, "userId");

  public static final Property<SleepAudioEntity> sleepId = new Property<>(__INSTANCE, 2, 2, long.class, "sleepId");

  public static final Property<SleepAudioEntity> filePath = new Property<>(__INSTANCE, 3, 8, String.class, "filePath");

  public static final Property<SleepAudioEntity> startTime = new Property<>(__INSTANCE, 4, 9, long.class, "startTime");

  public static final Property<SleepAudioEntity> date = new Property<>(__INSTANCE, 5, 5, String.class, "date");

  /**
   * Declared as int, matching type 5 in the model, although the cursor passes its value in a long
   * slot.
   */
  public static final Property<SleepAudioEntity> type = new Property<>(__INSTANCE, 6, 3, int.class, "type");

  public static final Property<SleepAudioEntity> duration = new Property<>(__INSTANCE, 7, 10, int.class, "duration");

  /**
   * Lists the properties in the order of their first constructor argument, 0 through 7.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SleepAudioEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      userId,
      sleepId,
      filePath,
      startTime,
      date,
      type,
      duration
  };

  public static final Property<SleepAudioEntity> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return "SleepAudioEntity";
  }

  @Override
  public int getEntityId() {
    return 1;
  }

  @Override
  public Class<SleepAudioEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "SleepAudioEntity";
  }

  @Override
  public Property<SleepAudioEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * Returns id, the only property built with the id flag set.
   */
  public Property<SleepAudioEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SleepAudioEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SleepAudioEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id through the entity's getter, the same way SleepAudioEntityCursor.getId does.
   */
  public static final class SleepAudioEntityIdGetter implements IdGetter<SleepAudioEntity> {
    @Override
    public final long getId(SleepAudioEntity object) {
      return ((SleepAudioEntity) object).getId();
    }
  }
}
