/*
 * Stand-in for Facebook Account Kit, a sign-in service this machine cannot reach: no SMS is sent.
 * AccountKitActivity asks for the phone number itself, and the number typed there is the verified
 * account that getCurrentAccount answers.
 */
package com.facebook.accountkit;

public class AccountKitError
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
}
