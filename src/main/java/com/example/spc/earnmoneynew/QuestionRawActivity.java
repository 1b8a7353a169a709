package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * One survey page of ThirdActivity: a question with its number and its first num_off options.
 * Choosing an option stores the position of the next question under survey_daily; on the last
 * question of the day it pays the reward, and the reward dialog's button goes back to the home
 * screen, closing ThirdActivity, Survey_Screen and Survey, so that Survey's start, which checks
 * the day, is the only way in again.
 */
public class QuestionRawActivity extends LinearLayout
{
    private static final int SURVEY_REWARD = 50;

    private final BaseActivity activity;
    private final TextView question_text;
    private final RadioGroup question_options;
    private model question;
    private int number;

    public QuestionRawActivity(Context context)
    {
        super(context);
        activity = (BaseActivity) context;
        LayoutInflater.from(context).inflate(R.layout.question_raw, this, true);
        question_text = (TextView) findViewById(R.id.question_text);
        question_options = (RadioGroup) findViewById(R.id.question_options);
    }

    public void loadImage(model question, int number)
    {
        this.question = question;
        this.number = number;
        question_text.setText(number + ". " + question.getQuestion());

        String[] options = {question.getOption1(), question.getOption2(), question.getOption3(),
                question.getOption4(), question.getOption5(), question.getOption6(), question.getOption7(),
                question.getOption8(), question.getOption9(), question.getOption10(), question.getOption11(),
                question.getOption12(), question.getOption13()};
        for (int i = 0; i < question.getNum_off() && i < options.length; i++)
        {
            RadioButton option = new RadioButton(getContext());
            option.setText(options[i]);
            question_options.addView(option);
        }
        question_options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                answer();
            }
        });
    }

    private void answer()
    {
        // number is 1-based, so it is also the position of the next question.
        int next = number;
        if (next >= ThirdActivity.mViewPager.getAdapter().getCount())
        {
            next = 0;
        }
        activity.preference.putInt(Constant.Survey_Daily, next);

        if (question.getIs_last())
        {
            finish_survey();
        }
        else
        {
            ThirdActivity.change_page();
        }
    }

    private void finish_survey()
    {
        int coins = activity.preference.getInt(Constant.Reward_Coins, 0) + SURVEY_REWARD;
        activity.preference.putInt(Constant.Reward_Coins, coins);
        // Records today under the survey's key, so Survey lets the user in again tomorrow.
        activity.CheckSameDay(Constant.Daily_Survey_Limit);

        final Dialog dialog = new Dialog(activity, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        ((ImageView) dialog.findViewById(R.id.dialog_image)).setImageResource(R.drawable.ic_happy_emoji);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText("Congretulations");
        ((TextView) dialog.findViewById(R.id.reward_text)).setText("You are rewarded with " + SURVEY_REWARD + " coins");
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        dialog.show();
    }
}
