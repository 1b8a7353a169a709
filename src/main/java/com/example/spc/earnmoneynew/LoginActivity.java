/*
 * Runs the one-time registration screen. It always creates the shared ad object and requests a
 * load first. If the OneTime_Login flag is 1 it starts MainActivity with the Splash_Ad extra and
 * finishes, and otherwise it shows a StartApp splash. The register button checks the lengths of
 * the username, phone and password, then stores the flag and user details, adds 1000 coins for a
 * six-character referral code and opens MainActivity.
 */
package com.example.spc.earnmoneynew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class LoginActivity extends BaseActivity
{
    EditText user_name,phone_number,referal_code,pass_word;
    StartAppAd startAppAd = new StartAppAd(this);
    ImageView register;
    Preferenc preferenc;
    TextView total_coins;
    /**
     * Shared with Get_Extra_Coins, which shows ads through it and replaces it when it is null.
     */
    public static AdsClass adsClass;
    /**
     * Holds the new coin balance while the referral bonus is added.
     */
    int Refercoin = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        adsClass = new AdsClass(this);
        adsClass.loadFacebookFullScreenAd();

        preferenc = new Preferenc(this);
        // A value of 0, which is also the default when the key is absent, means the user has not
        // registered yet.
        int one_time_login = preferenc.getInt(Constant.OneTime_Login,0);
        if (one_time_login == 1)
        {
            Intent i = new Intent(LoginActivity.this,MainActivity.class);
            i.putExtra(Constant.Splash_Ad,true);
            startActivity(i);
            // finish() does not end onCreate, so the views below are still looked up and the
            // register listener is still set.
            finish();
        }
        else
        {
            // Automatic interstitials are turned off before the splash is shown, and the splash is
            // given savedInstanceState.
            StartAppAd.disableAutoInterstitial();
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.OCEAN)
                            .setAppName(getResources().getString(R.string.app_name))
                            .setLogo(R.drawable.logo)
                            .setOrientation(SplashConfig.Orientation.PORTRAIT)
            );
        }

        user_name = (EditText)findViewById(R.id.user_name);
        phone_number = (EditText)findViewById(R.id.phone_number);
        pass_word = (EditText)findViewById(R.id.pass_word);
        referal_code = (EditText)findViewById(R.id.referal_code);
        register = (ImageView) findViewById(R.id.register);


        register.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                String username = user_name.getText().toString();
                String phonenumber = phone_number.getText().toString();
                String passwrd = pass_word.getText().toString();
                String reffer = referal_code.getText().toString();


                // The checks run in order and only the first failing field gets an error. For
                // example, a 3-letter username stops here without checking the phone or password.
                if (!username.equals("") && username.length() >= 4)
                {
                    if (!phone_number.equals("") && phone_number.length() >= 10)
                    {
                        if (!pass_word.equals("") && passwrd.length() >= 8)
                        {
                            // This flag is what makes later launches skip this screen. The
                            // password is checked but not stored.
                            preferenc.putInt(Constant.OneTime_Login,1);
                            preferenc.putString(Constant.User_Name,username);
                            preferenc.putString(Constant.User_Mobnum,phonenumber);
                            // Only the length is checked, so any six characters earn the bonus: a
                            // stored 250 becomes 1250.
                            if (referal_code.getText().length() == 6)
                            {
                                Refercoin = preferenc.getInt(Constant.Reward_Coins,0);
                                Refercoin = Refercoin+1000;
                                preferenc.putInt(Constant.Reward_Coins,Refercoin);
                                Toast.makeText(LoginActivity.this, "You get 1000 coins", Toast.LENGTH_SHORT).show();
                            }

                            // Unlike the returning-user path, no Splash_Ad extra is added here.
                            Intent intent = new Intent(LoginActivity.this,MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        else
                        {
                            pass_word.setError("Enter Atlist 8 Character ");
                        }
                    }
                    else
                    {
                        phone_number.setError("Enter Valid Phone Number");
                    }
                }
                else
                {
                    user_name.setError("Enter Valid Username");
                }

            }
        });
    }

}
