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

public final class TalderiaAutofillService extends AutofillService {
    public static final Set HTML_INPUT_TYPES = ArrayUtils.setOf(new String[]{"text", "email", "tel", "password", "number", "search", "url"});
    public static final List USERNAME_HINTS = ListUtils.listOf(new String[]{"username", "email", "login", "user", "mobile", "phone", "نام کاربری", "ایمیل", "موبایل", "تلفن", "کاربری"});

    public static final void collectNodes(TalderiaAutofillService talderiaAutofillService, ArrayList arrayList, AssistStructure.ViewNode viewNode) {
        AutofillId autofillId = viewNode.getAutofillId();
        if (autofillId != null) {
            if (isPasswordField(viewNode) || isUsernameField(viewNode) || isTextInputField(viewNode)) {
                arrayList.add(new FieldCandidate(autofillId, viewNode));
            } else {
                CharSequence className = viewNode.getClassName();
                String classNameText = className != null ? className.toString() : null;
                if (StringUtils.contains(classNameText != null ? classNameText : "", "EditText", true)) {
                    arrayList.add(new FieldCandidate(autofillId, viewNode));
                } else {
                    boolean htmlInput = false;
                    if (viewNode.getHtmlInfo() != null) {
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

    public static ArrayList selectUsernameNodes(ArrayList arrayList, ArrayList arrayList2) {
        ArrayList passwordIds = new ArrayList(IterableUtils.sizeOrDefault(arrayList2));
        for (FieldCandidate passwordCandidate : (ArrayList<FieldCandidate>) arrayList2) {
            passwordIds.add(passwordCandidate.autofillId);
        }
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

    public static String getHtmlAttribute(AssistStructure.ViewNode viewNode, String str) {
        ViewStructure.HtmlInfo htmlInfo = viewNode.getHtmlInfo();
        if (htmlInfo != null) {
            List<Pair<String, String>> attributes = htmlInfo.getAttributes();
            if (attributes != null) {
                int size = attributes.size();
                for (int i = 0; i < size; i++) {
                    if (StringUtils.textEquals(attributes.get(i).first, str)) {
                        return attributes.get(i).second;
                    }
                }
            }
        }
        return null;
    }

    public static boolean isTextInputField(AssistStructure.ViewNode viewNode) {
        if (isPasswordField(viewNode)) {
            return false;
        }
        int inputType = viewNode.getInputType();
        if (inputType != 0) {
            // Text, number or phone class, not multi-line
            int inputClass = inputType & InputType.TYPE_MASK_CLASS;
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
        if (StringUtils.contains(str2, "pass", false) || StringUtils.contains(str3, "pass", false)) {
            return true;
        }
        int inputType = viewNode.getInputType();
        // Text password, visible password, web password or number password variations
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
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
        if (StringUtils.contains(str != null ? str : "", "pass", false)) {
            return true;
        }
        return false;
    }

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
        String r = CollectionUtils.joinToString(ArrayUtils.asList(new String[]{charSequence, charSequence2, textValue, idEntry != null ? idEntry : ""}), " ", null, null, null, 62);
        Locale locale5 = Locale.ROOT;
        String lowerCase3 = r.toLowerCase(locale5);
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

    public static boolean isUsernameHint(String str) {
        if (StringUtils.isBlank(str) || !(StringUtils.contains(str, "user", false) || StringUtils.contains(str, "email", false) || StringUtils.contains(str, "login", false) || StringUtils.contains(str, "mobile", false) || StringUtils.contains(str, "phone", false) || StringUtils.contains(str, "account", false))) {
            return false;
        }
        return true;
    }

    public final ArrayList collectFillCandidates(AssistStructure assistStructure) {
        ArrayList arrayList = new ArrayList();
        int windowNodeCount = assistStructure.getWindowNodeCount();
        for (int i = 0; i < windowNodeCount; i++) {
            AssistStructure.ViewNode rootViewNode = assistStructure.getWindowNodeAt(i).getRootViewNode();
            collectNodes(this, arrayList, rootViewNode);
        }
        return arrayList;
    }

    public final void saveRecord(AutofillRecord autofillRecord) throws IOException, JSONException {
        Context context = AppContextProvider.applicationContext(this);
        AutofillCache cache = AutofillCacheStore.load(context);
        ArrayList records = CollectionUtils.toMutableList((Collection) cache.records);
        Iterator iterator = records.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            AutofillRecord autofillRecord2 = (AutofillRecord) iterator.next();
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

    public final void onFillRequest(FillRequest fillRequest, CancellationSignal cancellationSignal, FillCallback fillCallback) {
        List list;
        String packageName;
        try {
            Context applicationContext = getApplicationContext();
            AutofillCache cache = AutofillCacheStore.load(applicationContext);
            List list2 = (List) cache.records;
            if (!cache.enabled || list2.isEmpty()) {
                Log.d("TalderiaAutofill", "Autofill cache empty or disabled");
                fillCallback.onSuccess((FillResponse) null);
                return;
            }
            Iterable fillContexts = fillRequest.getFillContexts();
            ArrayList arrayList = new ArrayList();
            Iterator it = fillContexts.iterator();
            while (it.hasNext()) {
                AssistStructure structure = ((FillContext) it.next()).getStructure();
                if (structure != null) {
                    arrayList.add(structure);
                }
            }
            if (arrayList.isEmpty()) {
                fillCallback.onSuccess((FillResponse) null);
                return;
            }
            Iterator it2 = arrayList.iterator();
            String findSiteDomain = it2.hasNext() ? findSiteDomain((AssistStructure) it2.next()) : null;
            if (findSiteDomain == null) {
                findSiteDomain = "";
            }
            ComponentName activityComponent = ((AssistStructure) CollectionUtils.last(arrayList)).getActivityComponent();
            if (activityComponent != null) {
                packageName = activityComponent.getPackageName();
            } else {
                packageName = null;
            }
            if (packageName == null) {
                packageName = "";
            }
            ArrayList arrayList2 = new ArrayList();
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                ListAppender.addAll(collectFillCandidates((AssistStructure) it3.next()), arrayList2);
            }
            HashSet hashSet = new HashSet();
            ArrayList arrayList3 = new ArrayList();
            Iterator it4 = arrayList2.iterator();
            while (it4.hasNext()) {
                Object next = it4.next();
                if (hashSet.add(((FieldCandidate) next).autofillId)) {
                    arrayList3.add(next);
                }
            }
            ArrayList arrayList4 = new ArrayList();
            Iterator it5 = arrayList3.iterator();
            while (it5.hasNext()) {
                Object next2 = it5.next();
                if (isPasswordField(((FieldCandidate) next2).node)) {
                    arrayList4.add(next2);
                }
            }
            ArrayList selectUsernameNodes = selectUsernameNodes(arrayList3, arrayList4);
            Log.d("TalderiaAutofill", "fill host=" + findSiteDomain + " pkg=" + packageName + " users=" + selectUsernameNodes.size() + " pass=" + arrayList4.size() + " records=" + list2.size());
            if (selectUsernameNodes.isEmpty() && arrayList4.isEmpty()) {
                fillCallback.onSuccess((FillResponse) null);
                return;
            }
            Iterable<AutofillRecord> iterable = list2;
            ArrayList arrayList5 = new ArrayList(IterableUtils.sizeOrDefault(iterable));
            for (AutofillRecord record : iterable) {
                Integer score = AutofillHelper.scoreRecord(record, findSiteDomain, packageName);
                arrayList5.add(new RecordScore(record, score));
            }
            Iterable sorted = CollectionUtils.sortedWith(new ScoreComparator(3), arrayList5);
            ArrayList arrayList6 = new ArrayList();
            Iterator it6 = sorted.iterator();
            while (it6.hasNext()) {
                Object next3 = it6.next();
                if (((Number) ((RecordScore) next3).second).intValue() > 0) {
                    arrayList6.add(next3);
                }
            }
            ArrayList arrayList7 = new ArrayList(IterableUtils.sizeOrDefault(arrayList6));
            Iterator it7 = arrayList6.iterator();
            while (it7.hasNext()) {
                arrayList7.add((AutofillRecord) ((RecordScore) it7.next()).first);
            }
            // Fall back to all records when none matches the target
            if (arrayList7.isEmpty()) {
                ArrayList arrayList8 = new ArrayList(IterableUtils.sizeOrDefault(sorted));
                Iterator it8 = sorted.iterator();
                while (it8.hasNext()) {
                    arrayList8.add((AutofillRecord) ((RecordScore) it8.next()).first);
                }
                list = arrayList8;
            } else {
                list = arrayList7;
            }
            boolean isEmpty = selectUsernameNodes.isEmpty();
            boolean isEmpty2 = arrayList4.isEmpty();
            ArrayList arrayList9 = new ArrayList();
            Iterator it9 = list.iterator();
            while (it9.hasNext()) {
                Object next4 = it9.next();
                AutofillRecord autofillRecord = (AutofillRecord) next4;
                if ((!isEmpty && !StringUtils.isBlank(autofillRecord.username)) || (!isEmpty2 && !StringUtils.isBlank(autofillRecord.secret))) {
                    arrayList9.add(next4);
                }
            }
            if (arrayList9.isEmpty()) {
                arrayList9 = new ArrayList();
                Iterator it10 = list.iterator();
                while (it10.hasNext()) {
                    Object next5 = it10.next();
                    AutofillRecord autofillRecord2 = (AutofillRecord) next5;
                    if (!StringUtils.isBlank(autofillRecord2.secret) || !StringUtils.isBlank(autofillRecord2.username)) {
                        arrayList9.add(next5);
                    }
                }
            }
            ArrayList matches = AutofillHelper.rankRecords(arrayList9, findSiteDomain, packageName);
            if (matches.isEmpty()) {
                fillCallback.onSuccess((FillResponse) null);
                return;
            }
            FillResponse.Builder builder = new FillResponse.Builder();
            if (matches.size() == 1) {
                String packageName2 = getPackageName();
                Iterable<FieldCandidate> iterable2 = selectUsernameNodes;
                ArrayList arrayList10 = new ArrayList(IterableUtils.sizeOrDefault(iterable2));
                for (FieldCandidate fieldCandidate : iterable2) {
                    arrayList10.add(fieldCandidate.autofillId);
                }
                Iterable<FieldCandidate> iterable3 = arrayList4;
                ArrayList arrayList11 = new ArrayList(IterableUtils.sizeOrDefault(iterable3));
                for (FieldCandidate fieldCandidate2 : iterable3) {
                    arrayList11.add(fieldCandidate2.autofillId);
                }
                Dataset dataset = AutofillHelper.buildAutofillDataset(packageName2, (AutofillRecord) CollectionUtils.first(matches), arrayList10, arrayList11);
                if (dataset == null) {
                    Log.d("TalderiaAutofill", "No viable datasets built");
                    fillCallback.onSuccess((FillResponse) null);
                    return;
                }
                builder.addDataset(dataset);
            } else {
                // Several records: let the user pick one in the picker activity
                ArraySet arraySet = new ArraySet(10);
                for (FieldCandidate fieldCandidate3 : (ArrayList<FieldCandidate>) selectUsernameNodes) {
                    arraySet.add(fieldCandidate3.autofillId);
                }
                for (FieldCandidate fieldCandidate4 : (ArrayList<FieldCandidate>) arrayList4) {
                    arraySet.add(fieldCandidate4.autofillId);
                }
                AutofillId[] autofillIdArr = (AutofillId[]) CollectionUtils.toList(ViewIdUtils.build(arraySet)).toArray(new AutofillId[0]);
                if (autofillIdArr.length == 0) {
                    fillCallback.onSuccess((FillResponse) null);
                    return;
                }
                Intent intent = new Intent(this, AutofillPickerActivity.class);
                intent.putExtra("target_host", findSiteDomain);
                intent.putExtra("target_package", packageName);
                Iterable<FieldCandidate> iterable4 = selectUsernameNodes;
                ArrayList arrayList12 = new ArrayList(IterableUtils.sizeOrDefault(iterable4));
                for (FieldCandidate fieldCandidate5 : iterable4) {
                    arrayList12.add(fieldCandidate5.autofillId);
                }
                intent.putParcelableArrayListExtra("username_ids", new ArrayList(arrayList12));
                Iterable<FieldCandidate> iterable5 = arrayList4;
                ArrayList arrayList13 = new ArrayList(IterableUtils.sizeOrDefault(iterable5));
                for (FieldCandidate fieldCandidate6 : iterable5) {
                    arrayList13.add(fieldCandidate6.autofillId);
                }
                intent.putParcelableArrayListExtra("password_ids", new ArrayList(arrayList13));
                PendingIntent activity = PendingIntent.getActivity(this, Arrays.hashCode(autofillIdArr), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                String packageName3 = getPackageName();
                String str = matches.size() + " رمز — جستجو کن";
                RemoteViews remoteViews = new RemoteViews(packageName3, R.layout.qu_autofill_dataset);
                remoteViews.setTextViewText(R.id.qu_autofill_dataset_title, "قفلک — جستجو و انتخاب");
                remoteViews.setTextViewText(R.id.qu_autofill_dataset_subtitle, str);
                builder.setAuthentication(autofillIdArr, activity.getIntentSender(), remoteViews);
            }
            ArrayList arrayList14 = new ArrayList();
            FieldCandidate fieldCandidate7 = (FieldCandidate) CollectionUtils.firstOrNull(selectUsernameNodes);
            if (fieldCandidate7 != null) {
                arrayList14.add(fieldCandidate7.autofillId);
            }
            FieldCandidate fieldCandidate8 = (FieldCandidate) CollectionUtils.firstOrNull(arrayList4);
            if (fieldCandidate8 != null) {
                arrayList14.add(fieldCandidate8.autofillId);
            }
            if (!arrayList14.isEmpty()) {
                builder.setSaveInfo(new SaveInfo.Builder(SaveInfo.SAVE_DATA_TYPE_PASSWORD, (AutofillId[]) arrayList14.toArray(new AutofillId[0])).build());
            }
            Log.d("TalderiaAutofill", "Returning autofill response for " + matches.size() + " records");
            fillCallback.onSuccess(builder.build());
        } catch (Exception e2) {
            Log.e("TalderiaAutofill", "onFillRequest failed", e2);
            fillCallback.onSuccess((FillResponse) null);
        }
    }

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
            ArrayList collectFillCandidates = collectFillCandidates(assistStructure);
            ArrayList arrayList = new ArrayList();
            Iterator it = collectFillCandidates.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (isPasswordField(((FieldCandidate) next).node)) {
                    arrayList.add(next);
                }
            }
            FieldCandidate fieldCandidate = (FieldCandidate) CollectionUtils.firstOrNull(selectUsernameNodes(collectFillCandidates, arrayList));
            CharSequence usernameText = fieldCandidate != null ? fieldCandidate.node.getText() : null;
            String str = usernameText != null ? usernameText.toString() : null;
            if (str == null) {
                str = "";
            }
            FieldCandidate fieldCandidate2 = (FieldCandidate) CollectionUtils.firstOrNull(arrayList);
            CharSequence charSequence = fieldCandidate2 != null ? fieldCandidate2.node.getText() : null;
            if (charSequence == null) {
                charSequence = "";
            }
            String obj = charSequence.toString();
            if (StringUtils.isBlank(str) && StringUtils.isBlank(obj)) {
                saveCallback.onSuccess();
                return;
            }
            ComponentName activityComponent = assistStructure.getActivityComponent();
            String str2 = "";
            String packageName = activityComponent != null ? activityComponent.getPackageName() : null;
            if (packageName != null) {
                str2 = packageName;
            }
            String findSiteDomain = findSiteDomain(assistStructure);
            String str3 = findSiteDomain;
            // Without a site domain the title is the last part of the package name
            if (StringUtils.isBlank(findSiteDomain)) {
                int lastIndexOf = str2.lastIndexOf('.', StringUtils.lastIndex(str2));
                if (lastIndexOf == -1) {
                    str3 = str2;
                } else {
                    String substring = str2.substring(lastIndexOf + 1, str2.length());
                    str3 = substring;
                }
            }
            // Capitalize the first letter of the title
            if (str3.length() > 0) {
                StringBuilder titleBuilder = new StringBuilder();
                char charAt = str3.charAt(0);
                String firstLetter;
                if (Character.isLowerCase(charAt)) {
                    firstLetter = CharCaseUtils.toTitleCase(charAt);
                } else {
                    firstLetter = String.valueOf(charAt);
                }
                str3 = titleBuilder.append((Object) firstLetter).append(str3.substring(1)).toString();
            }
            String valueOf = String.valueOf(System.currentTimeMillis());
            String website = StringUtils.isBlank(findSiteDomain) ? str2 : findSiteDomain;
            saveRecord(new AutofillRecord(valueOf, str3, str, obj, website, findSiteDomain, str2, "password"));
            saveCallback.onSuccess();
        } catch (Exception e) {
            Log.e("TalderiaAutofill", "onSaveRequest failed", e);
            saveCallback.onFailure(e.toString());
        }
    }
}
