/*
 * Holds the enabled flag and the records as AutofillCacheStore.load produced them; the list is
 * stored as passed, not copied.
 */
package app.autofill2;

import java.util.List;

/** The autofill cache as loaded: whether autofill is on, and the stored records. */
public class AutofillCache {
    public final boolean enabled;
    public final List<AutofillRecord> records;

    public AutofillCache(boolean enabled, List<AutofillRecord> records) {
        this.enabled = enabled;
        this.records = records;
    }
}
