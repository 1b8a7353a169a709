/*
 * Holds one question text with thirteen option strings, plus a Boolean is_last flag and an int
 * field num_off, each read and written through a plain getter and setter pair without any checks.
 */
package com.example.spc.earnmoneynew;

public class model
{
    /**
     * Every text field starts as an empty string, so a getter returns "" rather than null until a
     * setter stores something else, including null.
     */
    String Question="";
    String Option1="";
    String Option2="";
    String Option3="";
    String Option4="";
    String Option5="";
    String Option6="";
    String Option7="";
    String Option8="";
    String Option9="";
    String Option10="";
    String Option11="";
    String Option12="";
    String Option13="";

    public Boolean getIs_last() {
        return is_last;
    }

    public void setIs_last(Boolean is_last) {
        this.is_last = is_last;
    }

    /**
     * A boxed Boolean defaulting to false; setIs_last accepts null, after which unboxing
     * getIs_last() in a condition throws a NullPointerException.
     */
    Boolean is_last =false;

    public int getNum_off() {
        return num_off;
    }

    public void setNum_off(int num_off) {
        this.num_off = num_off;
    }

    /**
     * Starts at 0 and is stored exactly as given, with no range check, so negative values are
     * kept.
     */
    int num_off=0;

    /**
     * Setting one option leaves the others unchanged, so an object reused for another question
     * keeps its earlier options unless each one is set again.
     */
    public String getQuestion()
    {
        return Question;
    }

    public void setQuestion(String question)
    {
        Question = question;
    }

    public String getOption1()
    {
        return Option1;
    }

    public void setOption1(String option1)
    {
        Option1 = option1;
    }

    public String getOption2()
    {
        return Option2;
    }

    public void setOption2(String option2)
    {
        Option2 = option2;
    }

    public String getOption3()
    {
        return Option3;
    }

    public void setOption3(String option3)
    {
        Option3 = option3;
    }

    public String getOption4()
    {
        return Option4;
    }

    public void setOption4(String option4)
    {
        Option4 = option4;
    }

    public String getOption5()
    {
        return Option5;
    }

    public void setOption5(String option5)
    {
        Option5 = option5;
    }

    public String getOption6()
    {
        return Option6;
    }

    public void setOption6(String option6)
    {
        Option6 = option6;
    }

    public String getOption7()
    {
        return Option7;
    }

    public void setOption7(String option7)
    {
        Option7 = option7;
    }

    public String getOption8()
    {
        return Option8;
    }

    public void setOption8(String option8)
    {
        Option8 = option8;
    }

    public String getOption9()
    {
        return Option9;
    }

    public void setOption9(String option9)
    {
        Option9 = option9;
    }

    public String getOption10()
    {
        return Option10;
    }

    public void setOption10(String option10)
    {
        Option10 = option10;
    }

    public String getOption11()
    {
        return Option11;
    }

    public void setOption11(String option11)
    {
        Option11 = option11;
    }

    public String getOption12()
    {
        return Option12;
    }

    public void setOption12(String option12)
    {
        Option12 = option12;
    }

    public String getOption13()
    {
        return Option13;
    }

    public void setOption13(String option13)
    {
        Option13 = option13;
    }
}
