/*
 * One class serves three roles chosen by constructor, and the meaning of the shared storage and
 * value fields changes with the role. As a toast style wrapper, storage holds another style and
 * value a layout resource, and each style getter delegates to it. As an object pool, storage is a
 * 256-slot array and value the item count, used through push and pop. As a char buffer, storage is
 * a char array and value the write position, with arrays taken from and returned to a shared
 * static pool capped by a total size.
 */
package camera.core.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solnevik.sleep.R;

import java.util.Arrays;

// kind: 1 = object pool, 2 = toast style wrapper, 3 = pooled char buffer
public final class PooledBuffer implements o8.c_2 {
    /**
     * Only toString reads this, and kind 3 makes it print the buffered chars.
     */
    public int kind;
    /**
     * Each method casts this to its own role's type, so calling a method of another role throws a
     * ClassCastException.
     */
    public Object storage;
    /**
     * Holds the layout resource id for kind 2, the item count for kind 1 and the write position
     * for kind 3.
     */
    public int value;

    public PooledBuffer(o8.c_2 style) {
        this.kind = 2;
        this.value = R.layout.msg_vh_voice;
        this.storage = style;
    }

    public PooledBuffer() {
        // Starts a kind 3 buffer on a pooled array, or on a new 128-char array when the pool is
        // empty.
        this(takeOrAllocate());
    }

    // Reuses a pooled char array when one is available, otherwise allocates a new one.
    private static char[] takeOrAllocate() {
        char[] array;
        // The pool list and its running char total are shared statics, so the removal and the
        // total update happen under one lock.
        synchronized (yg.c_2.a) {
            uf.e_2 pool = yg.c_2.b;
            array = pool.isEmpty() ? null : (char[]) pool.removeLast();
            if (array != null) {
                // Subtracts the taken array's length so that recycle's cap check sees the true
                // pooled total.
                yg.c_2.c -= array.length;
            }
        }
        return array == null ? new char[128] : array;
    }

    @Override // o8.c_2
    public final View a(Context context) {
        // Inflates the stored layout with no parent, so the root view's layout params from XML are
        // not applied.
        return LayoutInflater.from(context).inflate(this.value, null);
    }

    public final void append(String str) {
        int length = str.length();
        // Grows the array first so that getChars cannot write past its end.
        ensureRemaining(length);
        str.getChars(0, str.length(), (char[]) this.storage, this.value);
        this.value += length;
    }

    public final void appendLong(long number) {
        append(String.valueOf(number));
    }

    public final int ensureCapacity(int offset, int count) {
        int required = count + offset;
        char[] buffer = (char[]) this.storage;
        if (buffer.length <= required) {
            // New length is the larger of the required size and twice the offset. For example,
            // offset 120 and count 10 give required 130, and a 128-char array grows to 240. An
            // exact fit also triggers growth because the check uses <=.
            char[] copyOf = Arrays.copyOf(buffer, required < offset * 2 ? offset * 2 : required);
            this.storage = copyOf;
        }
        // Returns the offset unchanged, not the new capacity.
        return offset;
    }

    public final void ensureRemaining(int count) {
        ensureCapacity(this.value, count);
    }

    @Override // o8.c_2
    public final int getGravity() {
        // Each style getter delegates to the wrapped style and, when none is wrapped, falls back
        // to a fixed default: 17 here and zero for margins and offsets.
        return this.storage == null ? 17 : ((o8.c_2) this.storage).getGravity();
    }

    @Override // o8.c_2
    public final float getHorizontalMargin() {
        if (this.storage == null) {
            return 0.0f;
        }
        return ((o8.c_2) this.storage).getHorizontalMargin();
    }

    @Override // o8.c_2
    public final float getVerticalMargin() {
        if (this.storage == null) {
            return 0.0f;
        }
        return ((o8.c_2) this.storage).getVerticalMargin();
    }

    @Override // o8.c_2
    public final int getXOffset() {
        if (this.storage == null) {
            return 0;
        }
        return ((o8.c_2) this.storage).getXOffset();
    }

    @Override // o8.c_2
    public final int getYOffset() {
        if (this.storage == null) {
            return 0;
        }
        return ((o8.c_2) this.storage).getYOffset();
    }

    public final Object pop() {
        int size = this.value;
        // An empty pool returns null instead of throwing.
        if (size <= 0) {
            return null;
        }
        int index = size - 1;
        Object[] items = (Object[]) this.storage;
        Object obj = items[index];
        // Clears the slot so the pool keeps no reference to the object it hands out.
        items[index] = null;
        this.value = size - 1;
        return obj;
    }

    public final boolean push(Object obj) {
        int size = this.value;
        Object[] items = (Object[]) this.storage;
        // A full pool rejects the object and returns false. With 256 slots, the 257th push without
        // a pop fails.
        if (size >= items.length) {
            return false;
        }
        items[size] = obj;
        this.value = size + 1;
        return true;
    }

    public final void recycle() {
        yg.c_2 pool = yg.c_2.a;
        char[] buffer = (char[]) this.storage;
        synchronized (pool) {
            int total = yg.c_2.c;
            // The array is pooled only if the new total stays below the cap d. Otherwise it is
            // left for garbage collection.
            if (buffer.length + total < yg.c_2.d) {
                yg.c_2.c = total + buffer.length;
                yg.c_2.b.addLast(buffer);
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 3:
                // Only the first value chars are content, and the rest of the array is spare
                // capacity.
                return new String((char[]) this.storage, 0, this.value);
            default:
                return super.toString();
        }
    }

    /**
     * The argument is ignored, and the pool starts empty with a count of zero.
     */
    public PooledBuffer(int ignored) {
        this.kind = 1;
        this.storage = new Object[256];
    }

    public PooledBuffer(char[] buffer) {
        this.kind = 3;
        this.storage = buffer;
    }
}
