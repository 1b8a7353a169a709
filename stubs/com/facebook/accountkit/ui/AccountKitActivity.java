/*
 * Stand-in for Facebook Account Kit, a sign-in service this machine cannot reach: no SMS is sent.
 * AccountKitActivity asks for the phone number itself, and the number typed there is the verified
 * account that getCurrentAccount answers.
 */
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;

public class AccountKitActivity extends Activity
{
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType
    {
        TOKEN
    }

    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Leaving the screen without verifying returns a cancelled result.
        setResult(RESULT_CANCELED, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY,
                new AccountKitLoginResult(null, true)));

        phone = new EditText(this);
        phone.setHint("Phone number");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button verify = new Button(this);
        verify.setText("Verify");
        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(phone);
        layout.addView(verify);
        setContentView(layout);
    }

    private void verify()
    {
        String number = phone.getText().toString().trim();
        if (number.isEmpty()) {
            phone.setError("Enter your phone number");
            return;
        }
        String accountId = String.valueOf(Math.abs(number.hashCode()));
        AccountKit.setCurrentAccount(new Account(accountId, new PhoneNumber(number)));
        setResult(RESULT_OK, new Intent().putExtra(AccountKitLoginResult.RESULT_KEY,
                new AccountKitLoginResult(accountId, false)));
        finish();
    }
}
