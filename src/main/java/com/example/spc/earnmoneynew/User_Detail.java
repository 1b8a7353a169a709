/*
 * Shows and edits a locally saved user profile (photo, name, mobile number, email and gender) that
 * is kept as strings in Preferenc. onCreate fills the form from the saved values. Tapping the
 * photo starts a gallery pick, and onActivityResult puts the result into the circle image. The
 * save button writes every field back and closes the screen. The photo is stored as a Base64
 * string, decoded with decodeBase64 on load and encoded with encodeTobase64 on save, so whatever
 * image the view holds at save time becomes the stored one.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class User_Detail extends BaseActivity {

    EditText name, email, mobmun;
    ImageView back, btnsave;
    CircleImageView profile_image;
    String user_name, user_email, user_mob;
    Button btnyes;
    RadioGroup radio_group;
    RadioButton radio_male, radio_female;
    Preferenc preferenc;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView so the window is
        // created without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_detail);

        // LoginActivity keeps one shared AdsClass. When it already exists its full-screen ad is
        // shown; otherwise a new one is created here and only starts loading, so nothing is shown
        // on this visit.
        if(LoginActivity.adsClass!=null) {
            LoginActivity.adsClass.show_facebook_ad();
        }
        else
        {
            LoginActivity.adsClass = new AdsClass(this);
            LoginActivity.adsClass.loadFacebookFullScreenAd();

        }

        preferenc = new Preferenc(this);

        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        radio_female = (RadioButton) findViewById(R.id.female);
        radio_male = (RadioButton) findViewById(R.id.male);
        back = (ImageView) findViewById(R.id.back);
        btnsave = (ImageView) findViewById(R.id.btnsave);
        profile_image = (CircleImageView) findViewById(R.id.profile_image);
        name = (EditText) findViewById(R.id.name);
        mobmun = (EditText) findViewById(R.id.mobnum);
        email = (EditText) findViewById(R.id.email);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The photo is decoded only when a saved string exists; with an empty value the layout's
        // default image stays.
        if (!preferenc.getString(Constant.User_Image).equals("")) {
            if (!preferenc.getString(Constant.User_Image).equals(null)) {
                Bitmap profilepic = decodeBase64(preferenc.getString(Constant.User_Image));
                profile_image.setImageBitmap(profilepic);
            }
        }

        name.setText(preferenc.getString(Constant.User_Name));
        mobmun.setText(preferenc.getString(Constant.User_Mobnum));
        email.setText(preferenc.getString(Constant.User_Email));
        // Any saved gender other than exactly "male", including an empty value for a profile never
        // saved, checks the female button.
        if (preferenc.getString(Constant.Gender).equals("male")) {
            radio_male.setChecked(true);
        } else {
            radio_female.setChecked(true);
        }

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the one onActivityResult handles for this pick.
                Intent iGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(iGallery, 1);
            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is read from whatever the circle view currently shows, so an
                // unchanged photo is re-encoded and saved again.
                Bitmap bitmap = ((BitmapDrawable) profile_image.getDrawable()).getBitmap();
                user_name = name.getText().toString();
                user_email = email.getText().toString();
                user_mob = mobmun.getText().toString();

                // Email is the only required field: when it is empty nothing at all is written,
                // the field shows an error and the screen stays open.
                if (!user_email.equals("") && !user_email.equals(null)) {
                    preferenc.putString(Constant.User_Image, encodeTobase64(bitmap));
                    preferenc.putString(Constant.User_Name, user_name);
                    preferenc.putString(Constant.User_Mobnum, user_mob);
                    preferenc.putString(Constant.User_Email, user_email);
                    // With no radio button checked the id is -1, so the gender is saved as
                    // "female".
                    if (radio_group.getCheckedRadioButtonId() == R.id.male) {
                        preferenc.putString(Constant.Gender, "male");
                    } else {
                        preferenc.putString(Constant.Gender, "female");
                    }
                    onBackPressed();
                } else {
                    email.setError("Please Enter Email Id");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK pick replaces the image; a cancelled pick leaves the current photo,
        // which is what save will store.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Uri selectedImageUri = data.getData();
                    profile_image.setImageURI(selectedImageUri);
                }

                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri selectedImageUri = data.getData();
                    profile_image.setImageURI(selectedImageUri);
                }
                break;
        }


    }

}
