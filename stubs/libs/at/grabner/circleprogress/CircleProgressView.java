// Stand-in for the Circle-Progress-View library (not served by the registry): only the members this app calls.
package at.grabner.circleprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

/** A ring with an arc for its value out of 100, and the value's percentage or a text in the middle. */
public class CircleProgressView extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(float value);
    }

    public interface AnimationStateChangedListener {
        void onAnimationStateChanged(AnimationState animationState);
    }

    /**
     * The maximum is fixed at 100 in this stub, so every value is out of 100, unlike the library,
     * which lets the maximum be set.
     */
    private static final float MAX_VALUE = 100f;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private float value;
    private String text = "";
    private TextMode textMode = TextMode.PERCENT;
    private boolean unitVisible = true;
    private boolean showTextWhileSpinning = true;
    private boolean seekModeEnabled;
    private DecimalFormat decimalFormat = new DecimalFormat("0");
    private OnProgressChangedListener progressListener;
    private AnimationStateChangedListener animationStateListener;
    private ValueAnimator animator;

    /**
     * This stub hands attrs only to View and paints with fixed colours, unlike the library's view,
     * which reads its own styled attributes, such as bar, rim and text styling, from them.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0xFFDDDDDD);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFF1E88E5);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    public void setOnAnimationStateChangedListener(AnimationStateChangedListener listener) {
        animationStateListener = listener;
    }

    public void setShowTextWhileSpinning(boolean showTextWhileSpinning) {
        this.showTextWhileSpinning = showTextWhileSpinning;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
        invalidate();
    }

    /** Seek mode (setting the value by dragging) is not offered: the flag is only kept. */
    public boolean isSeekModeEnabled() {
        return seekModeEnabled;
    }

    public void setSeekModeEnabled(boolean seekModeEnabled) {
        this.seekModeEnabled = seekModeEnabled;
    }

    public TextMode getTextMode() {
        return textMode;
    }

    public void setTextMode(TextMode textMode) {
        this.textMode = textMode;
        invalidate();
    }

    /** Whether the percent sign follows the percentage. */
    public void setUnitVisible(boolean unitVisible) {
        this.unitVisible = unitVisible;
        invalidate();
    }

    /** Moves the value to {@code value} (0 to 100) over {@code durationMs}, reporting ANIMATING and then IDLE. */
    public void setValueAnimated(float value, long durationMs) {
        if (animator != null) {
            animator.cancel();
        }
        float target = Math.max(0f, Math.min(MAX_VALUE, value));
        animator = ValueAnimator.ofFloat(this.value, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> setCurrentValue((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setCurrentValue(target);
                    reportState(AnimationState.IDLE);
                }
            }
        });
        reportState(AnimationState.ANIMATING);
        animator.start();
    }

    private void setCurrentValue(float newValue) {
        value = newValue;
        if (progressListener != null) {
            progressListener.onProgressChanged(newValue);
        }
        invalidate();
    }

    private void reportState(AnimationState state) {
        if (animationStateListener != null) {
            animationStateListener.onAnimationStateChanged(state);
        }
    }

    /** What the middle shows. */
    private String centreText() {
        if (textMode == TextMode.TEXT) {
            return text;
        }
        return decimalFormat.format(value / MAX_VALUE * 100f) + (unitVisible ? "%" : "");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = size / 10f;
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcBounds, 0f, 360f, false, rimPaint);
        canvas.drawArc(arcBounds, -90f, 360f * value / MAX_VALUE, false, barPaint);
        textPaint.setTextSize(size / 6f);
        canvas.drawText(centreText(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
