/*
 * Rebuilds parcelable records from an Android Parcel, choosing the record type from the int kind
 * fixed when the creator is built. newArray uses that same kind to pick the array element type.
 * Most kinds read a length-delimited record of tagged fields. ParcelReader.readHeader gives the
 * end position, a loop reads one int header per field and dispatches on its id, and the end
 * position goes to ParcelReader.checkEnd. The other kinds read untagged values in a fixed order or
 * hand the parcel to a record's own constructor. writeResponse writes a ClientRequest in the field
 * layout that kind 19 reads back.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import app.activity.PendingRecord;
import app.activity.SenderRecord;
import app.auth.StatusBundle;
import app.autofill.ParcelReader;
import app.autofill.ParcelWriter;
import app.common.ErrorInfo;
import app.common.PendingStatus;
import app.links.LinkRecord;
import app.list.ArrayStateRecord;
import app.list.DualArrayRecord;
import app.list.StateRecord;
import app.records.BoolIntRecord;
import app.records.IntBoolRecord;
import app.records.IntentRecord;
import kotlin.jvm.internal.Intrinsics;
import app.service.AccountRecord;
import app.service.BinderRecord;
import app.service.ClientRequest;
import app.service.FeatureRecord;
import app.service.ParamsRecord;
import app.service.ResponseBundle;
import app.service.ResultList;
import app.service.VersionRecord;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel returns Object and newArray returns
 * Object[], and callers cast the results. One class serves every record type; the only state it
 * holds is the final kind.
 */
public final class ParcelCreator implements Parcelable.Creator {

  // Selects which parcelable type this creator builds.
  public final int kind;

  /**
   * Nothing here checks the range of kind. Any value outside 0 to 28, including a negative one,
   * falls to the default branch of both switches and produces LinkRecord objects.
   */
  public ParcelCreator(int kind) {
    this.kind = kind;
  }

