/*
 * Exercises the autofill service end to end under Robolectric: views are placed in a real
 * activity, captured as an AssistStructure and passed to the service's fill and save handlers,
 * while cached records are written and read through AutofillCacheStore. A fill returns datasets
 * directly, returns an authentication response that launches AutofillPickerActivity, or answers
 * null; the picker tests start that activity with the launch intent the response carries. The
 * static helpers for field detection, site domains, host matching, scoring, ranking and dataset
 * building are also called on their own. start gives each test a fresh service and activity, and
 * the helpers use that activity as their context.
 */
package com.talderia.app.autofill;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.assist.AssistStructure;
import android.app.assist.AssistStructure.ViewNode;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.service.autofill.*;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talderia.app.R;
import app.autofill.AutofillCacheStore;
import app.autofill.AutofillHelper;
import app.autofill2.AutofillRecord;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;

@RunWith(RobolectricTestRunner.class)
public class AutofillTest {
    /**
     * Static so the nested view class and the static helpers can reach them; start reassigns both
     * before every test.
     */
    public static TalderiaAutofillService service;
    public static Activity a;
    /**
     * Position order of the values seed takes for each record.
     */
    static final String[] KEYS = {"id", "title", "username", "secret", "website", "host", "packageName", "kind"};
    /**
     * The package the test activity reports, as the picker's target_package shows, so records
     * using it match the requesting app.
     */
    static final String PKG = "com.talderia.app";

    @Before
    public void start() {
        service = Robolectric.setupService(TalderiaAutofillService.class);
        a = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A web view: a web domain and HTML attributes (name, value, ...). */
    public static class Web extends View {
        final String domain;
        final String[] attrs;

        /**
         * attrs are name, value pairs, so their count must be even or the builder loop reads past
         * the end.
         */
        public Web(String domain, String... attrs) {
            super(a);
            this.domain = domain;
            this.attrs = attrs;
            // Keeps the view in the structure the service receives.
            setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_YES);
        }

        @Override
        public void onProvideAutofillStructure(ViewStructure s, int flags) {
            // The base call sets the autofill id, which node() later matches on.
            super.onProvideAutofillStructure(s, flags);
            s.setWebDomain(domain);
            ViewStructure.HtmlInfo.Builder b = s.newHtmlInfoBuilder("input");
            for (int i = 0; i < attrs.length; i += 2) b.addAttribute(attrs[i], attrs[i + 1]);
            // HTML info is attached only when there are attributes, so Web(domain) alone carries
            // just a web domain.
            if (attrs.length > 0) s.setHtmlInfo(b.build());
        }
    }

    /**
     * hint may be null when a field is to be detected from its input type or text alone; the text
     * is what a save stores.
     */
    public static EditText edit(String hint, int type, String text) {
        EditText e = new EditText(a);
        e.setInputType(type);
        if (hint != null) e.setAutofillHints(hint);
        e.setText(text);
        return e;
    }

    public static AssistStructure form(View... views) {
        LinearLayout l = new LinearLayout(a);
        for (View v : views) l.addView(v);
        // Setting the content view places the views in the activity so the snapshot below captures
        // them; every call replaces the views of any earlier form.
        a.setContentView(l);
        AssistStructure s = new AssistStructure(a, true, 0);
        s.setActivityComponent(a.getComponentName()); // as ActivityThread does
        return s;
    }

    public static List<FillContext> contexts(View... views) {
        // One context with request id 1, in a mutable list.
        return new ArrayList<>(List.of(new FillContext(1, form(views), new AutofillId(1))));
    }

    public static Object fill(View... views) {
        // Stays this string if the service never calls back, so a test can tell a null answer from
        // no answer.
        Object[] out = {"not called"};
        service.onFillRequest(new FillRequest(1, contexts(views), new ArrayList<>(), null, 0, null, null), new CancellationSignal(),
                new FillCallback(new IFillCallback.Default() {
                    // Only success is overridden; the response, null included, is stored for the
                    // caller, and the service answers within onFillRequest, so it is set before
                    // fill returns.
                    public void onSuccess(FillResponse r) { out[0] = r; }
                }, 1));
        return out[0];
    }

