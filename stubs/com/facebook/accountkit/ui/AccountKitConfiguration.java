/*
 * Stand-in for Facebook Account Kit, a sign-in service this machine cannot reach: no SMS is sent.
 * AccountKitActivity asks for the phone number itself, and the number typed there is the verified
 * account that getCurrentAccount answers.
 */
package com.facebook.accountkit.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only a login type and a response type, built by the nested builder and parcelled as their
 * enum names and read back with valueOf; the library's configuration and builder also carry
 * further sign-in options that this stub lacks.
 */
public class AccountKitConfiguration implements Parcelable
{
    private final LoginType loginType;
    private final AccountKitActivity.ResponseType responseType;

    private AccountKitConfiguration(LoginType loginType, AccountKitActivity.ResponseType responseType)
    {
        this.loginType = loginType;
        this.responseType = responseType;
    }

    public static class AccountKitConfigurationBuilder
    {
        private final LoginType loginType;
        private final AccountKitActivity.ResponseType responseType;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType)
        {
            this.loginType = loginType;
            this.responseType = responseType;
        }

        public AccountKitConfiguration build()
        {
            return new AccountKitConfiguration(loginType, responseType);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(loginType.name());
        dest.writeString(responseType.name());
    }

    public static final Creator<AccountKitConfiguration> CREATOR = new Creator<AccountKitConfiguration>() {
        @Override
        public AccountKitConfiguration createFromParcel(Parcel source) {
            return new AccountKitConfiguration(LoginType.valueOf(source.readString()),
                    AccountKitActivity.ResponseType.valueOf(source.readString()));
        }

        @Override
        public AccountKitConfiguration[] newArray(int size) {
            return new AccountKitConfiguration[size];
        }
    };
}