  /**
   * Reads from the parcel's current data position. Each branch must consume exactly its own
   * record's bytes, because whatever follows in the same parcel is read from wherever this method
   * leaves the position.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (kind) {
      case 0:
        // Kinds 0, 1, 4 and 28 pass the parcel to the record's Parcel constructor, so their byte
        // layout is whatever those constructors read.
        return new ComponentRecord(parcel);
      case 1:
        return new ItemRecord(parcel);
      case 2:
        // This record has no field tags: the string and then the int are read by position, so
        // swapping these two reads would misread every later value.
        NamedValue namedValue = new NamedValue();
        namedValue.name = parcel.readString();
        namedValue.value = parcel.readInt();
        return namedValue;
      case 3:
        MultiListRecord multiListRecord = new MultiListRecord();
        multiListRecord.selectedKey = null;
        multiListRecord.extraKeys = new ArrayList();
        multiListRecord.items = new ArrayList();
        // Eight values are read by position in this order: two string lists, a typed
        // ComponentRecord array, the int index, the selected key, another string list, then typed
        // lists of ItemRecord and NamedValue. The reads here overwrite the values assigned just
        // above.
        multiListRecord.primaryKeys = parcel.createStringArrayList();
        multiListRecord.secondaryKeys = parcel.createStringArrayList();
        multiListRecord.components = (ComponentRecord[]) parcel.createTypedArray(ComponentRecord.CREATOR);
        multiListRecord.index = parcel.readInt();
        multiListRecord.selectedKey = parcel.readString();
        multiListRecord.extraKeys = parcel.createStringArrayList();
        multiListRecord.items = (ArrayList) parcel.createTypedArrayList(ItemRecord.CREATOR);
        multiListRecord.namedValues = (ArrayList) parcel.createTypedArrayList(NamedValue.CREATOR);
        return multiListRecord;
      case 4:
        return new ArrayRecord(parcel);
      case 5:
        // readHeader consumes the record header and returns the absolute position where the record
        // ends. The loop then reads field after field until that position, so fields may come in
        // any order. If an id repeats, the later value overwrites the earlier one. Any field that
        // is missing keeps the initial value set here.
        int tokenEnd = ParcelReader.readHeader(parcel);
        int tokenVersion = 0;
        Long expiry = null;
        String token = null;
        ArrayList<String> scopes = null;
        String scopeData = null;
        boolean cached = false;
        boolean marked = false;
        while (parcel.dataPosition() < tokenEnd) {
          int tokenHeader = parcel.readInt();
          // Casting the header to char keeps its low 16 bits as the field id. For example,
          // 0x00040003 gives id 3. The full header is still passed to the ParcelReader helpers.
          switch ((char) tokenHeader) {
            case 1:
              tokenVersion = ParcelReader.readInt(parcel, tokenHeader);
              break;
            case 2:
              token = ParcelReader.readString(parcel, tokenHeader);
              break;
            case 3:
              // The expiry is a nullable Long, so its size is checked by hand. A size of 0 leaves
              // expiry null and 8 reads one long. Any other size throws ParcelReadException: a
              // size of 4, for example, gives "Expected size 8 got 4 (0x4)".
              int longSize = ParcelReader.readSize(parcel, tokenHeader);
              if (longSize == 0) {
                expiry = null;
                break;
              } else if (longSize != 8) {
                String message = "Expected size 8 got " + longSize + " (0x" + Integer.toHexString(longSize) + ")";
                throw new ParcelReadException(message, parcel);
              } else {
                expiry = parcel.readLong();
                break;
              }
            case 4:
              cached = ParcelReader.readBoolean(parcel, tokenHeader);
              break;
            case 5:
              marked = ParcelReader.readBoolean(parcel, tokenHeader);
              break;
            case 6:
              int listSize = ParcelReader.readSize(parcel, tokenHeader);
              // The start position is saved before the list is parsed. After
              // createStringArrayList, the position is set to start plus the declared size, so the
              // next header is read at the field boundary even if the list parse consumed a
              // different number of bytes. A size of 0 means no list and leaves scopes null.
              int listStart = parcel.dataPosition();
              if (listSize == 0) {
                scopes = null;
                break;
              } else {
                ArrayList<String> strings = parcel.createStringArrayList();
                parcel.setDataPosition(listStart + listSize);
                scopes = strings;
                break;
              }
            case 7:
              scopeData = ParcelReader.readString(parcel, tokenHeader);
              break;
            default:
              // An id that no case handles is passed to skipField instead of causing an error, so
              // a record that carries extra fields still parses.
              ParcelReader.skipField(parcel, tokenHeader);
              break;
          }
        }
        // The end check runs after the loop has stopped at or past tokenEnd. Fields that never
        // appeared keep their defaults: version 0, null token, expiry, scopes and scopeData, and
        // both booleans false.
        ParcelReader.checkEnd(parcel, tokenEnd);
        return new TokenData(tokenVersion, token, expiry, cached, marked, scopes, scopeData);
      case 6:
        int bundleEnd = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        int bundleVersion = 0;
        int bundleCode = 0;
        while (parcel.dataPosition() < bundleEnd) {
          int bundleHeader = parcel.readInt();
          char bundleField = (char) bundleHeader;
          // Like the other if-chains below, this chain sends every id it does not recognise to
          // skipField before the last branch. So the final else runs only for the one remaining
          // id, here 3, which is the Bundle.
          if (bundleField == 1) {
            bundleVersion = ParcelReader.readInt(parcel, bundleHeader);
          } else if (bundleField == 2) {
            bundleCode = ParcelReader.readInt(parcel, bundleHeader);
          } else if (bundleField != 3) {
            ParcelReader.skipField(parcel, bundleHeader);
          } else {
            bundle = ParcelReader.readBundle(parcel, bundleHeader);
          }
        }
        ParcelReader.checkEnd(parcel, bundleEnd);
        return new StatusBundle(bundleVersion, bundleCode, bundle);
      case 7:
        // Only id 2 (the key string) and id 5 (the nested GoogleSignInOptions) are read. Ids 1, 3
        // and 4 go to skipField like any unknown id.
        int configEnd = ParcelReader.readHeader(parcel);
        String configKey = null;
        GoogleSignInOptions googleSignInOptions = null;
        while (parcel.dataPosition() < configEnd) {
          int configHeader = parcel.readInt();
          char configField = (char) configHeader;
          if (configField == 2) {
            configKey = ParcelReader.readString(parcel, configHeader);
          } else if (configField != 5) {
            ParcelReader.skipField(parcel, configHeader);
          } else {
            // The nested object is parsed by its own CREATOR from inside this record's span. The
            // loop then carries on from wherever readParcelable leaves the position.
            googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, configHeader, GoogleSignInOptions.CREATOR);
          }
        }
        ParcelReader.checkEnd(parcel, configEnd);
        return new SignInConfiguration(configKey, googleSignInOptions);
      case 8:
        // Ids 1 and 2 are ints, id 3 is a nested PendingIntent and id 4 is the message. An absent
        // intent or message stays null.
        int pendingEnd = ParcelReader.readHeader(parcel);
        int pendingVersion = 0;
        int pendingCode = 0;
        PendingIntent pendingIntent = null;
        String pendingMessage = null;
        while (parcel.dataPosition() < pendingEnd) {
          int pendingHeader = parcel.readInt();
          char pendingField = (char) pendingHeader;
          if (pendingField == 1) {
            pendingVersion = ParcelReader.readInt(parcel, pendingHeader);
          } else if (pendingField == 2) {
            pendingCode = ParcelReader.readInt(parcel, pendingHeader);
          } else if (pendingField == 3) {
            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, pendingHeader, PendingIntent.CREATOR);
          } else if (pendingField != 4) {
            ParcelReader.skipField(parcel, pendingHeader);
          } else {
            pendingMessage = ParcelReader.readString(parcel, pendingHeader);
          }
        }
        ParcelReader.checkEnd(parcel, pendingEnd);
        return new PendingStatus(pendingVersion, pendingCode, pendingIntent, pendingMessage);
      case 9:
        // infoValue starts at -1, not 0, so a record with no id 3 yields -1. The constructor takes
        // value, name and code in that order, which differs from the field-id order of name, code
        // and value.
        int infoEnd = ParcelReader.readHeader(parcel);
        int infoCode = 0;
        String infoName = null;
        long infoValue = -1;
        while (parcel.dataPosition() < infoEnd) {
          int infoHeader = parcel.readInt();
          char infoField = (char) infoHeader;
          if (infoField == 1) {
            infoName = ParcelReader.readString(parcel, infoHeader);
          } else if (infoField == 2) {
            infoCode = ParcelReader.readInt(parcel, infoHeader);
          } else if (infoField != 3) {
            ParcelReader.skipField(parcel, infoHeader);
          } else {
            infoValue = ParcelReader.readLong(parcel, infoHeader);
          }
        }
        ParcelReader.checkEnd(parcel, infoEnd);
        return new ErrorInfo(infoValue, infoName, infoCode);
      case 10:
        // Id 1 is the version and id 2 is the name, but Scope's constructor takes the name first.
        int scopeEnd = ParcelReader.readHeader(parcel);
        int scopeVersion = 0;
        String scopeName = null;
        while (parcel.dataPosition() < scopeEnd) {
          int scopeHeader = parcel.readInt();
          char scopeField = (char) scopeHeader;
          if (scopeField == 1) {
            scopeVersion = ParcelReader.readInt(parcel, scopeHeader);
          } else if (scopeField != 2) {
            ParcelReader.skipField(parcel, scopeHeader);
          } else {
            scopeName = ParcelReader.readString(parcel, scopeHeader);
          }
        }
        ParcelReader.checkEnd(parcel, scopeEnd);
        return new Scope(scopeName, scopeVersion);
      case 11:
        // This record has no version field: id 1 is the status code. Id 4 holds a nested
        // PendingStatus, which is read with PendingStatus.CREATOR.
        int statusEnd = ParcelReader.readHeader(parcel);
        int statusCode = 0;
        String statusMessage = null;
        PendingIntent statusIntent = null;
        PendingStatus statusDetail = null;
        while (parcel.dataPosition() < statusEnd) {
          int statusHeader = parcel.readInt();
          char statusField = (char) statusHeader;
          if (statusField == 1) {
            statusCode = ParcelReader.readInt(parcel, statusHeader);
          } else if (statusField == 2) {
            statusMessage = ParcelReader.readString(parcel, statusHeader);
          } else if (statusField == 3) {
            statusIntent = (PendingIntent) ParcelReader.readParcelable(parcel, statusHeader, PendingIntent.CREATOR);
          } else if (statusField != 4) {
            ParcelReader.skipField(parcel, statusHeader);
          } else {
            statusDetail = (PendingStatus) ParcelReader.readParcelable(parcel, statusHeader, PendingStatus.CREATOR);
          }
        }
        ParcelReader.checkEnd(parcel, statusEnd);
        return new Status(statusCode, statusMessage, statusIntent, statusDetail);
      case 12:
        // The list of FeatureRecord objects comes from readTypedList under id 2. If that field is
        // absent, ResultList gets a null list.
        int listEnd = ParcelReader.readHeader(parcel);
        int listVersion = 0;
        ArrayList featureRecords = null;
        while (parcel.dataPosition() < listEnd) {
          int listHeader = parcel.readInt();
          char listField = (char) listHeader;
          if (listField == 1) {
            listVersion = ParcelReader.readInt(parcel, listHeader);
          } else if (listField != 2) {
            ParcelReader.skipField(parcel, listHeader);
          } else {
            featureRecords = ParcelReader.readTypedList(parcel, listHeader, FeatureRecord.CREATOR);
          }
        }
        ParcelReader.checkEnd(parcel, listEnd);
        return new ResultList(listVersion, featureRecords);
      case 13:
        // Ids 1 to 9 map in order onto the nine constructor arguments used below. featureLatency
        // defaults to -1, while the other numbers default to 0 and the two strings to null.
        int featureEnd = ParcelReader.readHeader(parcel);
        long featureStart = 0;
        long featureFinish = 0;
        String featureModule = null;
        String featureEntry = null;
        int featureKey = 0;
        int featureStatus = 0;
        int featureResult = 0;
        int featureService = 0;
        int featureLatency = -1;
        while (parcel.dataPosition() < featureEnd) {
          int featureHeader = parcel.readInt();
          switch ((char) featureHeader) {
            case 1:
              featureKey = ParcelReader.readInt(parcel, featureHeader);
              break;
            case 2:
              featureStatus = ParcelReader.readInt(parcel, featureHeader);
              break;
            case 3:
              featureResult = ParcelReader.readInt(parcel, featureHeader);
              break;
            case 4:
              featureStart = ParcelReader.readLong(parcel, featureHeader);
              break;
            case 5:
              featureFinish = ParcelReader.readLong(parcel, featureHeader);
              break;
            case 6:
              featureModule = ParcelReader.readString(parcel, featureHeader);
              break;
            case 7:
              featureEntry = ParcelReader.readString(parcel, featureHeader);
              break;
            case 8:
              featureService = ParcelReader.readInt(parcel, featureHeader);
              break;
            case 9:
              featureLatency = ParcelReader.readInt(parcel, featureHeader);
              break;
            default:
              ParcelReader.skipField(parcel, featureHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, featureEnd);
        return new FeatureRecord(featureKey, featureStatus, featureResult, featureStart, featureFinish, featureModule, featureEntry, featureService, featureLatency);
      case 14:
        // The account (id 2) and the sign-in account (id 4) are nested parcelables and stay null
        // when absent. Ids 1 and 3 are ints.
        int accountEnd = ParcelReader.readHeader(parcel);
        int accountVersion = 0;
        Account account = null;
        int accountMode = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < accountEnd) {
          int accountHeader = parcel.readInt();
          char accountField = (char) accountHeader;
          if (accountField == 1) {
            accountVersion = ParcelReader.readInt(parcel, accountHeader);
          } else if (accountField == 2) {
            account = (Account) ParcelReader.readParcelable(parcel, accountHeader, Account.CREATOR);
          } else if (accountField == 3) {
            accountMode = ParcelReader.readInt(parcel, accountHeader);
          } else if (accountField != 4) {
            ParcelReader.skipField(parcel, accountHeader);
          } else {
            googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, accountHeader, GoogleSignInAccount.CREATOR);
          }
        }
        ParcelReader.checkEnd(parcel, accountEnd);
        return new AccountRecord(accountVersion, account, accountMode, googleSignInAccount);
      case 15:
        int binderEnd = ParcelReader.readHeader(parcel);
        int binderVersion = 0;
        IBinder binder = null;
        PendingStatus binderStatus = null;
        boolean binderEnabled = false;
        boolean binderShared = false;
        while (parcel.dataPosition() < binderEnd) {
          int binderHeader = parcel.readInt();
          char binderField = (char) binderHeader;
          if (binderField == 1) {
            binderVersion = ParcelReader.readInt(parcel, binderHeader);
          } else if (binderField == 2) {
            // The binder uses the same size, start and reposition steps as the string list in kind
            // 5. A size of 0 means no binder was written. Otherwise readStrongBinder reads it and
            // the position jumps to the declared end of the field.
            int binderSize = ParcelReader.readSize(parcel, binderHeader);
            int binderStart = parcel.dataPosition();
            if (binderSize == 0) {
              binder = null;
            } else {
              IBinder strongBinder = parcel.readStrongBinder();
              parcel.setDataPosition(binderStart + binderSize);
              binder = strongBinder;
            }
          } else if (binderField == 3) {
            binderStatus = (PendingStatus) ParcelReader.readParcelable(parcel, binderHeader, PendingStatus.CREATOR);
          } else if (binderField == 4) {
            binderEnabled = ParcelReader.readBoolean(parcel, binderHeader);
          } else if (binderField != 5) {
            ParcelReader.skipField(parcel, binderHeader);
          } else {
            binderShared = ParcelReader.readBoolean(parcel, binderHeader);
          }
        }
        ParcelReader.checkEnd(parcel, binderEnd);
        return new BinderRecord(binderVersion, binder, binderStatus, binderEnabled, binderShared);
      case 16:
        // There are five fields: ints under ids 1, 4 and 5 and booleans under ids 2 and 3. They
        // map in id order onto VersionRecord's constructor.
        int versionEnd = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        boolean versionEnabled = false;
        boolean versionRequired = false;
        int versionBatch = 0;
        int versionPeriod = 0;
        while (parcel.dataPosition() < versionEnd) {
          int versionHeader = parcel.readInt();
          char versionField = (char) versionHeader;
          if (versionField == 1) {
            versionCode = ParcelReader.readInt(parcel, versionHeader);
          } else if (versionField == 2) {
            versionEnabled = ParcelReader.readBoolean(parcel, versionHeader);
          } else if (versionField == 3) {
            versionRequired = ParcelReader.readBoolean(parcel, versionHeader);
          } else if (versionField == 4) {
            versionBatch = ParcelReader.readInt(parcel, versionHeader);
          } else if (versionField != 5) {
            ParcelReader.skipField(parcel, versionHeader);
          } else {
            versionPeriod = ParcelReader.readInt(parcel, versionHeader);
          }
        }
        ParcelReader.checkEnd(parcel, versionEnd);
        return new VersionRecord(versionCode, versionEnabled, versionRequired, versionBatch, versionPeriod);
      case 17:
        // Id 1 is extras, id 2 an ErrorInfo array, id 3 the count and id 4 a nested ParamsRecord.
        // The result is built through field assignments, which run only if checkEnd returns
        // normally.
        int responseEnd = ParcelReader.readHeader(parcel);
        Bundle responseExtras = null;
        int responseCount = 0;
        ParamsRecord paramsRecord = null;
        ErrorInfo[] responseInfos = null;
        while (parcel.dataPosition() < responseEnd) {
          int responseHeader = parcel.readInt();
          char responseField = (char) responseHeader;
          if (responseField == 1) {
            responseExtras = ParcelReader.readBundle(parcel, responseHeader);
          } else if (responseField == 2) {
            responseInfos = (ErrorInfo[]) ParcelReader.readTypedArray(parcel, responseHeader, ErrorInfo.CREATOR);
          } else if (responseField == 3) {
            responseCount = ParcelReader.readInt(parcel, responseHeader);
          } else if (responseField != 4) {
            ParcelReader.skipField(parcel, responseHeader);
          } else {
            paramsRecord = (ParamsRecord) ParcelReader.readParcelable(parcel, responseHeader, ParamsRecord.CREATOR);
          }
        }
        ParcelReader.checkEnd(parcel, responseEnd);
        ResponseBundle responseBundle = new ResponseBundle();
        responseBundle.extras = responseExtras;
        responseBundle.errorInfos = responseInfos;
        responseBundle.count = responseCount;
        responseBundle.params = paramsRecord;
        return responseBundle;
      case 18:
        // The six ids map in order onto ParamsRecord's constructor arguments: version record, two
        // booleans, included ids, limit and excluded ids.
        int paramsEnd = ParcelReader.readHeader(parcel);
        int paramsLimit = 0;
        boolean paramsEnabled = false;
        boolean paramsRequired = false;
        int[] includedIds = null;
        int[] excludedIds = null;
        VersionRecord versionRecord = null;
        while (parcel.dataPosition() < paramsEnd) {
          int paramsHeader = parcel.readInt();
          switch ((char) paramsHeader) {
            case 1:
              versionRecord = (VersionRecord) ParcelReader.readParcelable(parcel, paramsHeader, VersionRecord.CREATOR);
              break;
            case 2:
              paramsEnabled = ParcelReader.readBoolean(parcel, paramsHeader);
              break;
            case 3:
              paramsRequired = ParcelReader.readBoolean(parcel, paramsHeader);
              break;
            case 4:
              // Both int arrays are read the same way: a declared size of 0 gives null, and
              // otherwise createIntArray runs and the position is reset to the start plus the
              // declared size.
              int includedSize = ParcelReader.readSize(parcel, paramsHeader);
              int includedStart = parcel.dataPosition();
              if (includedSize == 0) {
                includedIds = null;
                break;
              } else {
                int[] includedArray = parcel.createIntArray();
                parcel.setDataPosition(includedStart + includedSize);
                includedIds = includedArray;
                break;
              }
            case 5:
              paramsLimit = ParcelReader.readInt(parcel, paramsHeader);
              break;
            case 6:
              int excludedSize = ParcelReader.readSize(parcel, paramsHeader);
              int excludedStart = parcel.dataPosition();
              if (excludedSize == 0) {
                excludedIds = null;
                break;
              } else {
                int[] excludedArray = parcel.createIntArray();
                parcel.setDataPosition(excludedStart + excludedSize);
                excludedIds = excludedArray;
                break;
              }
            default:
              ParcelReader.skipField(parcel, paramsHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, paramsEnd);
        return new ParamsRecord(versionRecord, paramsEnabled, paramsRequired, includedIds, paramsLimit, excludedIds);
      case 19:
        int requestEnd = ParcelReader.readHeader(parcel);
        int requestVersion = 0;
        int requestServiceId = 0;
        int requestClientVersion = 0;
        boolean requestEnabled = false;
        int requestType = 0;
        IBinder requestBinder = null;
        // Unlike other kinds, several fields start non-null. Scopes default to
        // ClientRequest.DEFAULT_SCOPES, extras to a new empty Bundle, and both ErrorInfo arrays to
        // DEFAULT_INFOS.
        Scope[] requestScopes = ClientRequest.DEFAULT_SCOPES;
        Bundle requestExtras = new Bundle();
        ErrorInfo[] requestDefaultInfos = ClientRequest.DEFAULT_INFOS;
        // requestApiInfos is set from requestDefaultInfos before the loop runs. It therefore holds
        // the DEFAULT_INFOS reference, and a later read of id 10 does not change it.
        ErrorInfo[] requestApiInfos = requestDefaultInfos;
        String requestPackage = null;
        Account requestAccount = null;
        String requestTag = null;
        boolean requestFlag = false;
        while (parcel.dataPosition() < requestEnd) {
          int requestHeader = parcel.readInt();
          // These ids match what writeResponse writes. Ids 1 to 8 and 10 to 15 are handled, and no
          // case reads id 9, so an id 9 field would be skipped.
          switch ((char) requestHeader) {
            case 1:
              requestVersion = ParcelReader.readInt(parcel, requestHeader);
              break;
            case 2:
              requestServiceId = ParcelReader.readInt(parcel, requestHeader);
              break;
            case 3:
              requestClientVersion = ParcelReader.readInt(parcel, requestHeader);
              break;
            case 4:
              requestPackage = ParcelReader.readString(parcel, requestHeader);
              break;
            case 5:
              // Id 5 is the client binder, read with the size and reposition steps. writeResponse
              // omits this field when the binder is null, so the reader keeps requestBinder null
              // in that case too.
              int requestBinderSize = ParcelReader.readSize(parcel, requestHeader);
              int requestBinderStart = parcel.dataPosition();
              if (requestBinderSize == 0) {
                requestBinder = null;
                break;
              } else {
                IBinder requestStrongBinder = parcel.readStrongBinder();
                parcel.setDataPosition(requestBinderStart + requestBinderSize);
                requestBinder = requestStrongBinder;
                break;
              }
            case 6:
              requestScopes = (Scope[]) ParcelReader.readTypedArray(parcel, requestHeader, Scope.CREATOR);
              break;
            case 7:
              // When id 7 is present, the default empty Bundle is replaced by whatever readBundle
              // returns.
              requestExtras = ParcelReader.readBundle(parcel, requestHeader);
              break;
            case 8:
              requestAccount = (Account) ParcelReader.readParcelable(parcel, requestHeader, Account.CREATOR);
              break;
            case 10:
              requestDefaultInfos = (ErrorInfo[]) ParcelReader.readTypedArray(parcel, requestHeader, ErrorInfo.CREATOR);
              break;
            case 11:
              requestApiInfos = (ErrorInfo[]) ParcelReader.readTypedArray(parcel, requestHeader, ErrorInfo.CREATOR);
              break;
            case 12:
              // Ids 12 and 14 are written by writeResponse as int 1 or 0, and readBoolean reads
              // them back here.
              requestEnabled = ParcelReader.readBoolean(parcel, requestHeader);
              break;
            case 13:
              requestType = ParcelReader.readInt(parcel, requestHeader);
              break;
            case 14:
              requestFlag = ParcelReader.readBoolean(parcel, requestHeader);
              break;
            case 15:
              requestTag = ParcelReader.readString(parcel, requestHeader);
              break;
            default:
              ParcelReader.skipField(parcel, requestHeader);
              break;
          }
        }
        ParcelReader.checkEnd(parcel, requestEnd);
        return new ClientRequest(requestVersion, requestServiceId, requestClientVersion, requestPackage, requestBinder, requestScopes, requestExtras, requestAccount, requestDefaultInfos, requestApiInfos, requestEnabled, requestType, requestFlag, requestTag);
      case 20:
        // Id 1 is the boolean and id 2 the int, but BoolIntRecord's constructor takes the int
        // first. Kind 22 below has the opposite id layout.
        int boolIntEnd = ParcelReader.readHeader(parcel);
        boolean boolIntFlag = false;
        int boolIntValue = 0;
        while (parcel.dataPosition() < boolIntEnd) {
          int boolIntHeader = parcel.readInt();
          char boolIntField = (char) boolIntHeader;
          if (boolIntField == 1) {
            boolIntFlag = ParcelReader.readBoolean(parcel, boolIntHeader);
          } else if (boolIntField != 2) {
            ParcelReader.skipField(parcel, boolIntHeader);
          } else {
            boolIntValue = ParcelReader.readInt(parcel, boolIntHeader);
          }
        }
        ParcelReader.checkEnd(parcel, boolIntEnd);
        return new BoolIntRecord(boolIntValue, boolIntFlag);
      case 21:
        // The record holds a single PendingIntent under id 1. Every other id is skipped, and the
        // intent stays null if id 1 is missing.
        int intentEnd = ParcelReader.readHeader(parcel);
        PendingIntent recordIntent = null;
        while (parcel.dataPosition() < intentEnd) {
          int intentHeader = parcel.readInt();
          if ((char) intentHeader != 1) {
            ParcelReader.skipField(parcel, intentHeader);
          } else {
            recordIntent = (PendingIntent) ParcelReader.readParcelable(parcel, intentHeader, PendingIntent.CREATOR);
          }
        }
        ParcelReader.checkEnd(parcel, intentEnd);
        return new IntentRecord(recordIntent);
      case 22:
        int intBoolEnd = ParcelReader.readHeader(parcel);
        int intBoolValue = 0;
        boolean intBoolFlag = false;
        while (parcel.dataPosition() < intBoolEnd) {
          int intBoolHeader = parcel.readInt();
          char intBoolField = (char) intBoolHeader;
          if (intBoolField == 1) {
            intBoolValue = ParcelReader.readInt(parcel, intBoolHeader);
          } else if (intBoolField != 2) {
            ParcelReader.skipField(parcel, intBoolHeader);
          } else {
            intBoolFlag = ParcelReader.readBoolean(parcel, intBoolHeader);
          }
        }
        ParcelReader.checkEnd(parcel, intBoolEnd);
        return new IntBoolRecord(intBoolValue, intBoolFlag);
      case 23:
        // Three untagged ints are read in order. The third is a flag that is true only when it
        // equals 1, so a stored 2 reads back as false.
        StateRecord stateRecord = new StateRecord();
        stateRecord.position = parcel.readInt();
        stateRecord.offset = parcel.readInt();
        stateRecord.fromEnd = parcel.readInt() == 1;
        return stateRecord;
      case 24:
        ArrayStateRecord arrayStateRecord = new ArrayStateRecord();
        arrayStateRecord.position = parcel.readInt();
        arrayStateRecord.direction = parcel.readInt();
        arrayStateRecord.flag = parcel.readInt() == 1;
        // Parcel.readIntArray(int[]) reads its own length before the elements, so the count read
        // here is followed by a second length inside the array data. When the count is 0 or
        // negative, no array is allocated and no more ints are consumed for it.
        int valueCount = parcel.readInt();
        if (valueCount > 0) {
          arrayStateRecord.values = new int[valueCount];
          parcel.readIntArray(arrayStateRecord.values);
        }
        return arrayStateRecord;
      case 25:
        DualArrayRecord dualArrayRecord = new DualArrayRecord();
        dualArrayRecord.position = parcel.readInt();
        dualArrayRecord.visibleCount = parcel.readInt();
        // Each count is kept in its own field as well as being used to size its array. Each array
        // follows the same rule as kind 24: it is read only when its count is above 0.
        int firstCount = parcel.readInt();
        dualArrayRecord.firstCount = firstCount;
        if (firstCount > 0) {
          dualArrayRecord.firstValues = new int[firstCount];
          parcel.readIntArray(dualArrayRecord.firstValues);
        }
        int secondCount = parcel.readInt();
        dualArrayRecord.secondCount = secondCount;
        if (secondCount > 0) {
          dualArrayRecord.secondValues = new int[secondCount];
          parcel.readIntArray(dualArrayRecord.secondValues);
        }
        // Three flags follow, each true only for the value 1. The last value is a list read with
        // ArrayStateRecord's class loader so that its elements can be resolved.
        dualArrayRecord.reverse = parcel.readInt() == 1;
        dualArrayRecord.fromEnd = parcel.readInt() == 1;
        dualArrayRecord.lastFromEnd = parcel.readInt() == 1;
        dualArrayRecord.records = parcel.readArrayList(ArrayStateRecord.class.getClassLoader());
        return dualArrayRecord;
      case 26:
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The result code comes before the intent in the stream. The int after it is a presence
        // marker: 0 gives a null Intent, and any other value means Intent.CREATOR parses an Intent
        // inline.
        int resultCode = parcel.readInt();
        return new PendingRecord(parcel.readInt() == 0 ? null : (Intent) Intent.CREATOR.createFromParcel(parcel), resultCode);
      case 27:
        Intrinsics.checkNotNullParameter(parcel, "inParcel");
        // checkNotNull throws if the sender reads as null. Java evaluates constructor arguments
        // left to right, so the stream order is the sender, a nullable Intent, and then two ints
        // in argument order.
        Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
        Intrinsics.checkNotNull(sender);
        return new SenderRecord((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
      case 28:
        return new ParcelImpl(parcel);
      default:
        // The default covers every kind not listed above. It reads a tagged record with ints under
        // ids 1 and 2 and an Intent under id 3 into a LinkRecord.
        int linkEnd = ParcelReader.readHeader(parcel);
        int linkVersion = 0;
        int linkCode = 0;
        Intent intent = null;
        while (parcel.dataPosition() < linkEnd) {
          int linkHeader = parcel.readInt();
          char linkField = (char) linkHeader;
          if (linkField == 1) {
            linkVersion = ParcelReader.readInt(parcel, linkHeader);
          } else if (linkField == 2) {
            linkCode = ParcelReader.readInt(parcel, linkHeader);
          } else if (linkField != 3) {
            ParcelReader.skipField(parcel, linkHeader);
          } else {
            intent = (Intent) ParcelReader.readParcelable(parcel, linkHeader, Intent.CREATOR);
          }
        }
        ParcelReader.checkEnd(parcel, linkEnd);
        return new LinkRecord(linkVersion, linkCode, intent);
    }
  }

  /**
   * The mapping from kind to type matches createFromParcel case for case, so typed array reads
   * through this creator get arrays of the record type this kind produces. A negative length
   * throws NegativeArraySizeException.
   */
  @Override
  public final Object[] newArray(int i) {
    switch (kind) {
      case 0:
        return new ComponentRecord[i];
      case 1:
        return new ItemRecord[i];
      case 2:
        return new NamedValue[i];
      case 3:
        return new MultiListRecord[i];
      case 4:
        return new ArrayRecord[i];
      case 5:
        return new TokenData[i];
      case 6:
        return new StatusBundle[i];
      case 7:
        return new SignInConfiguration[i];
      case 8:
        return new PendingStatus[i];
      case 9:
        return new ErrorInfo[i];
      case 10:
        return new Scope[i];
      case 11:
        return new Status[i];
      case 12:
        return new ResultList[i];
      case 13:
        return new FeatureRecord[i];
      case 14:
        return new AccountRecord[i];
      case 15:
        return new BinderRecord[i];
      case 16:
        return new VersionRecord[i];
      case 17:
        return new ResponseBundle[i];
      case 18:
        return new ParamsRecord[i];
      case 19:
        return new ClientRequest[i];
      case 20:
        return new BoolIntRecord[i];
      case 21:
        return new IntentRecord[i];
      case 22:
        return new IntBoolRecord[i];
      case 23:
        return new StateRecord[i];
      case 24:
        return new ArrayStateRecord[i];
      case 25:
        return new DualArrayRecord[i];
      case 26:
        return new PendingRecord[i];
      case 27:
        return new SenderRecord[i];
      case 28:
        return new ParcelImpl[i];
      default:
        return new LinkRecord[i];
    }
  }

