/*
 * Runs the daily survey from row 4 of the home list through its intro screens to the question
 * pager. Answering three questions pays 50 coins and advances the Survey_Daily counter. It then
 * opens a dialog whose button returns to home with clear-top and single-top, and it blocks the
 * survey until the stored day changes. Another test starts at question 4 and checks that after
 * question 6 the counter returns to 0.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest
{
    /**
     * Pager children need not be in item order, so this first checks that the current item is
     * number − 1 and then finds the loaded page whose question text starts with "number. ".
     */
    private static View page(int number)
    {
        CustomViewPager pager = ThirdActivity.mViewPager;
        assertEquals(number - 1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.question_text)).getText().toString().startsWith(number + ". ")) {
                return page;
            }
        }
        throw new AssertionError("question " + number + " is not shown");
    }

    private static void answer(int number)
    {
        RadioGroup options = page(number).findViewById(R.id.question_options);
        options.getChildAt(0).performClick();
        // Picks the first option and lets a second of clock time pass; the next page() call then
        // expects the pager one item further on.
        App.wait(Duration.ofSeconds(1));
    }

    private static Activity openQuestions(Activity survey)
    {
        App.tap(survey, R.id.take_survey);
        Activity screen = App.next(survey);
        App.tap(screen, R.id.take_tour);
        return App.next(screen);
    }

    @Test
    public void answeringTheDaysQuestionsPaysFiftyClosesTheSurveyTillTomorrowThenResumes()
    {
        Activity survey = App.openRow(4);
        Activity questions = openQuestions(survey);
        assertEquals(4, ((RadioGroup) page(1).findViewById(R.id.question_options)).getChildCount());
        answer(1);
        answer(2);
        assertEquals(0, App.coins());
        answer(3);

        assertEquals(50, App.coins());
        // The counter keeps the questions answered so far across days, which is how the next day's
        // survey resumes at question 4.
        assertEquals(3, App.prefs().getInt(Constant.Survey_Daily, 0));
        App.dialog().findViewById(R.id.dialog_btn).performClick();
        Intent home = shadowOf(questions).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

        App.tap(survey, R.id.take_survey);
        assertEquals("Pleast try tomorrow.", App.dialogText(R.id.reward_text));
        assertNull(shadowOf(survey).getNextStartedActivity());
        assertEquals(50, App.coins());

        // Stores an old day under Daily_Survey_Limit so the day check no longer blocks; page(4)
        // then shows the survey resumes after the three questions already answered.
        App.prefs().putString(Constant.Daily_Survey_Limit, "Current Date : 2000 / 01 / 01 ");
        openQuestions(survey);
        page(4);
    }

    @Test
    public void afterTheLastQuestionOfTheFileTheSurveyStartsAgainAtTheFirst()
    {
        // Starting the counter at 3 makes questions 4 to 6 the day's set, so answering 6 reaches
        // the end of the questions.
        App.prefs().putInt(Constant.Survey_Daily, 3);
        openQuestions(App.openRow(4));
        answer(4);
        answer(5);
        answer(6);

        assertEquals(0, App.prefs().getInt(Constant.Survey_Daily, -1));
        assertEquals(50, App.coins());
    }
}
