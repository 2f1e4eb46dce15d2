// Stands in for io.flutter.plugin.editing.j_2, Flutter's helpers around autofill builders.
package io.flutter.plugin.editing;

import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

public class j_2 {
    public static FillResponse.Builder b() {
        return new FillResponse.Builder();
    }

    public static void s(Dataset.Builder builder, AutofillId id, AutofillValue value) {
        builder.setValue(id, value);
    }
}
