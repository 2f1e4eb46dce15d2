/*
 * Carries a version, an Account, a mode and a GoogleSignInAccount through a Parcel as four
 * numbered fields inside one enclosing object. The CREATOR is the shared ParcelCreator set up with
 * 14, and instances are immutable once built.
 */
package app.service;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import android.os.Parcel;
import android.os.Parcelable;

import app.autofill.ParcelWriter;
import app.parcel.ParcelCreator;

/** A version, an Account, a mode and the signed-in account (kind 14). */
public class AccountRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);

    public final int version;
    public final Account account;
    public final int mode;
    public final GoogleSignInAccount signInAccount;

    public AccountRecord(int version, Account account, int mode, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.mode = mode;
        this.signInAccount = signInAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginField(parcel, 20293);
        // Fields go out in id order 1 to 4, and each int comes after a header giving its id and a
        // size of 4 bytes. The two parcelables go through writeParcelable with the caller's flags.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 2, account, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(mode);
        ParcelWriter.writeParcelable(parcel, 4, signInAccount, flags);
        ParcelWriter.endField(parcel, start);
    }
}
