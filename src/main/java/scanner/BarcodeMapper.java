/*
 * Turns a barcode into an insertion-ordered map, format first and then rawValue, which is the
 * shape sent back to the app.
 */
package scanner;

import com.google.mlkit.vision.barcode.common.Barcode;
import java.util.LinkedHashMap;
import java.util.Map;

/** A scanned barcode as a map for the app. */
public final class BarcodeMapper {
    public static Map toMap(Barcode barcode) {
        Map map = new LinkedHashMap();
        map.put("format", barcode.getFormat());
        map.put("rawValue", barcode.getRawValue());
        return map;
    }
}
