/*
 * Turns AutofillRecord entries into autofill Dataset objects and orders records by how well they
 * fit the requesting package and host. buildAutofillDataset lays out one record as a title and
 * subtitle row and fills the username and password fields, returning null when nothing would be
 * filled. scoreRecord weighs package, host, website and title, using matchesHost, which compares
 * normalizeHost results; rankRecords scores every record and sorts by those scores.
 */
package app.autofill;

import android.os.Build;
import android.service.autofill.Dataset;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.RemoteViews;

import app.autofill2.AutofillRecord;
import compare.ScoreComparator;
import text.StringUtils;
import datasets.DatasetFactory;
import tuple.RecordScore;
import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.IterableUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class AutofillHelper {
    /**
     * Returns null at once when username and secret are both empty, and again at the end when no
     * field got a value, e.g. a username with an empty usernameIds and no secret. When non-empty,
     * the username goes to each AutofillId in usernameIds and the secret to each in passwordIds; a
     * list element that is not an AutofillId throws ClassCastException.
     */
    public static Dataset buildAutofillDataset(String packageName, AutofillRecord record, List usernameIds, List passwordIds) {
        String shownUsername;
        int layoutId;
        String username = record.username;
        boolean usernameBlank = StringUtils.isNullOrEmpty(username);
        String secret = record.secret;
        if (usernameBlank && StringUtils.isNullOrEmpty(secret)) {
            return null;
        }
        // Dataset row layout; API 31 and later use their own variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            layoutId = R.layout.qu_autofill_dataset_v31;
        } else {
            layoutId = R.layout.qu_autofill_dataset;
        }
        RemoteViews remoteViews = new RemoteViews(packageName, layoutId);
        String title = record.title;
        // A null or empty title falls back to a fixed string.
        remoteViews.setTextViewText(R.id.qu_autofill_dataset_title, StringUtils.isNullOrEmpty(title) ? "قفلک" : title);
        shownUsername = !StringUtils.isNullOrEmpty(username) ? username : null;
        String host = record.host;
        if (StringUtils.isNullOrEmpty(host)) {
            host = null;
        }
        String subtitle = CollectionUtils.joinToString(ArrayUtils.asList(new String[]{shownUsername, host}), " • ", null, null, null, 62);
        if (StringUtils.isNullOrEmpty(subtitle)) {
            subtitle = record.website;
            if (StringUtils.isNullOrEmpty(subtitle)) {
                subtitle = username;
            }
        }
        remoteViews.setTextViewText(R.id.qu_autofill_dataset_subtitle, subtitle);
        Dataset.Builder builder = DatasetFactory.create(remoteViews);
        boolean filled = false;
        if (!StringUtils.isNullOrEmpty(username)) {
            Iterator iterator = usernameIds.iterator();
            while (iterator.hasNext()) {
                AutofillValue value = AutofillValue.forText(username);
                builder.setValue((AutofillId) iterator.next(), value);
                filled = true;
            }
        }
        if (!StringUtils.isNullOrEmpty(secret)) {
            Iterator passwordIterator = passwordIds.iterator();
            while (passwordIterator.hasNext()) {
                AutofillValue value = AutofillValue.forText(secret);
                builder.setValue((AutofillId) passwordIterator.next(), value);
                filled = true;
            }
        }
        if (!filled) {
            return null;
        }
        return builder.build();
    }

    /**
     * Either side normalizing to empty means no match. Otherwise other must equal candidate or end
     * with a dot plus candidate: candidate a.b matches x.a.b but not xa.b, and candidate x.a.b
     * does not match a.b.
     */
    public static boolean matchesHost(String candidate, String other) {
        String normalizedCandidate = normalizeHost(candidate);
        String normalizedOther = normalizeHost(other);
        if (StringUtils.isNullOrEmpty(normalizedCandidate) || StringUtils.isNullOrEmpty(normalizedOther)) {
            return false;
        }
        if (!normalizedCandidate.equals(normalizedOther) && !normalizedOther.endsWith(".".concat(normalizedCandidate))) {
            return false;
        }
        return true;
    }

    public static String normalizeHost(String value) {
        Locale locale = Locale.ROOT;
        String lowerCase = value.toLowerCase(locale);
        String trimmed = StringUtils.trim(lowerCase).toString();
        return StringUtils.trimEnd(StringUtils.trimEnd(StringUtils.removePrefix(StringUtils.removePrefix(StringUtils.removePrefix(trimmed, "https://"), "http://"), "www."), '/'), ':');
    }

    /**
     * Starts at 1; a case-insensitive package match sets the score to 101 instead of adding. A
     * matching record host then adds 80, a matching website 60 and a title containing host 10, so
     * the top score is 251. Example: same package plus matching host gives 181. The record's value
     * is the matchesHost candidate, so a record for a.b fits a request from x.a.b.
     */
    public static int scoreRecord(AutofillRecord record, String host, String packageName) {
        int score = 1;
        if (!StringUtils.isNullOrEmpty(packageName)) {
            String recordPackage = record.packageName;
            if (!StringUtils.isNullOrEmpty(recordPackage) && packageName.equalsIgnoreCase(recordPackage)) {
                score = 101;
            }
        }
        if (!StringUtils.isNullOrEmpty(host)) {
            String recordHost = record.host;
            if (!StringUtils.isNullOrEmpty(recordHost) && matchesHost(recordHost, host)) {
                score += 80;
            }
        }
        if (!StringUtils.isNullOrEmpty(host)) {
            String recordWebsite = record.website;
            if (!StringUtils.isNullOrEmpty(recordWebsite) && matchesHost(recordWebsite, host)) {
                score += 60;
            }
        }
        return (StringUtils.isNullOrEmpty(host) || !StringUtils.contains(record.title, host, true)) ? score : score + 10;
    }

    /**
     * Pairs each record with its score, sorts the pairs with ScoreComparator and unwraps them,
     * keeping that comparator's order; an empty input gives an empty list.
     */
    public static ArrayList rankRecords(ArrayList records, String host, String packageName) {
        ArrayList scored = new ArrayList(IterableUtils.sizeOrDefault(records));
        Iterator iterator = records.iterator();
        while (iterator.hasNext()) {
            AutofillRecord record = (AutofillRecord) iterator.next();
            scored.add(new RecordScore(record, Integer.valueOf(scoreRecord(record, host, packageName))));
        }
        Iterable sorted = CollectionUtils.sortedWith(new ScoreComparator(2), scored);
        ArrayList ranked = new ArrayList(IterableUtils.sizeOrDefault(sorted));
        Iterator sortedIterator = sorted.iterator();
        while (sortedIterator.hasNext()) {
            ranked.add((AutofillRecord) ((RecordScore) sortedIterator.next()).first);
        }
        return ranked;
    }
}