    public static void save(View... views) throws Exception {
        // SaveCallback has no public constructor, so it is built by reflection around a no-op
        // ISaveCallback.
        var c = SaveCallback.class.getDeclaredConstructor(ISaveCallback.class);
        c.setAccessible(true);
        service.onSaveRequest(new SaveRequest((ArrayList) contexts(views), null, new ArrayList<>()), c.newInstance(new ISaveCallback.Default()));
    }

    /** Writes the cache: each record is its 8 values in KEYS order. */
    public static void seed(boolean enabled, String[]... records) throws Exception {
        // Raw maps keep insertion order, the form AutofillCacheStore.save takes; each record must
        // supply at least eight values.
        List<Map> maps = new ArrayList<>();
        for (String[] r : records) {
            Map m = new LinkedHashMap();
            for (int i = 0; i < 8; i++) m.put(KEYS[i], r[i]);
            maps.add(m);
        }
        // The enabled flag is stored with the records; fill answers null while it is false.
        AutofillCacheStore.save(a, enabled, maps);
    }

    public static List<AutofillRecord> cache() throws Exception {
        return AutofillCacheStore.load(a).records;
    }

    /**
     * A field of input type 1 with the username hint and text ali.
     */
    static EditText user() { return edit("username", 1, "ali"); }

    /**
     * No hint: the service detects this as a password field from input type 129 alone, as
     * fieldDetectionAndSiteDomain checks.
     */
    static EditText pass() { return edit(null, 129, "s3cret"); }

