/*
 * Holds a private copy of model bytes beside mutable file, name, entries and extra fields, and
 * builds a small serialized buffer from a given name.
 */
package app.data3;

import java.io.File;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class ModelContainer {
    public final byte[] model;
    public File file;
    public String name;
    public final ArrayList entries = new ArrayList<>();
    public Object extra;

    public ModelContainer(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        // Copying means later writes to the caller's array do not change model.
        this.model = Arrays.copyOf(model, model.length);
    }

    public final byte[] serialize(String name) {
        pf.a_2 bufferBuilder = new pf.a_2();
        // Each call uses a fresh builder, with l set before any field is passed.
        bufferBuilder.l = true;
        int nameOffset = bufferBuilder.h(name);
        bufferBuilder.q(15);
        bufferBuilder.e(0, nameOffset);
        bufferBuilder.c(2, 1048576L);
        bufferBuilder.b(3, 0);
        bufferBuilder.b(4, 0);
        int tableOffset = bufferBuilder.i();
        bufferBuilder.m(bufferBuilder.c, 4);
        bufferBuilder.d(tableOffset);
        ((Buffer) bufferBuilder.a).position(bufferBuilder.b);
        bufferBuilder.g = true;
        return bufferBuilder.o();
    }
}
