/*
 * Shows a searchable list of stored autofill records. onCreate reads the field ids and the target
 * host and package from the starting intent, ranks a copy of the cached records, and builds a
 * search box above a scrolling column. It then renders the rows once. Each edit of the search box
 * rebuilds the column through showRows, which filters the ranked list and binds each row's tap to
 * the fill step for that record.
 */
package com.talderia.app.autofill;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talderia.app.R;

import java.util.ArrayList;

import app.autofill.AutofillCacheStore;
import app.autofill.AutofillHelper;
import app.autofill2.AutofillRecord;
import app.camera.ContinuationHandler;
import collections.ArrayUtils;
import collections.CollectionUtils;
import text.StringUtils;

/** Lists the stored records, best matches for the target site or app first, with a search field; a tap fills with that record. */
public class AutofillPickerActivity extends Activity {
    /**
     * Read from the starting intent; null when the extra is absent.
     */
    public ArrayList usernameIds;
    public ArrayList passwordIds;
    /**
     * Ranked once in onCreate and only filtered afterwards, so the ranking holds across searches.
     */
    public ArrayList<AutofillRecord> records;
    public EditText search;
    public LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usernameIds = getIntent().getParcelableArrayListExtra("username_ids");
        passwordIds = getIntent().getParcelableArrayListExtra("password_ids");
        // If loading or ranking fails, the activity ends before any view is built. The return
        // stops showRows from running with records unset.
        try {
            // A new ArrayList of the cached records is what gets ranked, not the cache's own list.
            records = AutofillHelper.rankRecords(new ArrayList(AutofillCacheStore.load(this).records),
                    getIntent().getStringExtra("target_host"), getIntent().getStringExtra("target_package"));
        } catch (Exception e) {
            Log.e("TalderiaAutofill", "picker failed to load records", e);
            finish();
            return;
        }
        search = new EditText(this);
        search.setHint("جستجو");
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filters again after every edit, always starting from the full ranked list.
            public void afterTextChanged(Editable s) {
                showRows(s.toString());
            }
        });
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search);
        root.addView(scroll);
        setContentView(root);
        // Fills the column once, with an empty query, before any typing.
        showRows("");
    }

    /** Shows the records whose title, username or host contains the query, ignoring case. */
    void showRows(String query) {
        // Rows are rebuilt from scratch for each query rather than updated in place.
        rows.removeAllViews();
        for (AutofillRecord record : records) {
            if (!StringUtils.contains(record.title, query, true) && !StringUtils.contains(record.username, query, true)
                    && !StringUtils.contains(record.host, query, true)) {
                continue;
            }
            // Each row is inflated against rows for its layout params but not attached, then added
            // below. The subtitle joins username and host with " • ", turning a blank one into
            // null so it is dropped: "user1" and "example.com" give "user1 • example.com", and a
            // blank username gives just "example.com".
            View row = getLayoutInflater().inflate(R.layout.qu_autofill_dataset, rows, false);
            ((TextView) row.findViewById(R.id.qu_autofill_dataset_title)).setText(record.title);
            ((TextView) row.findViewById(R.id.qu_autofill_dataset_subtitle)).setText(CollectionUtils.joinToString(ArrayUtils.asList(new String[]{
                    StringUtils.isBlank(record.username) ? null : record.username, StringUtils.isBlank(record.host) ? null : record.host}), " • ", null, null, null, 62));
            // The tap passes this row's record to ContinuationHandler case 12.
            row.setOnClickListener(v -> new ContinuationHandler(12, this).invoke(record));
            rows.addView(row);
        }
    }
}
