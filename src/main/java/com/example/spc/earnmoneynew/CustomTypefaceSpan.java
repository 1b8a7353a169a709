package com.example.spc.earnmoneynew;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Draws and measures its text in the given typeface, which a TypefaceSpan of a family name alone
 * can't do for a font loaded from assets.
 */
public class CustomTypefaceSpan extends TypefaceSpan
{
    private final Typeface newType;

    public CustomTypefaceSpan(String family, Typeface type)
    {
        super(family);
        newType = type;
    }

    @Override
    public void updateDrawState(TextPaint paint)
    {
        applyCustomTypeFace(paint, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint)
    {
        applyCustomTypeFace(paint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface typeface)
    {
        paint.setTypeface(typeface);
    }
}
