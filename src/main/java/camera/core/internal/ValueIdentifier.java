/*
 * Identifier whose equality and hash come from the wrapped value. It equals any Identifier whose
 * getValue equals that value, not just other ValueIdentifiers.
 */
package camera.core.internal;

public final class ValueIdentifier extends Identifier {
    public final Object value;

    public ValueIdentifier(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Identifier) {
            // The value must be non-null, since equals and hashCode call it directly.
            return this.value.equals(((Identifier) obj).getValue());
        }
        return false;
    }

    public final String toString() {
        StringBuilder builder = androidx.activity.e_2.h("Identifier{value=");
        builder.append(this.value);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Equal values still give equal hashes after the XOR. For example, a value hash of 0 gives
        // 1000003.
        return this.value.hashCode() ^ 1000003;
    }
}
