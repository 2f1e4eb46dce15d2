/*
 * Offers saved logins from a local cache to other apps and websites through the Android autofill
 * framework, and stores newly typed logins back into that cache. onFillRequest loads the cache and
 * gathers field candidates from every fill context through collectFillCandidates and collectNodes.
 * It splits them into password fields (isPasswordField) and username fields (selectUsernameNodes),
 * then scores records against the domain from findSiteDomain and the activity's package. It
 * answers with one inline dataset, or with an authentication entry that opens
 * AutofillPickerActivity. onSaveRequest reads the latest screen's first username and password text
 * and passes a new record to saveRecord, which rewrites the cache. The classifiers are static and
 * keep no state; the only shared state is the persisted cache, which is loaded again on every
 * request.
 */
package com.talderia.app.autofill;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveInfo;
import android.service.autofill.SaveRequest;
import android.text.InputType;
import android.util.Log;
import android.util.Pair;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.widget.RemoteViews;

import com.talderia.app.R;

import app.autofill.AutofillCacheStore;
import app.autofill.AutofillHelper;
import app.autofill.ViewIdUtils;
import app.autofill.CharCaseUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

import platform.AppContextProvider;

import app.autofill2.AutofillCache;
import app.autofill2.AutofillRecord;

import field.FieldCandidate;

import tuple.RecordScore;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.ListUtils;
import collections.IterableUtils;
import collections.ListAppender;
import collections.EmptyLists;
import collections.MapUtils;

import builders.ArraySet;

import compare.ScoreComparator;

import text.StringUtils;

/**
 * The framework calls onFillRequest and onSaveRequest. Every other member is a static helper,
 * except collectFillCandidates and saveRecord, which need the service instance.
 */
public final class TalderiaAutofillService extends AutofillService {
    /**
     * Values of the HTML type attribute that make a web node a candidate in collectNodes. They are
     * compared after lowercasing, so type "Email" becomes "email" and qualifies, while "checkbox"
     * does not.
     */
    public static final Set HTML_INPUT_TYPES = ArrayUtils.setOf(new String[]{"text", "email", "tel", "password", "number", "search", "url"});
    /**
     * Keywords searched for as the last test in isUsernameField, in the lowercased text built from
     * a node's hint, content description, text and resource id. Any substring hit counts, so
     * "username_field" matches both "username" and "user".
     */
    public static final List USERNAME_HINTS = ListUtils.listOf(new String[]{"username", "email", "login", "user", "mobile", "phone", "نام کاربری", "ایمیل", "موبایل", "تلفن", "کاربری"});

