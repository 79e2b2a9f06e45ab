/*
 * Draws a two-state slide switch from scaled bitmaps and keeps its own checked state, touch
 * handling and animation in place of CheckBox's. A short tap with little movement becomes
 * performClick, which animates the thumb toward the opposite state; a drag moves the thumb with
 * the finger and, on release, animates toward the side it ended nearer. Each animation step moves
 * the thumb and is rescheduled 16 ms later through postDelayedAction; when the thumb reaches an
 * end it posts CheckedRunnable, whose setChecked fixes thumb and background and notifies both
 * listeners. onMeasure reports exactly the scaled background size.
 */
package com.ralsania.mode.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.app.mode.DrawableRes;
import com.app.mode.StyleableIds;

public class UISwitchButton extends CheckBox {

    /**
     * Size of the scaled background bitmap in pixels, reported as the measured size.
     */
    private float width;
    private float height;
    /**
     * Left edge of the thumb in pixels, kept between minThumbX and maxThumbX.
     */
    private float thumbX;
    private float thumbWidth;
    private float minThumbX;
    private float maxThumbX;
    /**
     * Animation speed in pixels per second, derived from slideDistanceDp and the display density.
     */
    private float slideDistance;
    private float speed;
    private float currentX;
    /**
     * Read by AnimationRunnable to decide whether to continue; cleared when the thumb reaches
     * either end.
     */
    boolean animating;
    /**
     * Pixel size used when the size attributes are missing; 90 by 54 already has the 5:3 ratio
     * enforced in initView.
     */
    private final int defaultWidth = 90;
    private final int defaultHeight = 54;
    private final int maxAlpha = 255;
    private final float slideDistanceDp = 350;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener,
            widgetCheckedChangeListener;
    private ClickRunnable clickRunnable;
    private Paint paint;
    private RectF bounds;
    private int alpha = this.maxAlpha;
    /**
     * The switch starts checked with the thumb at the right end. changing guards the listener
     * calls, and targetChecked is the side a drag will settle on.
     */
    private boolean checked = true, changing, targetChecked;
    private Bitmap background, thumb, thumbNormal, thumbPressed, bgGreen, bgWhite;
    private int touchSlop;
    /**
     * Longest touch, in ms, still treated as a tap.
     */
    private int pressTimeout;
    private float downX;
    private float downY;
    /**
     * Resting thumb position when the finger went down; drags are measured from it.
     */
    private float pressThumbX;


    /**
     * Receives the delayed animation messages built in postDelayedAction.
     */
    private Handler handler = new AnimationHandler(this);

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void endAnimation() {
        animating = false;
    }

    private void initView(Context context, AttributeSet attrs) {

        paint = new Paint();
        paint.setColor(Color.WHITE);

        // Both sizes read as 0 when absent.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SwitchButton);

        int viewWidth = a.getDimensionPixelSize(StyleableIds.SwitchButton_bmWidth, 0);
        int viewHeight = a.getDimensionPixelSize(StyleableIds.SwitchButton_bmHeight, 0);

        a.recycle();

        // Target width-to-height ratio of 5:3; the longer side is shortened. 100x40 has ratio 2.5,
        // so width becomes (int)(40 * 1.6666666) = 66; 90x60 has ratio 1.5, so height becomes 54.
        // If either size is missing, both defaults apply.
        float r = 1.6666666f;
        if (viewWidth > 0 && viewHeight > 0) {
            float compareRatio = viewWidth / (float) viewHeight;

            if (compareRatio > r) {
                viewWidth = (int) (viewHeight * r);
            } else if (compareRatio < r) {
                viewHeight = (int) (viewWidth / r);
            }
        } else {
            viewWidth = defaultWidth;
            viewHeight = defaultHeight;
        }

        // A tap must end within the pressed-state duration plus the tap timeout.
        pressTimeout = ViewConfiguration.getPressedStateDuration()
                + ViewConfiguration.getTapTimeout();
        // Movement of this many pixels or more on either axis turns a touch into a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        Resources resources = context.getResources();
        bgGreen = BitmapFactory.decodeResource(resources, DrawableRes.switch_btn_bg_green);
        bgWhite = BitmapFactory.decodeResource(resources, DrawableRes.switch_btn_bg_white);

        thumbNormal = BitmapFactory.decodeResource(resources, DrawableRes.switch_btn_normal);
        thumbPressed = BitmapFactory.decodeResource(resources, DrawableRes.switch_btn_pressed);

        // Backgrounds take the full view size; thumbs are squares with side equal to the height.
        // With the defaults the thumb is 54 px wide on a 90 px track, so it travels 36 px.
        bgGreen = Bitmap.createScaledBitmap(bgGreen, viewWidth, viewHeight, true);
        bgWhite = Bitmap.createScaledBitmap(bgWhite, viewWidth, viewHeight, true);
        thumbNormal = Bitmap.createScaledBitmap(thumbNormal, viewHeight, viewHeight, true);
        thumbPressed = Bitmap.createScaledBitmap(thumbPressed, viewHeight, viewHeight, true);

        thumb = thumbNormal;

        background = checked ? bgGreen : bgWhite;

        width = bgGreen.getWidth();
        height = bgGreen.getHeight();
        thumbWidth = thumbNormal.getWidth();
        minThumbX = 0;
        maxThumbX = width - thumbWidth;
        thumbX = checked ? maxThumbX : minThumbX;

        float density = resources.getDisplayMetrics().density;
        // Rounded to whole pixels: at density 2, 350 * 2 + 0.5 = 700.5, stored as 700.
        slideDistance = (int) (slideDistanceDp * density + 0.5f);

        bounds = new RectF(0, 0, width, height);
    }

