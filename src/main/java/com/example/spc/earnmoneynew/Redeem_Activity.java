/*
 * Shows six redeem options, each pairing a coin cost with a payout in rupees or dollars, and walks
 * the user from choosing one to a payout confirmation. A tap in onClick sets rewarded_coins and
 * calls display_dialog, which compares the stored coin balance with that cost and opens either the
 * payment form or a Sorry dialog. Tapping the form's phone field starts the Account Kit phone
 * login; onActivityResult and getAccount then write the verified number back into that field.
 * Confirming waits three seconds behind a progress dialog, then Success_Dialog deducts the cost
 * from the stored balance and shows the payout message.
 */
package com.example.spc.earnmoneynew;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

public class Redeem_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * The six redeem cards; onClick maps each one's view id to a coin cost and a payout amount.
     */
    LinearLayout cardView, cardView1, cardView2, cardView3, cardView4, cardView5;
    ImageView back;
    /**
     * Holds whichever dialog was built last (payment form, Sorry or success), so each button
     * listener dismisses the one currently shown.
     */
    Dialog dialog;
    ImageView user_image, get_payment;
    /**
     * Form fields of the payment dialog, assigned each time display_dialog builds it;
     * contact_number stays null until then, which is why getAccount checks it before writing the
     * phone number.
     */
    EditText email_id, user_name, money, contact_number;
    Preferenc preferenc;
    /**
     * Payout of the chosen card, kept so Success_Dialog can still show it after the three-second
     * delay.
     */
    int rewarded_rs = 0;
    /**
     * Coin cost of the chosen card; onClick must set it before calling display_dialog, which
     * compares it with the balance, and Success_Dialog later subtracts it.
     */
    int rewarded_coins = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_money);
        preferenc = new Preferenc(this);
        back = (ImageView) findViewById(R.id.back);
        cardView = (LinearLayout) findViewById(R.id.card_view);
        cardView1 = (LinearLayout) findViewById(R.id.card_view1);
        cardView2 = (LinearLayout) findViewById(R.id.card_view2);
        cardView3 = (LinearLayout) findViewById(R.id.card_view3);
        cardView4 = (LinearLayout) findViewById(R.id.card_view4);
        cardView5 = (LinearLayout) findViewById(R.id.card_view5);

        // The activity itself handles clicks for all six cards and the back button, dispatching on
        // the view id in onClick.
        cardView.setOnClickListener(this);
        cardView1.setOnClickListener(this);
        cardView2.setOnClickListener(this);
        cardView3.setOnClickListener(this);
        cardView4.setOnClickListener(this);
        cardView5.setOnClickListener(this);
        back.setOnClickListener(this);


    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Account Kit login started by initAccountKitSmsFlow uses this request code;
        // other results pass through untouched.
        if (requestCode == Constant.APP_REQUEST_CODE) { // confirm that this response matches your request
            AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            String toastMessage = "";
            // An error is checked before cancellation; with neither, a token means the phone was
            // verified and the account is fetched for its number. With no token the toast below
            // shows an empty message.
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();

            } else if (loginResult.wasCancelled()) {
                toastMessage = "Login Cancelled";
            } else {
                if (loginResult.getAccessToken() != null) {
                    toastMessage = "Success:" + loginResult.getAccessToken().getAccountId();
                    getAccount();
                }
            }
                Toast.makeText(this, toastMessage,
                        Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks Account Kit for the logged-in account asynchronously; on success it writes the phone
     * number into the payment dialog's contact field and echoes it in a toast, on failure it only
     * logs the error.
     */
    private void getAccount() {
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(Account account) {
                // Get Account Kit ID
                String accountKitId = account.getId();
                // Get phone number
                PhoneNumber phoneNumber = account.getPhoneNumber();
                String phoneNumberString = phoneNumber.toString();

                if (contact_number != null) {
                    contact_number.setText(phoneNumberString);
                }

                Toast.makeText(Redeem_Activity.this, phoneNumberString, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(final AccountKitError error) {
                Log.e("AccountKit", error.toString());
            }
        });
    }

    /**
     * Shows or preloads the shared fullscreen ad, then opens the payment form if the stored
     * balance covers rewarded_coins, otherwise a Sorry dialog. Example: with a 50000-coin card
     * chosen, a balance of 60000 opens the form and 40000 opens the Sorry dialog. dollar picks the
     * currency sign and is passed on to the success message.
     */
    private void display_dialog(int rewarded_rs, Boolean dollar) {
        // LoginActivity.adsClass is shared across screens; when it is absent it is created and
        // only starts loading here, so no ad is shown on this call.
        if (LoginActivity.adsClass != null) {
            LoginActivity.adsClass.show_facebook_ad();
        } else {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();
        }

        this.rewarded_rs = rewarded_rs;
        int coins = preferenc.getInt(Constant.Reward_Coins, 0);
        // The balance is only compared here; nothing is deducted until Success_Dialog runs.
        if (coins >= rewarded_coins) {
            dialog = new Dialog(this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.payment_dialog);
            dialog.show();
            user_image = (ImageView) dialog.findViewById(R.id.user_image);
            email_id = (EditText) dialog.findViewById(R.id.email_id);
            user_name = (EditText) dialog.findViewById(R.id.user_name);
            money = (EditText) dialog.findViewById(R.id.amount);
            contact_number = (EditText) dialog.findViewById(R.id.contact_number);
            get_payment = (ImageView) dialog.findViewById(R.id.get_payment);

            // Submitting requires a non-empty contact number, which normally comes from the
            // Account Kit flow started by tapping the field.
            get_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!contact_number.getText().toString().equals("") && !contact_number.getText().toString().equals(null)) {
                        dialog.dismiss();
                        final ProgressDialog progressDialog = new ProgressDialog(Redeem_Activity.this);
                        progressDialog.setMessage("Please Wait");
                        progressDialog.show();
                        // Runs on the main thread after 3000 ms; the payment dialog is already
                        // dismissed and the progress dialog covers the wait.
                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        // Dropped when the user has left the screen meanwhile
                                        if (isFinishing()) {
                                            return;
                                        }
                                        progressDialog.dismiss();
                                        Success_Dialog(dollar);
                                    }
                                }, 3000);


                    }else
                    {
                        Toast.makeText(Redeem_Activity.this,"Please enter the contact number",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The stored user image is a Base64 string decoded into a bitmap; an empty value
            // leaves the layout's default image.
            if (!preferenc.getString(Constant.User_Image).equals("") && !preferenc.getString(Constant.User_Image).equals(null)) {
                user_image.setImageBitmap(decodeBase64(preferenc.getString(Constant.User_Image)));
            }
            user_name.setText(preferenc.getString(Constant.User_Name));
            email_id.setText(preferenc.getString(Constant.User_Email));

            // Example: card_view1 passes 80 with dollar true, shown as 80 $; card_view passes 5000
            // with dollar false, shown with the rupee sign.
            if (dollar) {
                money.setText(String.valueOf(rewarded_rs) + " $");

            } else {
                money.setText(String.valueOf(rewarded_rs) + " \u20b9");
            }

            // Tapping the number field opens the Account Kit phone login instead of typing; its
            // result arrives in onActivityResult.
            contact_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initAccountKitSmsFlow();
                }
            });
        } else {
            // Full-screen Sorry dialog built on the same layout as the success dialog, closed by
            // its button.
            dialog = new Dialog(this, R.style.creativeDialogTheme);
            dialog.setContentView(R.layout.congretulation_dialog);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(false);
            LinearLayout button = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
            ImageView image = (ImageView) dialog.findViewById(R.id.dialog_image);
            TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
            TextView reward_text = (TextView) dialog.findViewById(R.id.reward_text);
            image.setImageResource(R.drawable.ic_sorry_emoji);
            title.setText("Sorry");

            reward_text.setText("You have not enough coins");

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Reads the balance, subtracts rewarded_coins and stores it back before showing the payout
     * message. Example: 60000 coins minus a 50000 cost leaves 10000. The balance is compared with
     * the cost only in display_dialog, not here.
     */
    private void Success_Dialog(Boolean dollar) {
        int coins = preferenc.getInt(Constant.Reward_Coins, 0);
        coins -= rewarded_coins;
        preferenc.putInt(Constant.Reward_Coins,coins);
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        LinearLayout button = (LinearLayout) dialog.findViewById(R.id.dialog_btn);
        ImageView image = (ImageView) dialog.findViewById(R.id.dialog_image);
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView reward_text = (TextView) dialog.findViewById(R.id.reward_text);
        image.setImageResource(R.drawable.ic_happy_emoji);
        title.setText("Congretulations");
        if (dollar) {
            reward_text.setText("You are going to receive " + rewarded_rs + "$ in 2 business days");
        } else {
            reward_text.setText("You are going to receive " + rewarded_rs + "\u20b9 in 2 business days");
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Starts Account Kit's phone-number login with a token response type; the result comes back to
     * onActivityResult under Constant.APP_REQUEST_CODE.
     */
    public void initAccountKitSmsFlow() {
        final Intent intent = new Intent(this, AccountKitActivity.class);

        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);

        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        startActivityForResult(intent, Constant.APP_REQUEST_CODE);
    }


    /**
     * Each card sets its coin cost before display_dialog reads it. Every cost has a rupee card and
     * a dollar card: 50000 coins for 5000 rupees or 80 dollars, 30000 for 3000 or 50, 15000 for
     * 1500 or 30.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_view:
                rewarded_coins = 50000;
                display_dialog(5000, false);
                break;
            case R.id.card_view1:
                rewarded_coins = 50000;
                display_dialog(80, true);
                break;
            case R.id.card_view2:

                rewarded_coins = 30000;
                display_dialog(3000, false);
                break;
            case R.id.card_view3:
                rewarded_coins = 30000;
                display_dialog(50, true);
                break;
            case R.id.card_view4:
                rewarded_coins = 15000;
                display_dialog(1500, false);
                break;
            case R.id.card_view5:
                rewarded_coins = 15000;
                display_dialog(30, true);
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
