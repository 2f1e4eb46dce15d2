/*
 * Drives the autofill flow end to end under Robolectric and prints each answer instead of
 * asserting. Two logins are seeded, then a fill request for a login page gives a response whose
 * authentication intent opens the picker, and a save request adds another login. That intent then
 * starts the picker, whose first row is clicked, and the FillResponse it returns is printed field
 * by field. Each step uses what the one before returned, so the calls must stay in this order.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.widget.EditText;
import android.widget.TextView;
import app.autofill2.AutofillRecord;
import com.talderia.app.autofill.AutofillPickerActivity;
import com.talderia.app.autofill.AutofillTest;
import com.talderia.app.autofill.AutofillTest.Web;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Does Android's part around the autofill service and the picker, printing what comes back. */
@RunWith(RobolectricTestRunner.class)
public class AutofillExample {
    @Test
    public void run() throws Exception {
        new AutofillTest().start();
        // The app stores two logins for example.com.
        AutofillTest.seed(true, new String[]{"1", "Example", "ali@example.com", "secret-1", "example.com", "example.com", "", "password"},
                new String[]{"2", "Example (work)", "ali@work.com", "secret-2", "example.com", "example.com", "", "password"});

        // Android asks to fill a login form of login.example.com: two logins match, so the answer opens the picker.
        EditText user = AutofillTest.edit("username", 1, ""), pass = AutofillTest.edit(null, 129, "");
        FillResponse fill = (FillResponse) AutofillTest.fill(new Web("https://login.example.com"), user, pass);
        // This same Intent later starts the picker activity, so its extras are what the picker
        // reads.
        Intent picker = AutofillTest.pickerIntent(fill);
        System.out.println("fill: authentication for fields " + Arrays.toString(fill.getAuthenticationIds()) + " opens "
                + picker.getComponent().getShortClassName() + " for " + picker.getStringExtra("target_host"));

        // The user submits another login on that site: Android asks to save it.
        AutofillTest.save(new Web("https://login.example.com"), AutofillTest.edit("username", 1, "sara@example.com"), AutofillTest.edit(null, 129, "secret-3"));
        for (AutofillRecord r : AutofillTest.cache()) {
            System.out.println("stored: " + r.title + " | " + r.username + " | " + r.host);
        }

        // Android opens the picker; the user picks the first row.
        AutofillPickerActivity activity = Robolectric.buildActivity(AutofillPickerActivity.class, picker).setup().get();
        // setup() has already run create, start and resume, so rows holds whatever those steps
        // added before the loop reads it.
        for (int i = 0; i < activity.rows.getChildCount(); i++) {
            System.out.println("picker row " + i + ": " + ((TextView) activity.rows.getChildAt(i).findViewById(com.talderia.app.R.id.qu_autofill_dataset_title)).getText());
        }
        activity.rows.getChildAt(0).performClick();
        // ShadowActivity keeps the intent and code passed to setResult. The key is
        // AutofillManager's EXTRA_AUTHENTICATION_RESULT, and an absent extra gives null, which
        // fails on the next line.
        FillResponse result = shadowOf(activity).getResultIntent().getParcelableExtra("android.view.autofill.extra.AUTHENTICATION_RESULT");
        Dataset dataset = result.getDatasets().get(0);
        System.out.println("picked (result " + shadowOf(activity).getResultCode() + "): username field " + user.getAutofillId() + ", password field " + pass.getAutofillId());
        // Field ids and values are parallel lists read at the same index. getTextValue throws
        // IllegalStateException if a value is not text.
        for (int i = 0; i < dataset.getFieldIds().size(); i++) {
            System.out.println("  fills " + dataset.getFieldIds().get(i) + " with " + dataset.getFieldValues().get(i).getTextValue());
        }
    }
}
