package com.solnevik.sleep.beans.db;

import java.nio.Buffer;

import app.data3.b_2;
import app.data3.c_2;
import pf.a_2;

/**
 * Builds the serialized model for the two entities. Every entity and property id and uid here must
 * match the ones in SleepAudioEntity_ and SleepNoiseEntity_, or the store and the cursors disagree
 * on field ids.
 */
public class MyObjectBox {
    public static b_2 builder() {
        b_2 builder = new b_2(getModel());
        builder.e.add(SleepAudioEntity_.__INSTANCE);
        builder.e.add(SleepNoiseEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        c_2 modelBuilder = new c_2();
        // Last entity id and uid
        modelBuilder.c = 2;
        modelBuilder.d = 9077555864142171748L;
        // Slots 5 and 7 get id 0 and uid 0. The fields are set just above, so the null checks
        // below always pass and both slots are written with zeros.
        modelBuilder.e = 0;
        modelBuilder.f = 0L;
        modelBuilder.g = 0;
        modelBuilder.h = 0L;

        // Entities are built before the root table is started, because their offsets are collected
        // into entitiesOffset.
        buildEntitySleepAudioEntity(modelBuilder);
        buildEntitySleepNoiseEntity(modelBuilder);

        int nameOffset = modelBuilder.a.h("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        // The root table has 9 field slots. Slots 0 to 5 and 7 are filled here; slots 6 and 8 stay
        // empty.
        modelBuilder.a.q(9);
        modelBuilder.a.e(1, nameOffset);
        modelBuilder.a.b(0, (int) 2L);
        modelBuilder.a.c(2, 1L);
        modelBuilder.a.e(3, entitiesOffset);
        Integer lastEntityId = modelBuilder.c;
        if (lastEntityId != null) {
            int idUidOffset = n.b_2.P0(modelBuilder.a, lastEntityId.intValue(), modelBuilder.d);
            modelBuilder.a.g(4, idUidOffset);
        }
        Integer idAtSlot5 = modelBuilder.e;
        if (idAtSlot5 != null) {
            int idUidOffset = n.b_2.P0(modelBuilder.a, idAtSlot5.intValue(), modelBuilder.f);
            modelBuilder.a.g(5, idUidOffset);
        }
        Integer idAtSlot7 = modelBuilder.g;
        if (idAtSlot7 != null) {
            int idUidOffset = n.b_2.P0(modelBuilder.a, idAtSlot7.intValue(), modelBuilder.h);
            modelBuilder.a.g(7, idUidOffset);
        }
        int modelOffset = modelBuilder.a.i();
        // Finish the buffer with the model as its root
        a_2 bufferBuilder = modelBuilder.a;
        // Aligns for the 4-byte root offset before writing it, then moves the position to the
        // start of the finished data so the returned bytes begin there.
        bufferBuilder.m(bufferBuilder.c, 4);
        bufferBuilder.d(modelOffset);
        ((Buffer) bufferBuilder.a).position(bufferBuilder.b);
        bufferBuilder.g = true;
        return modelBuilder.a.o();
    }

    private static void buildEntitySleepAudioEntity(c_2 modelBuilder) {
        c_2.a_2 tableBuilder =
                modelBuilder.new a_2("SleepAudioEntity");
        // Entity id and uid, then last property id and uid
        tableBuilder.b();
        tableBuilder.d = 1;
        tableBuilder.e = 7246418752288910164L;
        tableBuilder.b();
        tableBuilder.f = 10;
        tableBuilder.g = 5844404649601472232L;
        // Property details
        c_2.b_2 slot;
        slot = tableBuilder.d("id", 6);
        slot.b(1, 8795189034442695269L);
        slot.a();
        slot.f = 1;
        slot = tableBuilder.d("userId", 9);
        slot.b(7, 881377658924683533L);
        slot = tableBuilder.d("sleepId", 6);
        slot.b(2, 7350160970993480536L);
        slot = tableBuilder.d("filePath", 9);
        slot.b(8, 2014010705918257716L);
        slot = tableBuilder.d("startTime", 6);
        slot.b(9, 6777355686290817769L);
        slot = tableBuilder.d("date", 9);
        slot.b(5, 8902963847884780864L);
        slot = tableBuilder.d("type", 5);
        slot.b(3, 3611311614845140939L);
        slot = tableBuilder.d("duration", 5);
        slot.b(10, 5844404649601472232L);
        tableBuilder.c();
    }

    private static void buildEntitySleepNoiseEntity(c_2 modelBuilder) {
        c_2.a_2 tableBuilder =
                modelBuilder.new a_2("SleepNoiseEntity");
        // Entity id and uid, then last property id and uid
        tableBuilder.b();
        tableBuilder.d = 2;
        tableBuilder.e = 9077555864142171748L;
        tableBuilder.b();
        tableBuilder.f = 7;
        tableBuilder.g = 2792701184675988994L;
        // Property details
        c_2.b_2 slot;
        slot = tableBuilder.d("id", 6);
        slot.b(1, 5074675921300117212L);
        slot.a();
        slot.f = 1;
        slot = tableBuilder.d("sleepId", 6);
        slot.b(2, 4278910540826226598L);
        slot = tableBuilder.d("maxDb", 6);
        slot.b(3, 5026796417995972789L);
        slot = tableBuilder.d("meanDb", 6);
        slot.b(4, 8334105400047883692L);
        slot = tableBuilder.d("path", 9);
        slot.b(5, 5990363072485849554L);
        slot = tableBuilder.d("recordTime", 9);
        slot.b(6, 4927326772297425028L);
        slot = tableBuilder.d("duration", 5);
        slot.b(7, 2792701184675988994L);
        tableBuilder.c();
    }
}
