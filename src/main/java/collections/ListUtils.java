package collections;

import java.util.Arrays;
import java.util.List;

/** Lists made from their elements. */
public class ListUtils {
    /**
     * The list is fixed-size and backed by the array, so set writes through.
     */
    public static List listOf(String[] items) {
        return Arrays.asList(items);
    }
}
