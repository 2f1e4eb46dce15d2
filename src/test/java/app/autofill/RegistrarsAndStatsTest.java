/*
 * Checks that each of eight FallbackRegistrar classes, on first load, appends a fixed number of
 * Descriptor registrations to Registries.ENTRIES and exposes an INSTANCE handler that rejects
 * every value. Also checks that ItemStatsCalculator counts the active items at one single instant.
 */
package app.autofill;

import static org.junit.Assert.*;

import android.os.SystemClock;
import app.camera.Registries;
import handlers.FaultHandler;
import items.ItemList;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stats.Stats;

@RunWith(RobolectricTestRunner.class)
public class RegistrarsAndStatsTest {
    @Test
    public void registrarsRegisterIdsOnLoadAndRefuseValues() throws Exception {
        // The expected number of registrations for each registrar, indexed by its numeric suffix.
        int[] n = {4, 3, 3, 7, 3, 6, 4, 12};
        for (int i = 0; i < 8; i++) {
            int before = Registries.ENTRIES.size();
            // forName runs the static initializer only on first load, and that is what appends the
            // entries; if a registrar was already loaded in this JVM, nothing new appears and the
            // count fails.
            Class<?> rc = Class.forName("app.autofill.FallbackRegistrar" + i);
            List<Map.Entry<Class, Registration>> got = Registries.ENTRIES.subList(before, Registries.ENTRIES.size());
            assertEquals(n[i], got.size());
            for (int id = 1; id <= n[i]; id++) {
                Map.Entry<Class, Registration> en = got.get(id - 1);
                // Entries are keyed by Descriptor.class, with ids counting up from 1 in order
                // under the default policy; for registrar 3 that is ids 1 to 7.
                assertEquals(List.of(Descriptor.class, id, Policy.DEFAULT), List.of(en.getKey(), en.getValue().id, en.getValue().policy));
            }
            FaultHandler fh = (FaultHandler) rc.getField("INSTANCE").get(null);
            String value = "v" + i;
            // The exception message must include the rejected value, v0 to v7.
            assertTrue(assertThrows(UnsupportedOperationException.class, () -> fh.handle(value, null)).getMessage().contains(value));
        }
    }

    @Test
    public void statsCountActiveItemsAtOneInstant() {
        Set<Long> at = new HashSet<>();
        // With deadlines MAX, 0 and MAX, the middle item is inactive at any non-negative time, so
        // two of the three are active.
        Stats st = ItemStatsCalculator.computeStats(new ItemList(Long.MAX_VALUE, 0, Long.MAX_VALUE) {
            public boolean isActive(long elapsedRealtime, int index) {
                at.add(elapsedRealtime);
                // Sleeping between checks moves time on, so a calculator that read the clock once
                // per item would record several values.
                SystemClock.sleep(5);
                return super.isActive(elapsedRealtime, index);
            }
        });
        assertEquals(List.of(1, 0, 3, 2), List.of(st.version, st.failed, st.total, st.active));
        // A single distinct timestamp shows that every item was judged at the same instant.
        assertEquals(1, at.size());
    }
}
