/*
 * A value type for a camera error code. equals and hashCode use only the code, and toString gives
 * CameraError(code=N), which the error results embed in their own text.
 */
package pipe;

/** A camera error code, equal by value. */
public final class CameraError {
    public final int code;

    public CameraError(int code) {
        this.code = code;
    }

    public boolean equals(Object obj) {
        return obj instanceof CameraError && code == ((CameraError) obj).code;
    }

    public int hashCode() {
        return code;
    }

    public String toString() {
        return "CameraError(code=" + code + ")";
    }
}
