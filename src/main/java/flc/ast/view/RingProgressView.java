/*
 * Draws one stroked arc that starts at twelve o'clock and sweeps clockwise by progress/max of a
 * full turn, with a fixed 24-pixel stroke.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc shows progress out of max. Progress may be set from any thread: the redraw is
 * posted.
 */
public class RingProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long max;
    private long progress;

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(24);
        paint.setColor(Color.parseColor("#005C9B"));
    }

    public void setMaxNum(long max) {
        this.max = max;
        postInvalidate();
    }

    public void setProgressNum(long progress, int delay) {
        this.progress = progress;
        // The value changes at once; only the redraw waits delay milliseconds.
        postInvalidateDelayed(delay);
    }

    public float getSweepAngle() {
        // Example: progress 64 of max 65 gives 360*64/65, about 354.5 degrees. A max of 0 or below
        // gives 0 and avoids dividing by zero. Progress above max sweeps past 360.
        return max <= 0 ? 0 : 360f * progress / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke, because the stroke is centred on the arc's path and
        // would otherwise be clipped at the view edges.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, getSweepAngle(), false, paint);
    }
}
