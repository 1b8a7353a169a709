/*
 * Stand-in for Facebook Account Kit, a sign-in service this machine cannot reach: no SMS is sent.
 * AccountKitActivity asks for the phone number itself, and the number typed there is the verified
 * account that getCurrentAccount answers.
 */
package com.facebook.accountkit;

public class PhoneNumber
{
    private final String number;

    public PhoneNumber(String number)
    {
        this.number = number;
    }

    @Override
    public String toString()
    {
        return number;
    }
}
