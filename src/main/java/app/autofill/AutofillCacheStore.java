/*
 * Loads and saves the autofill cache as one UTF-8 JSON file in the app's files folder. load turns
 * the stored records into AutofillRecord objects and wraps them with the enabled flag in an
 * AutofillCache. save writes whatever maps it is given as JSON objects and replaces the whole
 * file. The two methods share only the file name, so the keys save writes must match the ones load
 * looks up.
 */
package app.autofill;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.autofill2.AutofillCache;
import app.autofill2.AutofillRecord;

/** The autofill cache: one JSON file in the app's files folder, {"enabled", "records": [...]}. */
public class AutofillCacheStore {
    public static final String FILE_NAME = "autofill_cache.json";

    public static AutofillCache load(Context context) throws IOException, JSONException {
        File file = new File(context.getFilesDir(), FILE_NAME);
        ArrayList<AutofillRecord> records = new ArrayList<>();
        // With no file yet, autofill is on with no records, so the first saved login fills later.
        if (!file.exists()) {
            return new AutofillCache(true, records);
        }
        // The whole file is read at once; a malformed file, or one missing "records" or "enabled",
        // throws JSONException instead of falling back to defaults.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONArray array = json.getJSONArray("records");
        for (int i = 0; i < array.length(); i++) {
            JSONObject r = array.getJSONObject(i);
            // Missing keys become empty strings, so a record lacking e.g. "host" still loads, with
            // host "".
            records.add(new AutofillRecord(r.optString("id", ""), r.optString("title", ""), r.optString("username", ""), r.optString("secret", ""),
                    r.optString("website", ""), r.optString("host", ""), r.optString("packageName", ""), r.optString("kind", "")));
        }
        return new AutofillCache(json.getBoolean("enabled"), records);
    }

    public static void save(Context context, boolean enabled, List<Map> records) throws IOException, JSONException {
        JSONArray array = new JSONArray();
        for (Map record : records) {
            // Each map becomes an object with its own keys as given; keys other than the eight
            // that load reads are kept in the file but ignored when loading.
            array.put(new JSONObject(record));
        }
        JSONObject json = new JSONObject().put("enabled", enabled).put("records", array);
        // Files.write creates or truncates the file, so each save replaces the previous cache
        // entirely.
        Files.write(new File(context.getFilesDir(), FILE_NAME).toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
