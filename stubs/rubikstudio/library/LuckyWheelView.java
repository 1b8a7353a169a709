/*
 * Replacement for the lucky wheel library that Spin_And_Win was written against, which no registry
 * here serves: the app's own code, written from its callers. A wheel of coloured slices under a
 * pointer at the top; a spin turns it through the set number of rounds and stops with the chosen
 * slice under the pointer.
 */
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View
{
    public interface LuckyRoundItemSelectedListener
    {
        void LuckyRoundItemSelected(int index);
    }

    private static final long MILLIS_PER_ROUND = 500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private final List<Drawable> icons = new ArrayList<>();
    private int textColor = Color.WHITE;
    private int rounds = 1;
    private float wheelAngle = 0;
    private boolean spinning = false;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setLuckyWheelTextColor(int color)
    {
        textColor = color;
        invalidate();
    }

    public void setData(List<LuckyItem> data)
    {
        items = data;
        // Each slice's icon is looked up once here, not on every frame of a spin.
        icons.clear();
        for (LuckyItem item : data) {
            icons.add(item.icon != 0 ? getResources().getDrawable(item.icon) : null);
        }
        invalidate();
    }

    public void setRound(int round)
    {
        rounds = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener)
    {
        this.listener = listener;
    }

    /**
     * index is 1-based: the slice of items.get(index - 1) stops under the pointer, then the
     * listener is told index once.
     */
    public void startLuckyWheelWithTargetIndex(final int index)
    {
        if (spinning || items.isEmpty()) {
            return;
        }
        spinning = true;
        float sweep = 360f / items.size();
        float sliceCentre = (index - 1) * sweep + sweep / 2;
        float start = wheelAngle % 360;
        float end = 360f * rounds + (360 - sliceCentre);

        ObjectAnimator spin = ObjectAnimator.ofFloat(this, "wheelAngle", start, end);
        spin.setDuration(MILLIS_PER_ROUND * rounds);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        spin.start();
    }

    /**
     * The wheel's turn clockwise, in degrees; the animator sets it.
     */
    public void setWheelAngle(float angle)
    {
        wheelAngle = angle;
        invalidate();
    }

    public float getWheelAngle()
    {
        return wheelAngle;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2 - size / 20;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();

        canvas.save();
        canvas.rotate(wheelAngle, cx, cy);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 8);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            // Slice i spans i * sweep to (i + 1) * sweep clockwise from the top.
            paint.setColor(item.color);
            canvas.drawArc(bounds, -90 + i * sweep, sweep, true, paint);

            canvas.save();
            canvas.rotate(i * sweep + sweep / 2, cx, cy);
            paint.setColor(textColor);
            canvas.drawText(item.text, cx, cy - radius * 0.75f, paint);
            Drawable icon = icons.get(i);
            if (icon != null) {
                int half = (int) (radius / 10);
                int iconY = (int) (cy - radius * 0.5f);
                icon.setBounds((int) cx - half, iconY - half, (int) cx + half, iconY + half);
                icon.draw(canvas);
            }
            canvas.restore();
        }
        canvas.restore();

        pointer.reset();
        pointer.moveTo(cx - size / 25, cy - radius - size / 25);
        pointer.lineTo(cx + size / 25, cy - radius - size / 25);
        pointer.lineTo(cx, cy - radius + size / 25);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }
}