    /**
     * isDown is the target state: true moves right at +slideDistance, false moves left. The first
     * step runs at once from the current thumb position.
     */
    private void startAnimation(boolean isDown) {
        animating = true;
        speed = isDown ? slideDistance : -slideDistance;
        currentX = thumbX;
        new AnimationRunnable(this).run();
    }

    /**
     * Advances one 16 ms frame: at 700 px/s that is 11.2 px, so the 36 px default travel takes
     * four steps. Starting at the end already in the target direction finishes on the first step,
     * and setChecked then changes nothing.
     */
    final void stepAnimation() {
        currentX = currentX + speed * 16.0f / 1000.0f;
        if (currentX <= minThumbX) {
            endAnimation();
            currentX = minThumbX;
            setCheckedDelayed(false);
        } else if (currentX >= maxThumbX) {
            endAnimation();
            currentX = maxThumbX;
            setCheckedDelayed(true);
        }
        thumbX = currentX;
        invalidate();
    }

    /**
     * Commits the state 10 ms later through the view's message queue, outside the animation step.
     */
    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new CheckedRunnable(this, checked), 10);
    }

    /**
     * Queues the runnable as message 1000 on handler with a 16 ms delay, about one frame at 60 Hz.
     */
    public void postDelayedAction(Runnable runnable) {
        Message message = new Message();
        message.what = 1000;
        message.obj = runnable;
        handler.sendMessageDelayed(message, 16);
    }

    /**
     * Reports this class's own field, not CheckBox's state.
     */
    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing inside an alpha layer dims background and thumb together when disabled.
        canvas.saveLayerAlpha(bounds, alpha);
        canvas.drawBitmap(background, 0, 0, paint);
        canvas.drawBitmap(thumb, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored; the view is always the bitmap size.
        setMeasuredDimension((int) width, (int) height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        float x = e.getX();
        float y = e.getY();
        // Distances from the last ACTION_DOWN; on a down event they use the previous touch and are
        // not read.
        float dx = Math.abs(x - downX);
        float dy = Math.abs(y - downY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewParent p = getParent();
                if (p != null) {
                    // Stops parents such as scrolling containers from taking over the drag.
                    p.requestDisallowInterceptTouchEvent(true);
                }
                downX = x;
                downY = y;

                thumb = thumbPressed;
                // The drag starts from the resting end of the current state, even when an
                // animation is midway.
                pressThumbX = checked ? maxThumbX : minThumbX;
                break;
            case MotionEvent.ACTION_MOVE:
                float time = e.getEventTime() - e.getDownTime();
                // The thumb follows the finger offset and is clamped to the track: with a 36 px
                // track, a 50 px drag right from 0 ends at 36.
                thumbX = pressThumbX + e.getX() - downX;
                if (thumbX >= maxThumbX) {
                    thumbX = maxThumbX;
                }
                if (thumbX <= minThumbX) {
                    thumbX = minThumbX;
                }
                // The midpoint test uses the thumb's left edge: with the defaults 45 - 27 = 18, so
                // 19 settles checked and 18 unchecked.
                targetChecked = thumbX > (width / 2.0f - thumbWidth / 2.0f);
                break;
            case MotionEvent.ACTION_UP:
                thumb = thumbNormal;

                time = e.getEventTime() - e.getDownTime();
                boolean noMovement = true;
                // Movement of touchSlop or more on either axis makes this a drag release.
                if (dy >= touchSlop || dx >= touchSlop) {
                    noMovement = false;
                }
                if (noMovement && time < pressTimeout) {
                    if (clickRunnable == null) {
                        clickRunnable = new ClickRunnable(this);
                    }
                    // post returns false when the runnable cannot be queued, and the click then
                    // runs directly.
                    if (!post(clickRunnable)) {
                        performClick();
                    }
                } else {
                    // A drag, or a tap held too long, animates toward targetChecked as last set by
                    // a move.
                    startAnimation(targetChecked);
                }
                break;
            default:
                break;
        }
        invalidate();
        // The event is consumed only while enabled, but the handling above runs either way.
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        startAnimation(!checked);
        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change redraws and notifies.
        if (this.checked != checked) {
            this.checked = checked;
            thumbX = checked ? maxThumbX : minThumbX;
            background = checked ? bgGreen : bgWhite;
            invalidate();

            // Avoid infinite recursions if setChecked() is called from a
            // listener
            if (changing)
                return;
            // While set, a setChecked made from inside a listener still updates the state and the
            // drawing but notifies nobody.
            changing = true;
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, this.checked);
            }
            if (widgetCheckedChangeListener != null) {
                widgetCheckedChangeListener.onCheckedChanged(this, this.checked);
            }
            changing = false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled draws at alpha 85 of 255, one third opacity.
        alpha = enabled ? maxAlpha : 85;
        super.setEnabled(enabled);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Held in this class and not passed to CheckBox, so only this class's setChecked calls it.
        checkedChangeListener = listener;
    }

    /**
     * Second listener, called after the public one on each change.
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedChangeListener = listener;
    }

    @Override
    public void toggle() {
        // Switches at once without animation, through the same notifying setChecked.
        setChecked(!checked);
    }

}