    /**
     * Takes alternating id and expected text; each id is looked up by position in the dataset's
     * field list, and the final size check rejects extra fields.
     */
    static void assertFills(Dataset d, Object... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int k = d.getFieldIds().indexOf(idsAndValues[i]);
            assertEquals(idsAndValues[i + 1], d.getFieldValues().get(k).getTextValue().toString());
        }
        assertEquals(idsAndValues.length / 2, d.getFieldIds().size());
    }

    static String[] texts(android.widget.RemoteViews rv) {
        // Inflates the presentation in the test activity so its two TextViews can be read.
        return texts(rv.apply(a, null));
    }

    static String[] texts(View v) {
        return new String[]{((TextView) v.findViewById(R.id.qu_autofill_dataset_title)).getText().toString(),
                ((TextView) v.findViewById(R.id.qu_autofill_dataset_subtitle)).getText().toString()};
    }

    @Test
    public void fillWithOneRecord() throws Exception {
        seed(true, new String[]{"1", "Talderia", "ali", "pw", PKG, "", PKG, "password"});
        EditText u = user(), p = pass();
        // With one matching record the response holds the dataset directly, with no picker.
        FillResponse r = (FillResponse) fill(u, p);
        assertEquals(1, r.getDatasets().size());
        assertFills(r.getDatasets().get(0), u.getAutofillId(), "ali", p.getAutofillId(), "pw");
        // SaveInfo requires both detected fields and is typed as password data.
        assertArrayEquals(new AutofillId[]{u.getAutofillId(), p.getAutofillId()}, r.getSaveInfo().getRequiredIds());
        assertEquals(SaveInfo.SAVE_DATA_TYPE_PASSWORD, r.getSaveInfo().getType());
    }

    public static Intent pickerIntent(FillResponse r) {
        // Under Robolectric the authentication IntentSender is a RoboIntentSender; its
        // PendingIntent's saved intent is the one that would start the picker.
        return shadowOf(((RoboIntentSender) r.getAuthentication()).getPendingIntent()).getSavedIntent();
    }

    @Test
    public void severalRecordsOpenThePickerAndAPickFills() throws Exception {
        // Three records: an unrelated site, one whose host covers login.example.com, and one whose
        // values are all blank.
        seed(true, new String[]{"1", "Other", "bob", "pw1", "other.org", "other.org", "", "password"},
                new String[]{"2", "Example", "ali", "pw2", "example.com", "example.com", "", "password"},
                new String[]{"3", "Blank", "", "", "", "", "", "password"});
        EditText u = user(), p = pass();
        // The Web view supplies the page domain, which becomes target_host in the picker intent.
        FillResponse r = (FillResponse) fill(new Web("https://login.example.com"), u, p);
        // Several records switch the response to authentication: no datasets, and the username and
        // password ids become the authentication ids.
        assertNull(r.getDatasets());
        assertArrayEquals(new AutofillId[]{u.getAutofillId(), p.getAutofillId()}, r.getAuthenticationIds());
        // The presentation must use this layout and show exactly these two strings.
        assertEquals(0x7f0c001d, r.getPresentation().getLayoutId());
        assertArrayEquals(new String[]{"قفلک — جستجو و انتخاب", "2 رمز — جستجو کن"}, texts(r.getPresentation()));
        Intent in = pickerIntent(r);
        assertEquals(AutofillPickerActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("login.example.com", in.getStringExtra("target_host"));
        assertEquals(PKG, in.getStringExtra("target_package"));
        // Ids are split by role so the picker can build a dataset that puts each value into the
        // right field.
        assertEquals(List.of(u.getAutofillId()), in.getParcelableArrayListExtra("username_ids"));
        assertEquals(List.of(p.getAutofillId()), in.getParcelableArrayListExtra("password_ids"));

        // Rows in rankRecords order; a tap answers with that record's dataset.
        AutofillPickerActivity picker = Robolectric.buildActivity(AutofillPickerActivity.class, in).setup().get();
        // All three records are listed, the blank one too; the Example record comes first since
        // its host matches the page.
        assertEquals(3, picker.rows.getChildCount());
        // The subtitle joins the username and host with a bullet.
        assertArrayEquals(new String[]{"Example", "ali • example.com"}, texts(picker.rows.getChildAt(0)));
        picker.rows.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen dataset comes back as a FillResponse under the platform's authentication
        // result extra.
        FillResponse picked = shadowOf(picker).getResultIntent().getParcelableExtra("android.view.autofill.extra.AUTHENTICATION_RESULT");
        assertFills(picked.getDatasets().get(0), u.getAutofillId(), "ali", p.getAutofillId(), "pw2");

        // A record with neither username nor secret closes the picker with no result.
        picker = Robolectric.buildActivity(AutofillPickerActivity.class, in).setup().get();
        picker.rows.getChildAt(2).performClick();
        assertTrue(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickerSearchFiltersByTitleUsernameOrHost() throws Exception {
        // The search is case-insensitive and looks at title, username and host.
        seed(true, new String[]{"1", "Mail", "ALI@x.com", "a", "", "", "", ""}, new String[]{"2", "Shop", "bob", "b", "", "shop.io", "", ""},
                new String[]{"3", "Bank", "carol", "c", "", "", "", ""});
        AutofillPickerActivity picker = Robolectric.buildActivity(AutofillPickerActivity.class, new Intent(a, AutofillPickerActivity.class)).setup().get();
        // Each pair is a query and its expected row count: an empty query shows all three, A
        // matches Mail and Bank but not Shop, and zzz matches none.
        String[][] cases = {{"", "3"}, {"ali@", "1"}, {"SHOP.IO", "1"}, {"bAnK", "1"}, {"A", "2"}, {"zzz", "0"}};
        for (String[] c : cases) {
            // Each setText refilters the rows before the count is read.
            picker.search.setText(c[0]);
            assertEquals(c[0], Integer.parseInt(c[1]), picker.rows.getChildCount());
        }
    }

    @Test
    public void fillAnswersNull() throws Exception {
        String[] rec = {"1", "T", "ali", "pw", PKG, "", PKG, "password"};
        // Four ways to get a null answer: caching disabled, enabled with no records, no fillable
        // field, and a cache file that cannot be parsed.
        seed(false, rec);
        assertNull(fill(user(), pass()));
        seed(true);
        assertNull(fill(user(), pass()));
        seed(true, rec);
        // A plain TextView gives the service no username or password field.
        assertNull(fill(new TextView(a)));
        // Overwrites the cache with text that is not JSON; the load failure also ends in a null
        // answer instead of an exception.
        Files.writeString(new File(a.getFilesDir(), AutofillCacheStore.FILE_NAME).toPath(), "not json");
        assertNull(fill(user(), pass()));
    }

    @Test
    public void saveStoresReplacesAndSkipsBlank() throws Exception {
        // Starts with no cache file so the first save creates it.
        new File(a.getFilesDir(), AutofillCacheStore.FILE_NAME).delete();
        // An empty username and a whitespace-only secret count as blank, so nothing is stored.
        save(edit(null, 1, ""), edit(null, 129, " "));
        assertTrue(cache().isEmpty());
        save(user(), pass());
        assertNotNull(fill(user(), pass())); // no file yet: enabled
        AutofillRecord r = cache().get(0);
        // A save from an app with no web domain is titled App, keeps PKG as website and package,
        // and leaves host empty.
        assertArrayEquals(new String[]{"App", "ali", "s3cret", PKG, "", PKG, "password"},
                new String[]{r.title, r.username, r.secret, r.website, r.host, r.packageName, r.kind});
        // Saving the same username for the same app replaces the record instead of adding one.
        save(user(), pass());
        assertEquals(1, cache().size());
        save(new Web("https://www.shop.example.com/"), user(), pass());
        r = cache().get(0);
        assertEquals(2, cache().size());
        assertArrayEquals(new String[]{"Shop.example.com", "shop.example.com", "shop.example.com"}, new String[]{r.title, r.website, r.host});
    }

    static ViewNode node(AssistStructure s, View v) {
        // Depth-first search from the root view node, matching on autofill id; throws if the view
        // is not in the snapshot.
        Deque<ViewNode> todo = new ArrayDeque<>(List.of(s.getWindowNodeAt(0).getRootViewNode()));
        while (!todo.isEmpty()) {
            ViewNode n = todo.pop();
            if (v.getAutofillId().equals(n.getAutofillId())) return n;
            for (int i = 0; i < n.getChildCount(); i++) todo.push(n.getChildAt(i));
        }
        throw new AssertionError(v);
    }

    @Test
    public void fieldDetectionAndSiteDomain() {
        // Password fields by hint, by input type 129 or 2 | 16, by a case-insensitive HTML type,
        // and by an HTML id.
        View[] pw = {edit("password", 1, ""), edit(null, 129, ""), edit(null, 2 | 16, ""), new Web(null, "type", "Password"), new Web(null, "id", "passwd")};
        // Username fields by the emailAddress hint, an HTML email type, an HTML name, and by the
        // non-Latin text the last field shows.
        View[] users = {edit("emailAddress", 1, ""), new Web(null, "type", "email"), new Web(null, "name", "login_name"), edit(null, 1, "ایمیل")};
        // The note is plain text input with neither role; adding the 131072 flag to the input type
        // drops the second field from text input entirely.
        EditText note = edit(null, 1, "Comment"), multi = edit(null, 1 | 131072, "");
        List<View> all = new ArrayList<>(List.of(pw));
        all.addAll(List.of(users));
        all.addAll(List.of(note, multi));
        AssistStructure s = form(all.toArray(new View[0]));
        // The password and username checks never both hold for one field.
        for (View v : pw) assertTrue(TalderiaAutofillService.isPasswordField(node(s, v)) && !TalderiaAutofillService.isUsernameField(node(s, v)));
        for (View v : users) assertTrue(TalderiaAutofillService.isUsernameField(node(s, v)) && !TalderiaAutofillService.isPasswordField(node(s, v)));
        assertFalse(TalderiaAutofillService.isUsernameField(node(s, note)));
        assertTrue(TalderiaAutofillService.isTextInputField(node(s, note)));
        assertFalse(TalderiaAutofillService.isTextInputField(node(s, multi)));

        assertEquals("example.com", TalderiaAutofillService.findSiteDomain(form(edit(null, 1, ""), new Web("HTTP://www.Example.com"))));
        // An HTML url attribute is read as well, after trimming spaces and trailing slashes.
        assertEquals("shop.example.org", TalderiaAutofillService.findSiteDomain(form(new Web(null, "url", " https://www.shop.example.org// "))));
        // A host with no dot yields the empty string.
        assertEquals("", TalderiaAutofillService.findSiteDomain(form(new Web(null, "url", "localhost"))));
    }

    static AutofillRecord rec(String title, String user, String secret, String website, String host, String pkg) {
        // Empty id and kind password; only the given values vary between cases.
        return new AutofillRecord("", title, user, secret, website, host, pkg, "password");
    }

    @Test
    public void hostMatchingScoringAndRanking() {
        assertTrue(AutofillHelper.matchesHost("example.com", "https://www.login.Example.com/"));
        // The reverse does not hold: a record for a subdomain does not match its parent domain.
        assertFalse(AutofillHelper.matchesHost("login.example.com", "example.com"));
        // Matching respects dot boundaries, so badexample.com is not example.com.
        assertFalse(AutofillHelper.matchesHost("example.com", "badexample.com"));
        // An empty first argument never matches.
        assertFalse(AutofillHelper.matchesHost("", "example.com"));
        AutofillRecord none = rec("x", "u", "s", "", "", ""), site = rec("My example.com", "u", "s", "example.com", "", ""),
                app = rec("x", "u", "s", "", "example.com", "com.app"), tie = rec("y", "u", "s", "", "", "");
        // No match scores 1, a website match 71, and an app match whose host and package differ
        // only in case 181.
        assertEquals(1, AutofillHelper.scoreRecord(none, "example.com", "com.app"));
        assertEquals(71, AutofillHelper.scoreRecord(site, "example.com", "com.app"));
        assertEquals(181, AutofillHelper.scoreRecord(app, "EXAMPLE.com", "COM.APP"));
        // Sorted by descending score; none comes before tie, which scores the same.
        assertEquals(List.of(app, site, none, tie), AutofillHelper.rankRecords(new ArrayList<>(List.of(none, site, tie, app)), "example.com", "com.app"));
    }

    @Test
    public void datasetWithBlankUsernameOrSecret() {
        AutofillId u = new AutofillId(7), p = new AutofillId(8);
        List<AutofillId> us = List.of(u), ps = List.of(p);
        // Blank username: only the password id is filled.
        Dataset d = AutofillHelper.buildAutofillDataset(PKG, rec("", "", "pw", "site.com", "example.com", ""), us, ps);
        assertFills(d, p, "pw");
        // With no title the presentation falls back to the fixed string shown, and the subtitle is
        // the host, not the website.
        assertArrayEquals(new String[]{"قفلک", "example.com"}, texts(d.getFieldPresentation(0)));
        d = AutofillHelper.buildAutofillDataset(PKG, rec("T", "ali", "", "site.com", "", ""), us, ps);
        assertFills(d, u, "ali");
        // Blank secret: only the username is filled, and the subtitle shows the username.
        assertArrayEquals(new String[]{"T", "ali"}, texts(d.getFieldPresentation(0)));
        // With both values blank there is nothing to fill, so no dataset is built.
        assertNull(AutofillHelper.buildAutofillDataset(PKG, rec("T", "", "", "site.com", "", ""), us, ps));
        // A username with no username field to receive it gives no dataset either.
        assertNull(AutofillHelper.buildAutofillDataset(PKG, rec("T", "ali", "", "", "", ""), List.of(), ps));
    }
}
