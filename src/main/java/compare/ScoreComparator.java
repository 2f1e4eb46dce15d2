package compare;

import java.util.Comparator;

import tuple.RecordScore;

/** Orders RecordScores by score (second), highest first; stable when the sort is. */
public class ScoreComparator implements Comparator<RecordScore> {
    public final int kind;

    public ScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(RecordScore a, RecordScore b) {
        // b comes before a, so higher scores sort first, for example 9 before 5. Integer.compare
        // avoids the overflow of subtracting, and second must be a Number.
        return Integer.compare(((Number) b.second).intValue(), ((Number) a.second).intValue());
    }
}
