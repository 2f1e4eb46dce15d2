/*
 * Describes a client's call to a service: versions, service id, package, binder, scopes, extras,
 * account, two ErrorInfo arrays, a flag pair, a request type and a tag. Instances are built whole
 * through the constructor. writeToParcel passes the whole object to ParcelCreator.writeResponse,
 * so the field layout lives there and not here.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import app.common.ErrorInfo;
import com.google.android.gms.common.api.Scope;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/** A client's request to a service: versions, package, binder, scopes, extras and account (kind 19). */
public class ClientRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
    /**
     * Shared zero-length arrays that callers can pass when there are no scopes or infos. Having no
     * elements, they cannot be changed through any reference.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final ErrorInfo[] DEFAULT_INFOS = new ErrorInfo[0];

    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String packageName;
    public final IBinder binder;
    /**
     * final fixes only the references; the arrays and the Bundle stay mutable by anyone who holds
     * them.
     */
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final ErrorInfo[] defaultInfos;
    public final ErrorInfo[] apiInfos;
    public final boolean enabled;
    public final int requestType;
    public final boolean flag;
    public final String tag;

    public ClientRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, ErrorInfo[] defaultInfos, ErrorInfo[] apiInfos, boolean enabled, int requestType, boolean flag, String tag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultInfos = defaultInfos;
        this.apiInfos = apiInfos;
        this.enabled = enabled;
        this.requestType = requestType;
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field ids and order are set in writeResponse, so a new field here must also be written
        // there.
        ParcelCreator.writeResponse(this, parcel, flags);
    }
}
