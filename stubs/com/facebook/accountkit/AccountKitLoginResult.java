/*
 * Stand-in for Facebook Account Kit, a sign-in service this machine cannot reach: no SMS is sent.
 * AccountKitActivity asks for the phone number itself, and the number typed there is the verified
 * account that getCurrentAccount answers.
 */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitLoginResult implements Parcelable
{
    public static final String RESULT_KEY = "account_kit_log_in_result";

    private final String accountId;
    private final boolean cancelled;

    /**
     * accountId is the verified account's id, or null when the user left without verifying.
     */
    public AccountKitLoginResult(String accountId, boolean cancelled)
    {
        this.accountId = accountId;
        this.cancelled = cancelled;
    }

    public AccountKitError getError()
    {
        return null;
    }

    public boolean wasCancelled()
    {
        return cancelled;
    }

    public AccessToken getAccessToken()
    {
        return accountId == null ? null : new AccessToken(accountId);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(accountId);
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel source) {
            return new AccountKitLoginResult(source.readString(), source.readInt() == 1);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
