/*
 * Draws two thumb drawables on a horizontal track and lets the user drag them to pick an integer
 * sub-range between absoluteMinValue and absoluteMaxValue. Touch input goes from onTouchEvent to
 * evalPressedThumb, which picks a thumb. trackTouchEvent then turns the finger's x into a value
 * with screenToNormalized and stores it through setNormalizedMinValue or setNormalizedMaxValue,
 * which redraw and notify the listener. onDraw maps the stored values back to pixels with
 * normalizedToScreen. Both selections start at -1, meaning unset; an unset thumb is neither drawn
 * nor hit-tested until a setter gives it a value.
 */
package com.velvalix.booksdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvalix.booksdk.R;

public  class RangeSeekBar extends View {
    /**
     * Marks mActivePointerId as tracking no pointer; ACTION_DOWN replaces it with a real pointer
     * id.
     */
    public static final int INVALID_POINTER_ID = 255;
    private final Paint paint = new Paint(1);
    private final Drawable thumbImage_l;
    private final Drawable thumbImage_r;
    private final int thumbWidth_l;
    private final int thumbWidth_r;
    /**
     * The taller of the two thumbs gives the height of both drawables' bounds and the measured
     * view height.
     */
    private final int thumbHeight;
    private OnRangeSeekBarChangeListener listener;
    private int absoluteMinValue = 0;
    private int absoluteMaxValue = 1000;
    /**
     * -1 means unset, so getSelectedMinValue and getSelectedMaxValue return -1 until a value is
     * stored.
     */
    private int normalizedMinValue = -1;
    private int normalizedMaxValue = -1;
    private Thumb pressedThumb = null;
    /**
     * Set between onStartTrackingTouch and onStopTrackingTouch; on ACTION_UP it decides between
     * ending a drag and treating the touch as a tap.
     */
    private boolean mIsDragging;
    private int mActivePointerId = INVALID_POINTER_ID;
    private int mScaledTouchSlop;
    private float mDownMotionX;
    /**
     * Smallest gap, in value units, kept between the two selections while dragging; it starts at
     * 0, so the thumbs may meet.
     */
    private int minDistance;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImage_l = ContextCompat.getDrawable(context, R.drawable.ic_left_thumb);
        thumbImage_r = ContextCompat.getDrawable(context, R.drawable.ic_right_thumb);

        thumbWidth_l = thumbImage_l.getIntrinsicWidth();
        thumbWidth_r = thumbImage_r.getIntrinsicWidth();
        thumbHeight = Math.max(thumbImage_l.getIntrinsicHeight(), thumbImage_r.getIntrinsicHeight());

        // Bounds stay anchored at the origin; onDraw places each thumb by translating the canvas
        // instead of moving the bounds.
        thumbImage_l.setBounds(0, 0, thumbWidth_l, thumbHeight);
        thumbImage_r.setBounds(0, 0, thumbWidth_r, thumbHeight);

