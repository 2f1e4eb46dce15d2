/*
 * Pairs a view node from an assist structure with its autofill id, so a field found in the
 * structure can later be filled through that id.
 */
package field;

import android.app.assist.AssistStructure;
import android.view.autofill.AutofillId;

/** A view of the form that may take a username or password, with its autofill id. */
public class FieldCandidate {
    public final AutofillId autofillId;
    public final AssistStructure.ViewNode node;

    public FieldCandidate(AutofillId autofillId, AssistStructure.ViewNode node) {
        this.autofillId = autofillId;
        this.node = node;
    }
}
