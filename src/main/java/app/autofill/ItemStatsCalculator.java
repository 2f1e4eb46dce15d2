/*
 * Counts the items of an ItemList that are active at one elapsedRealtime reading, taken once so
 * all items see the same time, and returns the length and that count in a Stats.
 */
package app.autofill;

import android.os.SystemClock;
import items.ItemList;
import stats.Stats;

public abstract class ItemStatsCalculator {
    public static Stats computeStats(ItemList itemList) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = itemList.length();
        int activeCount = 0;
        for (int i = 0; i < length; i++) {
            if (itemList.isActive(elapsedRealtime, i)) {
                activeCount++;
            }
        }
        return new Stats(1, 0, length, activeCount);
    }
}
