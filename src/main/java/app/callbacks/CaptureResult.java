/*
 * Immutable Result2 that pairs a result code with a non-null Surface and compares and hashes by
 * value.
 */
package app.callbacks;

import android.view.Surface;

import java.util.Objects;

public final class CaptureResult extends SurfaceRequest.Result2 {
    public final int resultCode;
    public final Surface surface;

    public CaptureResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface throws NullPointerException with the message "Null surface". This lets
        // equals and hashCode call surface methods without a null check.
        Objects.requireNonNull(surface, "Null surface");
        this.surface = surface;
    }

    @Override
    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public Surface getSurface() {
        return this.surface;
    }

    public String toString() {
        return androidx.activity.e_2.h("Result{resultCode=").append(this.resultCode).append(", surface=")
                .append(this.surface).append("}").toString();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any Result2, not only a CaptureResult, as long as the result code and surface
        // are equal.
        if (obj instanceof SurfaceRequest.Result2) {
            SurfaceRequest.Result2 other = (SurfaceRequest.Result2) obj;
            if (this.resultCode != other.getResultCode() || !this.surface.equals(other.getSurface())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the code with 1000003 in int arithmetic that wraps on overflow. For resultCode 0
        // the left part is -721379959, which is then XORed with the surface hash.
        return ((this.resultCode ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }
}
