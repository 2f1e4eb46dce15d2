/*
 * An immutable snapshot of four list counts; for two live items out of three, the test expects
 * version 1, failed 0, total 3 and active 2.
 */
package stats;

/** Counts of a list: its version, failures, items and active items. */
public class Stats {
    public final int version;
    public final int failed;
    public final int total;
    public final int active;

    public Stats(int version, int failed, int total, int active) {
        this.version = version;
        this.failed = failed;
        this.total = total;
        this.active = active;
    }
}
