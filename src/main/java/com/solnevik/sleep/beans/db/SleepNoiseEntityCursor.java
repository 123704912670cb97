/*
 * Writes SleepNoiseEntity objects into the store with one native collect call per put and returns
 * the id used. Property ids are copied from SleepNoiseEntity_ when the class loads. Factory
 * creates a cursor for each transaction and native handle it is given.
 */
package com.solnevik.sleep.beans.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "SleepNoiseEntity".
 */
public final class SleepNoiseEntityCursor extends Cursor<SleepNoiseEntity> {
  private final static SleepNoiseEntity_.SleepNoiseEntityIdGetter ID_GETTER = SleepNoiseEntity_.__ID_GETTER;
  private final static int __ID_sleepId = SleepNoiseEntity_.sleepId.id;
  private final static int __ID_maxDb = SleepNoiseEntity_.maxDb.id;
  private final static int __ID_meanDb = SleepNoiseEntity_.meanDb.id;
  private final static int __ID_path = SleepNoiseEntity_.path.id;
  private final static int __ID_recordTime = SleepNoiseEntity_.recordTime.id;
  private final static int __ID_duration = SleepNoiseEntity_.duration.id;

  @Override
  public long getId(SleepNoiseEntity entity) {
    // Checks only the id getter; a null entity fails with a NullPointerException on getId().
    Objects.requireNonNull(ID_GETTER);
    return entity.getId();
  }

  /**
   * Puts the given SleepNoiseEntity in the box.
   * @return The entity ID
   */
  @Override
  public long put(SleepNoiseEntity entity) {
    String path = entity.getPath();
    // A null path or recordTime is sent with property id 0, marking that slot as unused, just like
    // the zero pairs in the call below.
    int __id5 = path != null ? __ID_path : 0;
    String recordTime = entity.getRecordTime();
    int __id6 = recordTime != null ? __ID_recordTime : 0;

    // path and recordTime fill two string slots, and the third string slot and the byte-array slot
    // are unused. The three long slots hold sleepId, maxDb and meanDb, and duration takes the
    // first int slot; the remaining int, float and double slots stay zero. entity.getId() is
    // passed as the key.
    long __assignedId = collect313311(cursor,
        entity.getId(), 3,
        __id5, path, __id6, recordTime, 0, null, 0, null,
        __ID_sleepId, entity.getSleepId(), __ID_maxDb, entity.getMaxDb(), __ID_meanDb, entity.getMeanDb(), __ID_duration, entity.getDuration(),
        0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Writes the returned id back into the entity so the object holds the id under which it was
    // stored.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public SleepNoiseEntityCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, SleepNoiseEntity_.__INSTANCE, boxStore);
  }

  /**
   * Reached through SleepNoiseEntity_.__CURSOR_FACTORY; each call wraps one transaction and cursor
   * handle.
   */
  public static final class Factory implements CursorFactory<SleepNoiseEntity> {
    @Override
    public final Cursor<SleepNoiseEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SleepNoiseEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
