/*
 * Replacement for the scratch card library that Scratch_Card was written against, which no registry
 * here serves: the app's own code, written from its caller. A text covered by a grey layer that a
 * finger clears; the share cleared is counted on a coarse grid of cells, not read from pixels.
 */
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView
{
    public interface IRevealListener
    {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private static final int GRID = 10;
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[][] cleared = new boolean[GRID][GRID];
    private final Paint coverPaint = new Paint();
    private int clearedCells = 0;
    private boolean revealed = false;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener)
    {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        for (int h = 0; h < event.getHistorySize(); h++) {
            scratch(event.getHistoricalX(h), event.getHistoricalY(h));
        }
        scratch(event.getX(), event.getY());
        float share = (float) clearedCells / (GRID * GRID);
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, share);
            }
            if (share >= REVEAL_SHARE) {
                revealed = true;
                if (revealListener != null) {
                    revealListener.onRevealed(this);
                }
            }
        }
        invalidate();
        return true;
    }

    /**
     * Clears the cells within a finger's reach (one cell each way) of the point.
     */
    private void scratch(float x, float y)
    {
        int column = (int) (x * GRID / getWidth());
        int row = (int) (y * GRID / getHeight());
        for (int c = column - 1; c <= column + 1; c++) {
            for (int r = row - 1; r <= row + 1; r++) {
                if (c >= 0 && c < GRID && r >= 0 && r < GRID && !cleared[c][r]) {
                    cleared[c][r] = true;
                    clearedCells++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellWidth = (float) getWidth() / GRID;
        float cellHeight = (float) getHeight() / GRID;
        for (int c = 0; c < GRID; c++) {
            for (int r = 0; r < GRID; r++) {
                if (!cleared[c][r]) {
                    canvas.drawRect(c * cellWidth, r * cellHeight, (c + 1) * cellWidth, (r + 1) * cellHeight, coverPaint);
                }
            }
        }
    }
}
