package lifecycle;

/** Something a ReleaseTask lets go of. */
public interface ReleaseTarget {
    void release();
}
