/*
 * Stand-in for Facebook Account Kit, a sign-in service this machine cannot reach: no SMS is sent.
 * AccountKitActivity asks for the phone number itself, and the number typed there is the verified
 * account that getCurrentAccount answers.
 */
package com.facebook.accountkit;

public class AccountKit
{
    private static Account currentAccount;

    /**
     * Not an Account Kit member: AccountKitActivity records here the account it verified.
     */
    public static void setCurrentAccount(Account account)
    {
        currentAccount = account;
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback)
    {
        if (currentAccount != null) {
            callback.onSuccess(currentAccount);
        } else {
            callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED));
        }
    }
}
