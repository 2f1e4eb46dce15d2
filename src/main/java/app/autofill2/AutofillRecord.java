/*
 * One stored login with every field a string. When AutofillCacheStore loads it, values absent from
 * the file arrive as empty strings rather than null.
 */
package app.autofill2;

/** One stored login: who it is for (website, host, packageName) and what it fills. */
public class AutofillRecord {
    public final String id;
    public final String title;
    public final String username;
    public final String secret;
    public final String website;
    public final String host;
    public final String packageName;
    public final String kind;

    public AutofillRecord(String id, String title, String username, String secret, String website, String host, String packageName, String kind) {
        this.id = id;
        this.title = title;
        this.username = username;
        this.secret = secret;
        this.website = website;
        this.host = host;
        this.packageName = packageName;
        this.kind = kind;
    }
}
