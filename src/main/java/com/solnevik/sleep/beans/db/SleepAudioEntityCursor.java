/*
 * Writes SleepAudioEntity objects into the store with one native collect call per put and returns
 * the id used. The static __ID_ fields copy property ids from SleepAudioEntity_ when the class
 * loads, so the cursor sends the ids declared there. Factory builds a cursor for each transaction
 * and native handle it is given.
 */
package com.solnevik.sleep.beans.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Objects;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor implementation for "SleepAudioEntity".
 */
public final class SleepAudioEntityCursor extends Cursor<SleepAudioEntity> {
  private final static SleepAudioEntity_.SleepAudioEntityIdGetter ID_GETTER = SleepAudioEntity_.__ID_GETTER;
  private final static int __ID_userId = SleepAudioEntity_.userId.id;
  private final static int __ID_sleepId = SleepAudioEntity_.sleepId.id;
  private final static int __ID_filePath = SleepAudioEntity_.filePath.id;
  private final static int __ID_startTime = SleepAudioEntity_.startTime.id;
  private final static int __ID_date = SleepAudioEntity_.date.id;
  private final static int __ID_type = SleepAudioEntity_.type.id;
  private final static int __ID_duration = SleepAudioEntity_.duration.id;

  @Override
  public long getId(SleepAudioEntity entity) {
    // Only checks that the id getter exists; the id itself is read straight from the entity, so a
    // null entity throws a NullPointerException.
    Objects.requireNonNull(ID_GETTER);
    return entity.getId();
  }

  /**
   * Puts the given SleepAudioEntity in the box.
   * @return The entity ID
   */
  @Override
  public long put(SleepAudioEntity entity) {
    String userId = entity.getUserId();
    // A null string is sent with property id 0, which marks its slot as unused in the same way as
    // the zero pairs later in the call; for example, a null userId gives __id7 = 0.
    int __id7 = userId != null ? __ID_userId : 0;
    String filePath = entity.getFilePath();
    int __id8 = filePath != null ? __ID_filePath : 0;
    String date = entity.getDate();
    int __id5 = date != null ? __ID_date : 0;

    // Slots are filled in collect313311's fixed order: three strings, an unused byte-array slot,
    // three long slots holding sleepId, startTime and the int type, then int slots with duration
    // and two unused ones, and unused float and double slots. entity.getId() is passed as the key.
    long __assignedId = collect313311(cursor,
        entity.getId(), 3,
        __id7, userId, __id8, filePath, __id5, date, 0, null,
        __ID_sleepId, entity.getSleepId(), __ID_startTime, entity.getStartTime(), __ID_type, entity.getType(), __ID_duration, entity.getDuration(),
        0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    // Writes the returned id back so the object carries the id the store used for it.
    entity.setId(__assignedId);
    return __assignedId;
  }

  public SleepAudioEntityCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, SleepAudioEntity_.__INSTANCE, boxStore);
  }

  /**
   * Reached through SleepAudioEntity_.__CURSOR_FACTORY; each call wraps the given transaction and
   * native cursor handle in a new cursor.
   */
  public static final class Factory implements CursorFactory<SleepAudioEntity> {
    @Override
    public final Cursor<SleepAudioEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SleepAudioEntityCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
