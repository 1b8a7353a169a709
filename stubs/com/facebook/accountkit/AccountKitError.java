/*
 * Stand-in for Facebook Account Kit, a sign-in service this machine cannot reach: no SMS is sent.
 * AccountKitActivity asks for the phone number itself, and the number typed there is the verified
 * account that getCurrentAccount answers.
 */
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitError implements Parcelable
{
    public enum Type
    {
        LOGIN_INVALIDATED("No verified account");

        private final String message;

        Type(String message)
        {
            this.message = message;
        }

        public String getMessage()
        {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType)
    {
        this.errorType = errorType;
    }

    public Type getErrorType()
    {
        return errorType;
    }

    @Override
    public String toString()
    {
        return "AccountKitError: " + errorType.getMessage();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(errorType.name());
    }

    public static final Creator<AccountKitError> CREATOR = new Creator<AccountKitError>() {
        @Override
        public AccountKitError createFromParcel(Parcel source) {
            return new AccountKitError(Type.valueOf(source.readString()));
        }

        @Override
        public AccountKitError[] newArray(int size) {
            return new AccountKitError[size];
        }
    };
}