        setFocusable(true);
        setFocusableInTouchMode(true);
        init();
    }

    //setting listener
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private void init() {
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public int getSelectedMinValue() {
        return normalizedMinValue;
    }

    public int getSelectedMaxValue() {
        return normalizedMaxValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        int pointerIndex;

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Remember where the motion event started
                mActivePointerId = event.getPointerId(event.getPointerCount() - 1);
                pointerIndex = event.findPointerIndex(mActivePointerId);
                mDownMotionX = event.getX(pointerIndex);

                // A press that hits neither thumb leaves pressedThumb null and falls through to
                // the default View handling.
                pressedThumb = evalPressedThumb(mDownMotionX);
                // Only handle thumb presses.
                if (pressedThumb == null)
                    return super.onTouchEvent(event);

                setPressed(true);
                invalidate();
                onStartTrackingTouch();
                // Tracking at once makes the thumb jump to the finger. Claiming the drag then
                // stops a parent, such as a scroll container, from taking over the gesture.
                trackTouchEvent(event);
                attemptClaimDrag();

                break;
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold should
                    // be interpreted as a tap-seek to that location.
                    onStartTrackingTouch();
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                }
                // After the final tracking step, the held thumb's value is reported once more.
                if (pressedThumb != null && listener != null) {
                    if (Thumb.MIN.equals(pressedThumb))
                        listener.onMinValueChanged(normalizedMinValue);
                    else if (Thumb.MAX.equals(pressedThumb))
                        listener.onMaxValueChanged(normalizedMaxValue);
                }
                // Clearing the thumb makes later ACTION_MOVE events do nothing until the next
                // press.
                pressedThumb = null;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {

                    if (mIsDragging) {
                        trackTouchEvent(event);
                    } else {
                        // Start dragging once the touch slop is exceeded
                        pointerIndex = event.findPointerIndex(mActivePointerId);
                        final float x = event.getX(pointerIndex);

                        // Movement within the slop is ignored. For example, with a slop of 8 px
                        // and a press at x 100, a move to 105 leaves the thumb where it is.
                        if (Math.abs(x - mDownMotionX) > mScaledTouchSlop) {
                            setPressed(true);
                            invalidate();
                            onStartTrackingTouch();
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }

                    // The held thumb's current value goes to the listener on every move, even when
                    // it has not changed; the setters already report actual changes.
                    if (listener != null) {
                        if (Thumb.MIN.equals(pressedThumb))
                            listener.onMinValueChanged(normalizedMinValue);
                        else if (Thumb.MAX.equals(pressedThumb))
                            listener.onMaxValueChanged(normalizedMaxValue);
                    }
                }
                break;
            // Cancelling ends tracking but keeps the values from the last tracked position.
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                invalidate();
                break;

        }
        return true;
    }

    private void trackTouchEvent(MotionEvent event) {
        final int pointerIndex = event.findPointerIndex(mActivePointerId);
        // -1 means the event no longer carries the active pointer, so the event is ignored.
        if (pointerIndex == -1) {
            return;
        }
        final float x = event.getX(pointerIndex);

        if (Thumb.MIN.equals(pressedThumb)) {
            // The min thumb stops minDistance below max. For example, with max 600 and minDistance
            // 100, d is 500, so a touch that maps to 700 stores 500.
            int d = normalizedMaxValue == -1 ? absoluteMaxValue : normalizedMaxValue - minDistance;
            setNormalizedMinValue(Math.max(absoluteMinValue, Math.min(absoluteMaxValue, Math.min(screenToNormalized(x), d))));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            // The max thumb stops minDistance above min. For example, with min 300 and minDistance
            // 100, d is 400, so a touch that maps to 350 stores 400.
            int d = normalizedMinValue == -1 ? 0 : normalizedMinValue + minDistance;
            setNormalizedMaxValue(Math.max(absoluteMinValue, Math.min(absoluteMaxValue, Math.max(screenToNormalized(x), d))));
        }
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    void onStartTrackingTouch() {
        mIsDragging = true;
        if (listener != null)
            listener.onStartTrack();
    }

    void onStopTrackingTouch() {
        mIsDragging = false;
        if (listener != null)
            listener.onStopTrack();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is never less than the two thumbs side by side. Under AT_MOST or EXACTLY it
        // takes the larger of that and the offered size. The height is the thumb height, cut down
        // when less space is offered.
        int width = thumbWidth_l + thumbWidth_r;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = Math.max(width, MeasureSpec.getSize(widthMeasureSpec));
        }

        int height = thumbHeight;

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (normalizedMinValue != -1) {
            canvas.save();
            // The left thumb ends at the value's x and the right thumb starts at its own x, so
            // equal values draw the two thumbs edge to edge.
            float translate = normalizedToScreen(normalizedMinValue) - thumbWidth_l;
            canvas.translate(translate, 0);
            thumbImage_l.draw(canvas);
            canvas.restore();
        }
        if (normalizedMaxValue != -1) {
            canvas.save();
            canvas.translate(normalizedToScreen(normalizedMaxValue), 0);
            thumbImage_r.draw(canvas);
            canvas.restore();
        }
    }

    private Thumb evalPressedThumb(float touchX) {
        Thumb result = null;
        boolean minThumbPressed = isInThumbRange(touchX, normalizedMinValue, thumbWidth_l);
        boolean maxThumbPressed = isInThumbRange(touchX, normalizedMaxValue, thumbWidth_r);
        // Both thumbs are hit when they sit close together. A touch in the right half picks MIN
        // and one in the left half picks MAX, so the chosen thumb can move away from the nearer
        // edge.
        if (minThumbPressed && maxThumbPressed) {
            // both thumbs are hit, so pick one depending on where the touch lies in the view
            float n = touchX / getWidth();
            result = (n > 0.5F) ? Thumb.MIN : Thumb.MAX;

        } else if (minThumbPressed)
            result = Thumb.MIN;
        else if (maxThumbPressed)
            result = Thumb.MAX;

        return result;
    }

    private boolean isInThumbRange(float touchX, int normalizedThumbValue, int thumbWidth) {
        // The hit zone reaches 55% of the thumb's width on each side of the value's x; a 40 px
        // thumb answers touches within 22 px.
        return normalizedThumbValue != -1 && Math.abs(touchX - normalizedToScreen(normalizedThumbValue)) <= thumbWidth * 0.55F;
    }

    public void setNormalizedMinValue(int value) {
        // An unchanged value returns early, with no redraw and no callback. The value is stored as
        // given, without clamping to the bounds or to minDistance.
        if (normalizedMinValue != value) {
            normalizedMinValue = value;
            invalidate();
            if (listener != null)
                listener.onMinValueChanged(normalizedMinValue);
        }
    }

    public void setNormalizedMaxValue(int value) {
        if (normalizedMaxValue != value) {
            normalizedMaxValue = value;
            invalidate();
            if (listener != null)
                listener.onMaxValueChanged(normalizedMaxValue);
        }
    }

    public void setMinDistance(int minDistance) {
        if (this.minDistance != minDistance) {
            this.minDistance = minDistance;
            // The gap is capped at the whole span; with bounds 0 to 1000, a request for 1500
            // becomes 1000.
            if (this.minDistance > absoluteMaxValue - absoluteMinValue) {
                this.minDistance = absoluteMaxValue - absoluteMinValue;
            }
            if (normalizedMinValue != -1 && normalizedMaxValue != -1
                    && normalizedMaxValue - normalizedMinValue < this.minDistance) {
                // If the selections are closer than the new gap, max is pushed up, unless that
                // would reach absoluteMaxValue; then min is pushed down instead. For example, with
                // min 800, max 850 and a gap of 300, 1100 is not below 1000, so min becomes 550.
                if (normalizedMinValue + this.minDistance < absoluteMaxValue) {
                    setNormalizedMaxValue(normalizedMinValue + this.minDistance);
                } else {
                    setNormalizedMinValue(normalizedMaxValue - this.minDistance);
                }
            }
        }
    }

    public void setValue(int min, int max) {
        // Only the bounds change; selections already stored are not clamped to the new range.
        if (absoluteMinValue != min || absoluteMaxValue != max) {
            absoluteMinValue = min;
            absoluteMaxValue = max;
            invalidate();
        }
    }

    // Converts a value to its x position on screen.
    private float normalizedToScreen(int normalizedCoord) {
        int i = absoluteMinValue;
        // Integer arithmetic: the value offset times the track width is divided by the value span,
        // so the result truncates to whole pixels. With min 0, max 1000, width 600, thumbs 50
        // each: value 250 gives 250*500/1000+50 = 175. Equal absolute min and max place every
        // value at the left end of the track.
        int span = absoluteMaxValue - i;
        int l = span == 0 ? thumbWidth_l : (normalizedCoord - i) * (getWidth() - thumbWidth_l - thumbWidth_r) / span + thumbWidth_l;
        return l;
    }

    // Converts an x position on screen to a value.
    private int screenToNormalized(float x) {
        int width = getWidth();
        // Fraction of the track between the two thumb widths. For example, with width 600, thumbs
        // of 50 each and x 300, n is 250/500 = 0.5, which gives value 500 for bounds 0 to 1000.
        float n = (x - thumbWidth_l) / (width - thumbWidth_l - thumbWidth_r);
        // The cast truncates toward zero. The clamp below keeps touches left or right of the track
        // inside the bounds.
        int i = (int) (n * (absoluteMaxValue - absoluteMinValue));
        return Math.min(absoluteMaxValue, Math.max(absoluteMinValue, i + absoluteMinValue));
    }

    // Left (MIN) and right (MAX) thumb
    private enum Thumb {
        MIN, MAX
    }

    //Listener
    public interface OnRangeSeekBarChangeListener {
        void onStartTrack();

        void onStopTrack();

        void onMinValueChanged(int normalizedValue);//Left
        void onMaxValueChanged(int normalizedValue);//Right
    }
}
