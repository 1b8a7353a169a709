/*
 * Shows the survey questions as ViewPager pages, one question per page, starting at the position
 * passed under Constant.Survey_Daily. onCreate reads questions.json from assets into model
 * objects, then binds the adapter and jumps to that position. Each page is a QuestionRawActivity
 * view filled with its question and a 1-based number. The static change_page advances the pager by
 * one page and works through the static mViewPager, so it needs onCreate to have run.
 */
package com.example.spc.earnmoneynew;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private static final String TAG = "ThirdActivity";
    ArrayList<model> question = new ArrayList<model>();
    /**
     * Static so that change_page can reach it without an instance; it holds the pager of the most
     * recently created instance.
     */
    public static CustomViewPager mViewPager;
    /**
     * Start page index from the intent, 0 if the extra is absent.
     */
    protected int current;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_activity);

        current = getIntent().getIntExtra(Constant.Survey_Daily,0);
        // Questions are loaded before bindData sets the adapter, so getCount already sees the full
        // list.
        getQuestions();

        back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Log.e(TAG, "onCreate: " + question.size());
        mViewPager = (CustomViewPager) findViewById(R.id.pager);
        mViewPager.setOnPageChangeListener(this);
        bindData();
    }

    private void bindData() {
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(current);
    }
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            if (question == null) {
                return 0;
            }
            return question.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A new page view is created for each position; position + 1 is the shown question
            // number, so position 0 shows question 1.
            QuestionRawActivity question_raw = new QuestionRawActivity(ThirdActivity.this);
            container.addView(question_raw);
            question_raw.loadImage(question.get(position), position + 1);
            return question_raw;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity check matches page to
            // object.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };
    @Override
    public void onPageScrolled(int position, float v, int i1) {
    }

    @Override
    public void onPageSelected(int newPosition) {
    }

    public static void change_page(){
        // Moves to the current item plus one with smooth scrolling, for example from page 4 to
        // page 5.
        mViewPager.setCurrentItem(getItem(+1), true);
    }

    private static int getItem(int i) {
        return mViewPager.getCurrentItem() + i;
    }
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Parses the Questions array; each entry needs question, option1 to option13, num_off as an
     * int and is_last as a boolean. A missing or mistyped key throws JSONException, which ends the
     * loop and keeps only the questions parsed before it.
     */
    private void getQuestions() {
        try {
            JSONObject obj = new JSONObject(readJSONFromAsset());
            JSONArray questionsArray = obj.getJSONArray("Questions");

            for (int i = 0; i < questionsArray.length(); i++) {
                model QuestionModel = new model();
                JSONObject questionObject = questionsArray.getJSONObject(i);
                QuestionModel.setQuestion(questionObject.getString("question"));
                QuestionModel.setOption1(questionObject.getString("option1"));
                QuestionModel.setOption2(questionObject.getString("option2"));
                QuestionModel.setOption3(questionObject.getString("option3"));
                QuestionModel.setOption4(questionObject.getString("option4"));
                QuestionModel.setOption5(questionObject.getString("option5"));
                QuestionModel.setOption6(questionObject.getString("option6"));
                QuestionModel.setOption7(questionObject.getString("option7"));
                QuestionModel.setOption8(questionObject.getString("option8"));
                QuestionModel.setOption9(questionObject.getString("option9"));
                QuestionModel.setOption10(questionObject.getString("option10"));
                QuestionModel.setOption11(questionObject.getString("option11"));
                QuestionModel.setOption12(questionObject.getString("option12"));
                QuestionModel.setOption13(questionObject.getString("option13"));
                QuestionModel.setNum_off(questionObject.getInt("num_off"));
                QuestionModel.setIs_last(questionObject.getBoolean("is_last"));

                question.add(QuestionModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Reads the whole questions.json asset into a buffer sized by available() and decodes it as
     * UTF-8; returns null if the asset cannot be opened or read.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("questions.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