    /**
     * Depth-first walk that appends a FieldCandidate to the given list for each node that has an
     * autofill id and passes one of the tests below. Nodes without an id are not added, but their
     * children are still visited, so fields nested in containers are found. The list keeps tree
     * order, and later code relies on that when it takes the first username or password candidate.
     */
    public static final void collectNodes(TalderiaAutofillService talderiaAutofillService, ArrayList arrayList, AssistStructure.ViewNode viewNode) {
        AutofillId autofillId = viewNode.getAutofillId();
        if (autofillId != null) {
            // isUsernameField and isTextInputField each call isPasswordField again, so a password
            // node may be tested several times, but it is added only once here.
            if (isPasswordField(viewNode) || isUsernameField(viewNode) || isTextInputField(viewNode)) {
                arrayList.add(new FieldCandidate(autofillId, viewNode));
            } else {
                CharSequence className = viewNode.getClassName();
                String classNameText = className != null ? className.toString() : null;
                // A native view whose class name contains EditText is added even when the earlier
                // tests rejected it. This covers a disabled field or a multi-line one, which
                // isTextInputField turns down.
                if (StringUtils.contains(classNameText != null ? classNameText : "", "EditText", true)) {
                    arrayList.add(new FieldCandidate(autofillId, viewNode));
                } else {
                    boolean htmlInput = false;
                    if (viewNode.getHtmlInfo() != null) {
                        // A missing type attribute becomes the empty string, which is not in
                        // HTML_INPUT_TYPES, so such a web node falls through to the focusable
                        // test.
                        String htmlAttribute = getHtmlAttribute(viewNode, "type");
                        if (htmlAttribute != null) {
                            Locale locale = Locale.ROOT;
                            String lowerCase = htmlAttribute.toLowerCase(locale);
                            htmlAttribute = lowerCase;
                        } else {
                            htmlAttribute = null;
                        }
                        if (htmlAttribute == null) {
                            htmlAttribute = "";
                        }
                        htmlInput = HTML_INPUT_TYPES.contains(htmlAttribute);
                    }
                    // Web inputs of a known type, otherwise focusable views that take text input
                    if (htmlInput || (viewNode.isFocusable() && viewNode.getInputType() != 0)) {
                        arrayList.add(new FieldCandidate(autofillId, viewNode));
                    }
                }
            }
        }
        // Children are walked even when the node itself was added, and null children are skipped.
        int childCount = viewNode.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AssistStructure.ViewNode childAt = viewNode.getChildAt(i);
            if (childAt != null) {
                collectNodes(talderiaAutofillService, arrayList, childAt);
            }
        }
    }

    public static String findSiteDomain(AssistStructure assistStructure) {
        int windowNodeCount = assistStructure.getWindowNodeCount();
        for (int i = 0; i < windowNodeCount; i++) {
            AssistStructure.ViewNode rootViewNode = assistStructure.getWindowNodeAt(i).getRootViewNode();
            String webDomain = rootViewNode.getWebDomain();
            String siteDomain = webDomain != null ? webDomain.toString() : null;
            if (siteDomain == null) {
                siteDomain = "";
            }
            if (!StringUtils.isBlank(siteDomain)) {
                Locale locale = Locale.ROOT;
                String lowerCase = siteDomain.toLowerCase(locale);
                // Strip scheme, "www." and trailing '/' or ':'
                return StringUtils.trimEnd(StringUtils.trimEnd(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.trim(lowerCase).toString(), "https://"), "http://"), "www."), '/'), ':');
            }
            // Reached only when the root's own web domain is blank, so findNodeDomain effectively
            // searches the "url" attribute and the descendants.
            String domain = findNodeDomain(rootViewNode);
            if (!StringUtils.isBlank(domain)) {
                return domain;
            }
        }
        return "";
    }

    public static String findNodeDomain(AssistStructure.ViewNode viewNode) {
        String webDomain = viewNode.getWebDomain();
        String str = null;
        if (webDomain != null) {
            String charSequence = webDomain.toString();
            if (charSequence != null) {
                if (StringUtils.isBlank(charSequence)) {
                    charSequence = null;
                }
                if (charSequence != null) {
                    Locale locale = Locale.ROOT;
                    String lowerCase = charSequence.toLowerCase(locale);
                    // Unlike the url attribute below, a web domain is accepted here without the
                    // dot check.
                    return StringUtils.trimEnd(StringUtils.trimEnd(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.trim(lowerCase).toString(), "https://"), "http://"), "www."), '/'), ':');
                }
            }
        }
        String htmlAttribute = getHtmlAttribute(viewNode, "url");
        if (htmlAttribute != null) {
            Locale locale2 = Locale.ROOT;
            String lowerCase2 = htmlAttribute.toLowerCase(locale2);
            String m = StringUtils.trimEnd(StringUtils.trimEnd(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.trim(lowerCase2).toString(), "https://"), "http://"), "www."), '/'), ':');
            // Only accept values that look like a domain
            if (m.indexOf('.', 0) >= 0) {
                str = m;
            }
            if (str != null) {
                return str;
            }
        }
        int childCount = viewNode.getChildCount();
        for (int i = 0; i < childCount; i++) {
            AssistStructure.ViewNode childAt = viewNode.getChildAt(i);
            if (childAt != null) {
                String findNodeDomain = findNodeDomain(childAt);
                if (!StringUtils.isBlank(findNodeDomain)) {
                    return findNodeDomain;
                }
            }
        }
        return "";
    }

    /**
     * Picks username fields from all candidates and excludes any id that is also in the password
     * list. The first pass keeps those that isUsernameField accepts. Only when that pass finds
     * none does a second pass keep the remaining text inputs, so a form with an unlabelled text
     * box beside a password box still gets a username target. Both passes keep candidate order,
     * and the result is empty when neither matches.
     */
    public static ArrayList selectUsernameNodes(ArrayList arrayList, ArrayList arrayList2) {
        ArrayList passwordIds = new ArrayList(IterableUtils.sizeOrDefault(arrayList2));
        for (FieldCandidate passwordCandidate : (ArrayList<FieldCandidate>) arrayList2) {
            passwordIds.add(passwordCandidate.autofillId);
        }
        // Set of password ids so that each exclusion check is a lookup instead of a scan of the
        // list.
        Set passwordIdSet = CollectionUtils.toSet(passwordIds);
        ArrayList arrayList3 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            FieldCandidate fieldCandidate = (FieldCandidate) next;
            if (!passwordIdSet.contains(fieldCandidate.autofillId) && isUsernameField(fieldCandidate.node)) {
                arrayList3.add(next);
            }
        }
        if (!arrayList3.isEmpty()) {
            return arrayList3;
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            FieldCandidate fieldCandidate2 = (FieldCandidate) next2;
            if (!passwordIdSet.contains(fieldCandidate2.autofillId) && isTextInputField(fieldCandidate2.node)) {
                arrayList4.add(next2);
            }
        }
        return arrayList4;
    }

    /**
     * Scans the node's HTML attributes and returns the value of the first one whose name matches,
     * using StringUtils.textEquals. Returns null when the node has no HTML info, no attribute list
     * or no match. Callers lowercase the returned value themselves.
     */
    public static String getHtmlAttribute(AssistStructure.ViewNode viewNode, String name) {
        ViewStructure.HtmlInfo htmlInfo = viewNode.getHtmlInfo();
        if (htmlInfo != null) {
            List<Pair<String, String>> attributes = htmlInfo.getAttributes();
            if (attributes != null) {
                int size = attributes.size();
                for (int i = 0; i < size; i++) {
                    if (StringUtils.textEquals(attributes.get(i).first, name)) {
                        return attributes.get(i).second;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Accepts only non-password, enabled, single-line inputs of the text, number or phone class. A
     * web node with input type 0 but with HTML info always counts, whatever its type attribute; a
     * native view with input type 0 never does.
     */
    public static boolean isTextInputField(AssistStructure.ViewNode viewNode) {
        if (isPasswordField(viewNode)) {
            return false;
        }
        int inputType = viewNode.getInputType();
        if (inputType != 0) {
            // Text, number or phone class, not multi-line
            int inputClass = inputType & InputType.TYPE_MASK_CLASS;
            // Example: 0x00000021 (text class, email variation) has class 1 and no multi-line
            // flag, so it passes if enabled. 0x00020001 has the same class but carries the
            // multi-line flag 0x00020000, so it is rejected.
            if ((inputClass == InputType.TYPE_CLASS_TEXT || inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE) && (inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
                return viewNode.isEnabled();
            }
            return false;
        } else if (viewNode.getHtmlInfo() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ordered checks, and the first hit wins. They are: an autofill hint containing "password"; an
     * HTML type equal to "password"; an HTML name or id containing "pass"; a password variation of
     * the input type; a resource id entry containing "pass". Missing hints or attributes are
     * replaced with empty values, so a check simply fails instead of throwing.
     */
    public static boolean isPasswordField(AssistStructure.ViewNode viewNode) {
        String[] autofillHints = viewNode.getAutofillHints();
        String str = null;
        Collection hints;
        if (autofillHints != null) {
            ArrayList arrayList = new ArrayList(autofillHints.length);
            for (String autofillHint : autofillHints) {
                Locale locale = Locale.ROOT;
                String lowerCase = autofillHint.toLowerCase(locale);
                arrayList.add(lowerCase);
            }
            hints = arrayList;
        } else {
            hints = null;
        }
        if (hints == null) {
            hints = EmptyLists.EMPTY;
        }
        if (!hints.isEmpty()) {
            for (String hint : (Collection<String>) hints) {
                if (StringUtils.contains(hint, "password", false) || Objects.equals(hint, "password")) {
                    return true;
                }
            }
        }
        String htmlAttribute = getHtmlAttribute(viewNode, "type");
        if (htmlAttribute != null) {
            Locale locale2 = Locale.ROOT;
            String lowerCase2 = htmlAttribute.toLowerCase(locale2);
            if (lowerCase2.equals("password")) {
                return true;
            }
        }
        String htmlAttribute2 = getHtmlAttribute(viewNode, "name");
        String str2;
        if (htmlAttribute2 != null) {
            Locale locale3 = Locale.ROOT;
            str2 = htmlAttribute2.toLowerCase(locale3);
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "";
        }
        String htmlAttribute3 = getHtmlAttribute(viewNode, "id");
        String str3;
        if (htmlAttribute3 != null) {
            Locale locale4 = Locale.ROOT;
            str3 = htmlAttribute3.toLowerCase(locale4);
        } else {
            str3 = null;
        }
        if (str3 == null) {
            str3 = "";
        }
        // A substring match, so names such as "user_pass" or "passwd" qualify.
        if (StringUtils.contains(str2, "pass", false) || StringUtils.contains(str3, "pass", false)) {
            return true;
        }
        int inputType = viewNode.getInputType();
        // Text password, visible password, web password or number password variations
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        // Example: 0x81 is text class 1 with variation 0x80 (password), so it returns true. 0x12
        // is number class 2 with variation 0x10 (number password), so it also returns true. 0x21
        // (email) returns false.
        boolean passwordVariation = (inputClass == InputType.TYPE_CLASS_TEXT && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (inputClass == InputType.TYPE_CLASS_NUMBER && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        if (passwordVariation) {
            return true;
        }
        String idEntry = viewNode.getIdEntry();
        if (idEntry != null) {
            Locale locale5 = Locale.ROOT;
            str = idEntry.toLowerCase(locale5);
        }
        // The resource entry name is the last native signal, for views whose input type gives no
        // password variation.
        if (StringUtils.contains(str != null ? str : "", "pass", false)) {
            return true;
        }
        return false;
    }

    /**
     * Never true for a password field. The checks are, in order: autofill hints containing
     * username, email, login or user; an HTML type of email, tel, text or number; an HTML name or
     * id passing isUsernameHint; and finally the USERNAME_HINTS keywords in the joined hint,
     * description, text and id. Any web input of type "text" passes the second check, so the first
     * non-password text box on a web form is usually chosen.
     */
    public static boolean isUsernameField(AssistStructure.ViewNode viewNode) {
        if (isPasswordField(viewNode)) {
            return false;
        }
        String[] autofillHints = viewNode.getAutofillHints();
        String textValue = null;
        Collection hints;
        if (autofillHints != null) {
            ArrayList arrayList = new ArrayList(autofillHints.length);
            for (String autofillHint : autofillHints) {
                Locale locale = Locale.ROOT;
                String lowerCase = autofillHint.toLowerCase(locale);
                arrayList.add(lowerCase);
            }
            hints = arrayList;
        } else {
            hints = null;
        }
        if (hints == null) {
            hints = EmptyLists.EMPTY;
        }
        if (!hints.isEmpty()) {
            for (String hint : (Collection<String>) hints) {
                if (StringUtils.contains(hint, "username", false) || StringUtils.contains(hint, "email", false) || StringUtils.contains(hint, "login", false) || StringUtils.contains(hint, "user", false) || Objects.equals(hint, "username") || Objects.equals(hint, "emailAddress")) {
                    return true;
                }
            }
        }
        String htmlAttribute = getHtmlAttribute(viewNode, "type");
        if (htmlAttribute != null) {
            Locale locale2 = Locale.ROOT;
            String lowerCase2 = htmlAttribute.toLowerCase(locale2);
            if (ArrayUtils.asList(new String[]{"email", "tel", "text", "number"}).contains(lowerCase2)) {
                return true;
            }
        }
        String htmlAttribute2 = getHtmlAttribute(viewNode, "name");
        String str;
        if (htmlAttribute2 != null) {
            Locale locale3 = Locale.ROOT;
            str = htmlAttribute2.toLowerCase(locale3);
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        String htmlAttribute3 = getHtmlAttribute(viewNode, "id");
        String str2;
        if (htmlAttribute3 != null) {
            Locale locale4 = Locale.ROOT;
            str2 = htmlAttribute3.toLowerCase(locale4);
        } else {
            str2 = null;
        }
        if (str2 == null) {
            str2 = "";
        }
        // Name and id are lowercased, or empty when absent, before the keyword test, so a blank
        // attribute never matches.
        if (isUsernameHint(str) || isUsernameHint(str2)) {
            return true;
        }
        CharSequence hint = viewNode.getHint();
        String charSequence = hint != null ? hint.toString() : null;
        if (charSequence == null) {
            charSequence = "";
        }
        CharSequence contentDescription = viewNode.getContentDescription();
        String charSequence2 = contentDescription != null ? contentDescription.toString() : null;
        if (charSequence2 == null) {
            charSequence2 = "";
        }
        CharSequence text = viewNode.getText();
        if (text != null) {
            textValue = text.toString();
        }
        if (textValue == null) {
            textValue = "";
        }
        String idEntry = viewNode.getIdEntry();
        // Joins the hint, content description, current text and resource id entry with single
        // spaces, using empty strings for missing parts. A keyword anywhere in the lowercased
        // result counts, so the hint "Email" alone is enough.
        String r = CollectionUtils.joinToString(ArrayUtils.asList(new String[]{charSequence, charSequence2, textValue, idEntry != null ? idEntry : ""}), " ", null, null, null, 62);
        Locale locale5 = Locale.ROOT;
        String lowerCase3 = r.toLowerCase(locale5);
        // When the keyword list is empty no keyword can match, so the method returns false early.
        if (USERNAME_HINTS != null && USERNAME_HINTS.isEmpty()) {
            return false;
        }
        for (Object next : USERNAME_HINTS) {
            if (StringUtils.contains(lowerCase3, (String) next, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a non-blank value that contains user, email, login, mobile, phone or account.
     * Example: "mobile_no" returns true and "first_name" returns false. Callers pass lowercased
     * values.
     */
    public static boolean isUsernameHint(String value) {
        if (StringUtils.isBlank(value) || !(StringUtils.contains(value, "user", false) || StringUtils.contains(value, "email", false) || StringUtils.contains(value, "login", false) || StringUtils.contains(value, "mobile", false) || StringUtils.contains(value, "phone", false) || StringUtils.contains(value, "account", false))) {
            return false;
        }
        return true;
    }

    /**
     * Runs collectNodes on each window's root in window order and returns a new list. The list is
     * empty when the structure has no windows or no qualifying fields.
     */
    public final ArrayList collectFillCandidates(AssistStructure assistStructure) {
        ArrayList arrayList = new ArrayList();
        int windowNodeCount = assistStructure.getWindowNodeCount();
        for (int i = 0; i < windowNodeCount; i++) {
            AssistStructure.ViewNode rootViewNode = assistStructure.getWindowNodeAt(i).getRootViewNode();
            collectNodes(this, arrayList, rootViewNode);
        }
        return arrayList;
    }

    /**
     * Loads the cache and looks for the first record with the same host and the same username.
     * When the new record's host is blank, the package name must match as well. A match is
     * replaced at its index, so the list length stays the same; otherwise the record is put at
     * index 0. Every record is then turned into a map of eight named values, and the list is
     * written back with the cache's enabled flag unchanged.
     */
    public final void saveRecord(AutofillRecord autofillRecord) throws IOException, JSONException {
        Context context = AppContextProvider.applicationContext(this);
        AutofillCache cache = AutofillCacheStore.load(context);
        ArrayList records = CollectionUtils.toMutableList((Collection) cache.records);
        Iterator iterator = records.iterator();
        // On break, i holds the matching index; when the iterator runs out, i is set to -1.
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            AutofillRecord autofillRecord2 = (AutofillRecord) iterator.next();
            // With a non-blank host the package is ignored, so the same login saved from two
            // different apps showing one site replaces a single entry. With a blank host, records
            // from different apps stay separate.
            if (Objects.equals(autofillRecord2.host, autofillRecord.host) && autofillRecord2.username.equals(autofillRecord.username)
                    && (!StringUtils.isBlank(autofillRecord.host) || Objects.equals(autofillRecord2.packageName, autofillRecord.packageName))) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            records.set(i, autofillRecord);
        } else {
            records.add(0, autofillRecord);
        }
        Context context2 = AppContextProvider.applicationContext(this);
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(records));
        Iterator it = records.iterator();
        while (it.hasNext()) {
            AutofillRecord autofillRecord3 = (AutofillRecord) it.next();
            // Here RecordScore serves as a name–value pair, and these eight names are the keys
            // written for each record.
            RecordScore[] entries = new RecordScore[8];
            entries[0] = new RecordScore("id", autofillRecord3.id);
            entries[1] = new RecordScore("title", autofillRecord3.title);
            entries[2] = new RecordScore("username", autofillRecord3.username);
            entries[3] = new RecordScore("secret", autofillRecord3.secret);
            entries[4] = new RecordScore("website", autofillRecord3.website);
            entries[5] = new RecordScore("host", autofillRecord3.host);
            entries[6] = new RecordScore("packageName", autofillRecord3.packageName);
            entries[7] = new RecordScore("kind", autofillRecord3.kind);
            arrayList.add(MapUtils.mapOf(entries));
        }
        AutofillCacheStore.save(context2, cache.enabled, arrayList);
    }

    /**
     * The steps run in this order: load the cache; collect the structures; take the host and
     * package; gather, dedupe and classify the fields; score and filter the records; build the
     * response. Every early exit, and any exception, answers with a null response, which tells the
     * framework there is nothing to offer, so the callback is always answered exactly once.
     */
    public final void onFillRequest(FillRequest fillRequest, CancellationSignal cancellationSignal, FillCallback fillCallback) {
        List shortlist;
        String packageName;
        try {
            Context applicationContext = getApplicationContext();
            AutofillCache cache = AutofillCacheStore.load(applicationContext);
            List records = (List) cache.records;
            // A disabled cache or one with no records ends the request before any view tree is
            // read.
            if (!cache.enabled || records.isEmpty()) {
                Log.d("TalderiaAutofill", "Autofill cache empty or disabled");
                fillCallback.onSuccess((FillResponse) null);
                return;
            }
            Iterable fillContexts = fillRequest.getFillContexts();
            ArrayList structures = new ArrayList();
            Iterator it = fillContexts.iterator();
            while (it.hasNext()) {
                AssistStructure structure = ((FillContext) it.next()).getStructure();
                if (structure != null) {
                    structures.add(structure);
                }
            }
            if (structures.isEmpty()) {
                fillCallback.onSuccess((FillResponse) null);
                return;
            }
            Iterator it2 = structures.iterator();
            // The host comes from the first structure and the package from the last. In a
            // multi-screen flow this pairs the earliest screen's domain with the latest screen's
            // app.
            String host = it2.hasNext() ? findSiteDomain((AssistStructure) it2.next()) : null;
            if (host == null) {
                host = "";
            }
            ComponentName activityComponent = ((AssistStructure) CollectionUtils.last(structures)).getActivityComponent();
            if (activityComponent != null) {
                packageName = activityComponent.getPackageName();
            } else {
                packageName = null;
            }
            if (packageName == null) {
                packageName = "";
            }
            ArrayList candidates = new ArrayList();
            Iterator it3 = structures.iterator();
            while (it3.hasNext()) {
                ListAppender.addAll(collectFillCandidates((AssistStructure) it3.next()), candidates);
            }
            // The same field can appear in the structure of several fill contexts, so candidates
            // are deduplicated by autofill id and the first occurrence is kept.
            HashSet seenIds = new HashSet();
            ArrayList uniqueCandidates = new ArrayList();
            Iterator it4 = candidates.iterator();
            while (it4.hasNext()) {
                Object next = it4.next();
                if (seenIds.add(((FieldCandidate) next).autofillId)) {
                    uniqueCandidates.add(next);
                }
            }
            ArrayList passwordFields = new ArrayList();
            Iterator it5 = uniqueCandidates.iterator();
            while (it5.hasNext()) {
                Object next2 = it5.next();
                if (isPasswordField(((FieldCandidate) next2).node)) {
                    passwordFields.add(next2);
                }
            }
            ArrayList usernameFields = selectUsernameNodes(uniqueCandidates, passwordFields);
            Log.d("TalderiaAutofill", "fill host=" + host + " pkg=" + packageName + " users=" + usernameFields.size() + " pass=" + passwordFields.size() + " records=" + records.size());
            if (usernameFields.isEmpty() && passwordFields.isEmpty()) {
                fillCallback.onSuccess((FillResponse) null);
                return;
            }
            // Each record is paired with its score from AutofillHelper.scoreRecord for this host
            // and package, and the pairs are sorted with ScoreComparator(3). Only records with a
            // positive score count as matches.
            ArrayList scored = new ArrayList(IterableUtils.sizeOrDefault(records));
            for (AutofillRecord record : (List<AutofillRecord>) records) {
                Integer score = AutofillHelper.scoreRecord(record, host, packageName);
                scored.add(new RecordScore(record, score));
            }
            Iterable sorted = CollectionUtils.sortedWith(new ScoreComparator(3), scored);
            ArrayList positive = new ArrayList();
            Iterator it6 = sorted.iterator();
            while (it6.hasNext()) {
                Object next3 = it6.next();
                if (((Number) ((RecordScore) next3).second).intValue() > 0) {
                    positive.add(next3);
                }
            }
            ArrayList matched = new ArrayList(IterableUtils.sizeOrDefault(positive));
            Iterator it7 = positive.iterator();
            while (it7.hasNext()) {
                matched.add((AutofillRecord) ((RecordScore) it7.next()).first);
            }
            // Fall back to all records when none matches the target
            if (matched.isEmpty()) {
                ArrayList allRecords = new ArrayList(IterableUtils.sizeOrDefault(sorted));
                Iterator it8 = sorted.iterator();
                while (it8.hasNext()) {
                    allRecords.add((AutofillRecord) ((RecordScore) it8.next()).first);
                }
                shortlist = allRecords;
            } else {
                shortlist = matched;
            }
            // Keeps records that can fill a field that is present: a non-blank username when there
            // is a username field, or a non-blank secret when there is a password field. Example:
            // on a screen with only a password field, a record holding just a username is dropped.
            // If that leaves nothing, the retry below keeps any record with either value.
            boolean noUsernameField = usernameFields.isEmpty();
            boolean noPasswordField = passwordFields.isEmpty();
            ArrayList fillable = new ArrayList();
            Iterator it9 = shortlist.iterator();
            while (it9.hasNext()) {
                Object next4 = it9.next();
                AutofillRecord record = (AutofillRecord) next4;
                if ((!noUsernameField && !StringUtils.isBlank(record.username)) || (!noPasswordField && !StringUtils.isBlank(record.secret))) {
                    fillable.add(next4);
                }
            }
            if (fillable.isEmpty()) {
                fillable = new ArrayList();
                Iterator it10 = shortlist.iterator();
                while (it10.hasNext()) {
                    Object next5 = it10.next();
                    AutofillRecord record = (AutofillRecord) next5;
                    if (!StringUtils.isBlank(record.secret) || !StringUtils.isBlank(record.username)) {
                        fillable.add(next5);
                    }
                }
            }
            // rankRecords gives the final list for this host and package, and an empty result ends
            // with no response.
            ArrayList matches = AutofillHelper.rankRecords(fillable, host, packageName);
            if (matches.isEmpty()) {
                fillCallback.onSuccess((FillResponse) null);
                return;
            }
            FillResponse.Builder builder = new FillResponse.Builder();
            // Exactly one record gives an inline dataset filled with its values for all username
            // and password ids. buildAutofillDataset may return null, and that ends with no
            // response.
            if (matches.size() == 1) {
                ArrayList usernameIds = new ArrayList(IterableUtils.sizeOrDefault(usernameFields));
                for (FieldCandidate field : (List<FieldCandidate>) usernameFields) {
                    usernameIds.add(field.autofillId);
                }
                ArrayList passwordIds = new ArrayList(IterableUtils.sizeOrDefault(passwordFields));
                for (FieldCandidate field : (List<FieldCandidate>) passwordFields) {
                    passwordIds.add(field.autofillId);
                }
                Dataset dataset = AutofillHelper.buildAutofillDataset(getPackageName(), (AutofillRecord) CollectionUtils.first(matches), usernameIds, passwordIds);
                if (dataset == null) {
                    Log.d("TalderiaAutofill", "No viable datasets built");
                    fillCallback.onSuccess((FillResponse) null);
                    return;
                }
                builder.addDataset(dataset);
            } else {
                // Several records: let the user pick one in the picker activity
                ArraySet fieldIds = new ArraySet(10);
                for (FieldCandidate field : (ArrayList<FieldCandidate>) usernameFields) {
                    fieldIds.add(field.autofillId);
                }
                for (FieldCandidate field : (ArrayList<FieldCandidate>) passwordFields) {
                    fieldIds.add(field.autofillId);
                }
                // Username and password ids are merged through the set so that each appears once,
                // and they become the fields that trigger authentication. When the set is empty
                // the request ends with no response, because authentication needs at least one id.
                AutofillId[] ids = (AutofillId[]) CollectionUtils.toList(ViewIdUtils.build(fieldIds)).toArray(new AutofillId[0]);
                if (ids.length == 0) {
                    fillCallback.onSuccess((FillResponse) null);
                    return;
                }
                // The picker receives the target host and package, and separate username and
                // password id lists, so that after the user chooses it knows which value goes into
                // which field.
                Intent intent = new Intent(this, AutofillPickerActivity.class);
                intent.putExtra("target_host", host);
                intent.putExtra("target_package", packageName);
                ArrayList usernameIds = new ArrayList(IterableUtils.sizeOrDefault(usernameFields));
                for (FieldCandidate field : (List<FieldCandidate>) usernameFields) {
                    usernameIds.add(field.autofillId);
                }
                intent.putParcelableArrayListExtra("username_ids", new ArrayList(usernameIds));
                ArrayList passwordIds = new ArrayList(IterableUtils.sizeOrDefault(passwordFields));
                for (FieldCandidate field : (List<FieldCandidate>) passwordFields) {
                    passwordIds.add(field.autofillId);
                }
                intent.putParcelableArrayListExtra("password_ids", new ArrayList(passwordIds));
                // The request code is the hash of the id array. Different field sets get distinct
                // pending intents, while the same set reuses one, and FLAG_UPDATE_CURRENT
                // refreshes its extras. The intent is mutable because the framework adds the
                // assist structure to it when the authentication activity is launched.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, Arrays.hashCode(ids), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                // The subtitle starts with the number of ranked records, followed by fixed text.
                // Both strings fill the row shown in the autofill dropdown.
                String subtitle = matches.size() + " رمز — جستجو کن";
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.qu_autofill_dataset);
                remoteViews.setTextViewText(R.id.qu_autofill_dataset_title, "قفلک — جستجو و انتخاب");
                remoteViews.setTextViewText(R.id.qu_autofill_dataset_subtitle, subtitle);
                builder.setAuthentication(ids, pendingIntent.getIntentSender(), remoteViews);
            }
            // Save info covers only the first username and the first password candidate, the same
            // fields onSaveRequest later reads. When neither exists, no save info is set and the
            // framework will not offer to save.
            ArrayList saveIds = new ArrayList();
            FieldCandidate firstUsername = (FieldCandidate) CollectionUtils.firstOrNull(usernameFields);
            if (firstUsername != null) {
                saveIds.add(firstUsername.autofillId);
            }
            FieldCandidate firstPassword = (FieldCandidate) CollectionUtils.firstOrNull(passwordFields);
            if (firstPassword != null) {
                saveIds.add(firstPassword.autofillId);
            }
            if (!saveIds.isEmpty()) {
                builder.setSaveInfo(new SaveInfo.Builder(SaveInfo.SAVE_DATA_TYPE_PASSWORD, (AutofillId[]) saveIds.toArray(new AutofillId[0])).build());
            }
            Log.d("TalderiaAutofill", "Returning autofill response for " + matches.size() + " records");
            fillCallback.onSuccess(builder.build());
        } catch (Exception e) {
            Log.e("TalderiaAutofill", "onFillRequest failed", e);
            fillCallback.onSuccess((FillResponse) null);
        }
    }

    /**
     * Reads only the last fill context's structure, which is the most recent screen. It takes the
     * first username from selectUsernameNodes and the first password candidate and reads their
     * current text. When both are blank it returns success without saving. Any failure is reported
     * through onFailure with the exception's text instead of being rethrown.
     */
    public final void onSaveRequest(SaveRequest saveRequest, SaveCallback saveCallback) {
        try {
            AssistStructure assistStructure = null;
            List fillContexts = saveRequest.getFillContexts();
            FillContext fillContext = (FillContext) (fillContexts.isEmpty() ? null : fillContexts.get(fillContexts.size() - 1));
            if (fillContext != null) {
                assistStructure = fillContext.getStructure();
            }
            if (assistStructure == null) {
                saveCallback.onSuccess();
                return;
            }
            ArrayList candidates = collectFillCandidates(assistStructure);
            ArrayList passwordFields = new ArrayList();
            Iterator it = candidates.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (isPasswordField(((FieldCandidate) next).node)) {
                    passwordFields.add(next);
                }
            }
            FieldCandidate usernameField = (FieldCandidate) CollectionUtils.firstOrNull(selectUsernameNodes(candidates, passwordFields));
            CharSequence usernameText = usernameField != null ? usernameField.node.getText() : null;
            String username = usernameText != null ? usernameText.toString() : null;
            if (username == null) {
                username = "";
            }
            FieldCandidate passwordField = (FieldCandidate) CollectionUtils.firstOrNull(passwordFields);
            CharSequence passwordText = passwordField != null ? passwordField.node.getText() : null;
            if (passwordText == null) {
                passwordText = "";
            }
            String password = passwordText.toString();
            // A record is still saved when only one value is present, for example on a screen that
            // asks only for a username.
            if (StringUtils.isBlank(username) && StringUtils.isBlank(password)) {
                saveCallback.onSuccess();
                return;
            }
            ComponentName activityComponent = assistStructure.getActivityComponent();
            String appPackage = "";
            String packageName = activityComponent != null ? activityComponent.getPackageName() : null;
            if (packageName != null) {
                appPackage = packageName;
            }
            String host = findSiteDomain(assistStructure);
            String title = host;
            // Without a site domain the title is the last part of the package name
            if (StringUtils.isBlank(host)) {
                // Example: the package "com.example.mail" gives "mail", which is later capitalized
                // to "Mail". A package without a dot is used whole, and an empty package gives an
                // empty title, since the search starts at index -1.
                int lastIndexOf = appPackage.lastIndexOf('.', StringUtils.lastIndex(appPackage));
                if (lastIndexOf == -1) {
                    title = appPackage;
                } else {
                    title = appPackage.substring(lastIndexOf + 1);
                }
            }
            // Capitalize the first letter of the title
            if (title.length() > 0) {
                StringBuilder titleBuilder = new StringBuilder();
                char charAt = title.charAt(0);
                String firstLetter;
                // Only a lowercase first character is changed, through CharCaseUtils.toTitleCase.
                // Digits, uppercase letters and other scripts stay as they are.
                if (Character.isLowerCase(charAt)) {
                    firstLetter = CharCaseUtils.toTitleCase(charAt);
                } else {
                    firstLetter = String.valueOf(charAt);
                }
                title = titleBuilder.append(firstLetter).append(title.substring(1)).toString();
            }
            // The id is the current time in milliseconds as text. When saveRecord replaces a
            // matching record, the whole entry, id included, is overwritten.
            String id = String.valueOf(System.currentTimeMillis());
            // For apps the website falls back to the package name, while host stays blank, so
            // saveRecord matches those records by package.
            String website = StringUtils.isBlank(host) ? appPackage : host;
            saveRecord(new AutofillRecord(id, title, username, password, website, host, appPackage, "password"));
            saveCallback.onSuccess();
        } catch (Exception e) {
            Log.e("TalderiaAutofill", "onSaveRequest failed", e);
            // The failure message is the exception's toString, which holds its class name and
            // message.
            saveCallback.onFailure(e.toString());
        }
    }
}