  /**
   * Writes the tagged layout that kind 19 reads. beginField opens the outer record with the
   * constant 20293 and returns a start position. endField takes that position at the end to close
   * the record. flags are passed on to nested array and parcelable writes.
   */
  public static void writeResponse(ClientRequest request, Parcel parcel, int flags) {
    int start = ParcelWriter.beginField(parcel, 20293);
    // Each int field, and each boolean stored as an int, is written as writeHeader with its id and
    // the constant 4, followed by writeInt. That is the pair of steps kind 19's readInt and
    // readBoolean consume.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(request.version);
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(request.serviceId);
    ParcelWriter.writeHeader(parcel, 3, 4);
    parcel.writeInt(request.clientVersion);
    ParcelWriter.writeString(parcel, 4, request.packageName);
    IBinder binder = request.binder;
    // The binder gets its own nested field opened by beginField and closed by endField, so its
    // size is recorded. That size is what kind 19 uses to step past the binder. A null binder
    // writes nothing under id 5.
    if (binder != null) {
      int binderStart = ParcelWriter.beginField(parcel, 5);
      parcel.writeStrongBinder(binder);
      ParcelWriter.endField(parcel, binderStart);
    }
    ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
    ParcelWriter.writeBundle(parcel, 7, request.extras);
    ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
    // Id 9 is never written, which matches kind 19 having no case for it. Ids 10 and 11 carry the
    // two ErrorInfo arrays.
    ParcelWriter.writeTypedArray(parcel, 10, request.defaultInfos, flags);
    ParcelWriter.writeTypedArray(parcel, 11, request.apiInfos, flags);
    ParcelWriter.writeHeader(parcel, 12, 4);
    parcel.writeInt(request.enabled ? 1 : 0);
    ParcelWriter.writeHeader(parcel, 13, 4);
    parcel.writeInt(request.requestType);
    boolean flag = request.flag;
    ParcelWriter.writeHeader(parcel, 14, 4);
    parcel.writeInt(flag ? 1 : 0);
    ParcelWriter.writeString(parcel, 15, request.tag);
    // The record is closed only after the last field, id 15, so it spans every field written after
    // beginField.
    ParcelWriter.endField(parcel, start);
  }
}
