/*
 * Describes the store schema for the two sleep entities as an encoded model and passes it, with
 * both entity descriptors, to a BoxStoreBuilder. builder() calls getModel() first. It then
 * registers the two descriptors, whose ids, names and property ids must equal the ones declared in
 * getModel().
 */
package com.solnevik.sleep.beans.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;

/**
 * Builds the model for the two entities. Every entity and property id and uid here must match the
 * ones in SleepAudioEntity_ and SleepNoiseEntity_, or the store and the cursors disagree on field
 * ids. Property types: 5 int, 6 long, 9 string.
 */
public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers the descriptor for entity id 1, the first entity in the model; the next line
        // does the same for entity id 2.
        builder.entity(SleepAudioEntity_.__INSTANCE);
        builder.entity(SleepNoiseEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id is 2, with the same uid given to SleepNoiseEntity below, which is the
        // highest of the two entities.
        modelBuilder.lastEntityId(2, 9077555864142171748L);
        // Both index and relation ids are zero because no property here is indexed and neither
        // entity declares a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder;
        entityBuilder = modelBuilder.entity("SleepAudioEntity");
        // lastPropertyId 10 and its uid are those of duration, the highest property id of this
        // entity; ids 4 and 6 are not used by any property here.
        entityBuilder.id(1, 7246418752288910164L).lastPropertyId(10, 5844404649601472232L);
        // The call order differs from the id order, so each property is tied to SleepAudioEntity_
        // and its cursor by id, not by position.
        entityBuilder.property("id", 6).id(1, 8795189034442695269L).flags(PropertyFlags.ID);
        entityBuilder.property("userId", 9).id(7, 881377658924683533L);
        entityBuilder.property("sleepId", 6).id(2, 7350160970993480536L);
        entityBuilder.property("filePath", 9).id(8, 2014010705918257716L);
        entityBuilder.property("startTime", 6).id(9, 6777355686290817769L);
        entityBuilder.property("date", 9).id(5, 8902963847884780864L);
        entityBuilder.property("type", 5).id(3, 3611311614845140939L);
        entityBuilder.property("duration", 5).id(10, 5844404649601472232L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("SleepNoiseEntity");
        // Here ids 1 to 7 run in declaration order, and lastPropertyId 7 matches duration's id and
        // uid.
        entityBuilder.id(2, 9077555864142171748L).lastPropertyId(7, 2792701184675988994L);
        entityBuilder.property("id", 6).id(1, 5074675921300117212L).flags(PropertyFlags.ID);
        entityBuilder.property("sleepId", 6).id(2, 4278910540826226598L);
        entityBuilder.property("maxDb", 6).id(3, 5026796417995972789L);
        entityBuilder.property("meanDb", 6).id(4, 8334105400047883692L);
        entityBuilder.property("path", 9).id(5, 5990363072485849554L);
        entityBuilder.property("recordTime", 9).id(6, 4927326772297425028L);
        entityBuilder.property("duration", 5).id(7, 2792701184675988994L);
        entityBuilder.entityDone();

        return modelBuilder.build();
    }
}
