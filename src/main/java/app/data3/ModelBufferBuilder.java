/*
 * Collects tables of named entries through calls on one shared pf.a_2 builder. A caller opens a
 * TableBuilder, adds entries with startEntry and then calls finish; an entry reaches the builder
 * only when the next one starts or the table finishes, and the int builder.i() returns for it is
 * kept in vectorOffsets. finish packs those ints through createIntVector, passes the table's own
 * fields and adds its int to tableOffsets.
 */
package app.data3;

import java.util.ArrayList;
import java.util.List;

public final class ModelBufferBuilder {
    public Long primaryTimestamp;
    public Integer primaryVersion;
    public Long secondaryTimestamp;
    public Integer secondaryVersion;
    public Long tertiaryTimestamp;
    public Integer tertiaryVersion;
    public final pf.a_2 builder = new pf.a_2();
    public final ArrayList tableOffsets = new ArrayList();

    public final class TableBuilder {
        public Integer firstInt;
        public Long firstLong;
        public final String identifier;
        public boolean isFinished;
        /**
         * Holds at most one entry not yet passed to the builder; startEntry and finish flush it
         * first.
         */
        public FieldSlot pendingEntry;
        public Integer secondInt;
        public Long secondLong;
        public final ArrayList vectorOffsets = new ArrayList();
        public final ArrayList secondaryVectorOffsets = new ArrayList();

        public TableBuilder(String identifier) {
            this.identifier = identifier;
        }

        /**
         * Does nothing when no entry is pending, so a second call in a row passes nothing to the
         * builder.
         */
        public final void flushPending() {
            FieldSlot fieldSlot = this.pendingEntry;
            if (fieldSlot != null) {
                ArrayList arrayList = this.vectorOffsets;
                fieldSlot.ensureNotFinished();
                // Marking the slot finished first makes any later addLongField call on it throw
                // IllegalStateException.
                fieldSlot.finished = true;
                ModelBufferBuilder.this.builder.q(9);
                ModelBufferBuilder.this.builder.e(1, fieldSlot.nameOffset);
                int reserved = fieldSlot.reserved;
                // Zero counts as unset for reserved, flags, longFieldId and slot, so those are
                // skipped; an entry that never got addLongField has longFieldId 0 and passes no
                // long field.
                if (reserved != 0) {
                    ModelBufferBuilder.this.builder.e(5, reserved);
                }
                int flags = fieldSlot.flags;
                if (flags != 0) {
                    ModelBufferBuilder.this.builder.e(6, flags);
                }
                int longFieldId = fieldSlot.longFieldId;
                if (longFieldId != 0) {
                    ModelBufferBuilder.this.builder.g(0, n.b_2.P0(ModelBufferBuilder.this.builder, longFieldId, fieldSlot.longFieldValue));
                }
                pf.a_2 bufferBuilder = ModelBufferBuilder.this.builder;
                // The cast keeps only the low 16 bits of type, so 65537 becomes 1; when builder.l
                // is true the type is passed even if it is 0.
                short s = (short) fieldSlot.type;
                if (bufferBuilder.l || s != 0) {
                    bufferBuilder.f(s);
                    bufferBuilder.p(2);
                }
                int slot = fieldSlot.slot;
                if (slot != 0) {
                    ModelBufferBuilder.this.builder.b(3, slot);
                }
                arrayList.add(Integer.valueOf(ModelBufferBuilder.this.builder.i()));
                this.pendingEntry = null;
            }
        }

        public final void ensureNotFinished() {
            if (this.isFinished) {
                throw new IllegalStateException("Already finished");
            }
        }

        public final ModelBufferBuilder finish() {
            int secondaryVector;
            // A second finish call throws here; flushing before marking finished puts the last
            // started entry into vectorOffsets.
            ensureNotFinished();
            flushPending();
            this.isFinished = true;
            int identifierOffset = ModelBufferBuilder.this.builder.h(this.identifier);
            int createIntVector = ModelBufferBuilder.this.createIntVector(this.vectorOffsets);
            // An empty secondary list yields 0, which the check below uses to leave that field
            // out.
            if (this.secondaryVectorOffsets.isEmpty()) {
                secondaryVector = 0;
            } else {
                secondaryVector = ModelBufferBuilder.this.createIntVector(this.secondaryVectorOffsets);
            }
            ModelBufferBuilder.this.builder.q(7);
            ModelBufferBuilder.this.builder.e(1, identifierOffset);
            ModelBufferBuilder.this.builder.e(2, createIntVector);
            if (secondaryVector != 0) {
                ModelBufferBuilder.this.builder.e(4, secondaryVector);
            }
            Integer firstInt = this.firstInt;
            // firstInt is passed only together with a non-null firstLong, whereas secondInt is
            // passed with secondLong even when that is null.
            if (firstInt != null) {
                Long firstLong = this.firstLong;
                if (firstLong != null) {
                    ModelBufferBuilder.this.builder.g(0, n.b_2.P0(ModelBufferBuilder.this.builder, firstInt.intValue(), firstLong));
                }
            }
            Integer secondInt = this.secondInt;
            if (secondInt != null) {
                ModelBufferBuilder.this.builder.g(3, n.b_2.P0(ModelBufferBuilder.this.builder, secondInt.intValue(), this.secondLong));
            }
            ModelBufferBuilder.this.tableOffsets.add(Integer.valueOf(ModelBufferBuilder.this.builder.i()));
            return ModelBufferBuilder.this;
        }

        /**
         * Starting an entry flushes the previous one, so entries reach vectorOffsets in the order
         * they were started.
         */
        public final FieldSlot startEntry(String name, int type) {
            ensureNotFinished();
            flushPending();
            FieldSlot fieldSlot = new FieldSlot(name, type);
            this.pendingEntry = fieldSlot;
            return fieldSlot;
        }
    }

    /**
     * Copies the boxed list into an int array, then hands the elements to builder.d from the last
     * index to the first: for [7, 9], d gets 9 and then 7. An empty list hands over no elements.
     */
    public final int createIntVector(List<Integer> values) {
        int size = values.size();
        int[] array = new int[size];
        int size2 = values.size();
        for (int i = 0; i < size2; i++) {
            array[i] = ((Number) values.get(i)).intValue();
        }
        pf.a_2 bufferBuilder = this.builder;
        bufferBuilder.k();
        bufferBuilder.k();
        bufferBuilder.k = size;
        bufferBuilder.m(4, size * 4);
        bufferBuilder.m(4, size * 4);
        bufferBuilder.f = true;
        for (int i2 = size - 1; i2 >= 0; i2--) {
            bufferBuilder.d(array[i2]);
        }
        return bufferBuilder.j();
    }

    public final class FieldSlot {
        public boolean finished;
        public int longFieldId;
        public final int type;
        public long longFieldValue;
        public final int flags;
        public final int nameOffset;
        public final int reserved;
        public int slot;

        public FieldSlot(String name, int type) {
            this.type = type;
            // builder.h(name) is called when the slot is created, not when it is flushed.
            this.nameOffset = ModelBufferBuilder.this.builder.h(name);
            this.reserved = 0;
            this.flags = 0;
        }

        public final void ensureNotFinished() {
            if (this.finished) {
                throw new IllegalStateException("Already finished");
            }
        }

        /**
         * Only one long field is kept: a later call replaces both id and value, and an id of 0
         * keeps it out of the flushed entry.
         */
        public final FieldSlot addLongField(int fieldId, long value) {
            ensureNotFinished();
            this.longFieldId = fieldId;
            this.longFieldValue = value;
            return this;
        }
    }
}
