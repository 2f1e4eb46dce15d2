/*
 * A value type for a camera id string: two ids are equal when their strings are, and toString
 * gives the bare string.
 */
package pipe;

/** A camera's id, equal by value. */
public final class CameraId {
    public final String value;

    public CameraId(String value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        return obj instanceof CameraId && value.equals(((CameraId) obj).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value;
    }
}
