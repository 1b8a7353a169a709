/*
 * Stand-in for Facebook Account Kit, a sign-in service this machine cannot reach: no SMS is sent.
 * AccountKitActivity asks for the phone number itself, and the number typed there is the verified
 * account that getCurrentAccount answers.
 */
package com.facebook.accountkit;

public class Account
{
    private final String id;
    private final PhoneNumber phoneNumber;

    public Account(String id, PhoneNumber phoneNumber)
    {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    public String getId()
    {
        return id;
    }

    public PhoneNumber getPhoneNumber()
    {
        return phoneNumber;
    }
}
