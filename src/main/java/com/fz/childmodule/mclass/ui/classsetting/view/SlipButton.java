/*
 * A toggle switch: a FrameLayout whose background shows on or off, holding a CircleButton thumb
 * placed by its leftMargin from 0 (off) to slideRange (on). A click jumps the thumb to the other
 * end. During a drag, dispatchTouchEvent measures deltaX and the thumb turns it into handler
 * messages on the main looper. Message 17 moves the thumb by the drag delta, 18 animates it in
 * slideStep steps until it reaches an end, and 34, sent on release, snaps it toward the nearer
 * end. updateState derives selected and the background from leftMargin, and it notifies the
 * listener only when the thumb reaches an end with a changed state.
 */
package com.fz.childmodule.mclass.ui.classsetting.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fz.childmodule.mclass.R;
import com.fz.lib.utils.FZUtils;

public class SlipButton extends FrameLayout implements View.OnClickListener{
    public Context context;
    public int slideRange;// 设置滑块从头至尾的位移范围
    public float lastX = 0;// 上一次事件的x坐标
    /**
     * deltaX is the horizontal movement in pixels between the last two MOVE events;
     * dispatchTouchEvent writes it and the thumb reads it.
     */
    public float deltaX = 0, density;
    /**
     * Only updateState changes this, when the thumb sits exactly at 0 or slideRange; between the
     * ends it keeps its last value.
     */
    public boolean selected;
    public CircleButton thumb;
    public FrameLayout.LayoutParams thumbParams;// 滑块布局参数，通过设置leftMargin来控制滑块位移
    public OnSelectChangeListener changeListener;// 选中状态改变监听器
    public int slideStep;// 动画时滑块每次移动的距离
    public Handler handler;// 控制动画的handler

    public SlipButton(Context context) {
        this(context, null, 0);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initFields();
        initThumb();
    }

    /**
     * 初始化数据
     */
    public final void initFields() {
        density = context.getResources().getDisplayMetrics().density;
        // 24dp is both the thumb's travel distance and its width and height (see initThumb).
        slideRange = FZUtils.dpToPx(context , 24);
        // slide range
        slideStep = (int) (2 * density + 0.5);// 2dp
        setBackgroundResource(R.drawable.child_class_slip_bg_not_selected);
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null)
                    return;
                switch (msg.what) {
                    // Drag step: removing pending 18 messages stops any running snap animation so
                    // the finger's movement takes over.
                    case 17:
                        this.removeMessages(18);
                        moveThumb(msg);
                        break;
                    // Animation step: after moving, it schedules another step every 20ms toward
                    // the nearer end until leftMargin reaches 0 or slideRange. With slideRange 72
                    // and slideStep 6, a thumb at 30 is below 36, so it moves to 24, 18 and on
                    // down to 0.
                    case 18:
                        moveThumb(msg);
                        if (thumbParams.leftMargin > 0
                                && thumbParams.leftMargin < slideRange * 1) {
                            sendSlideMessage(SlipButton.this, 18,
                                    thumbParams.leftMargin < slideRange*0.5 ? -slideStep : slideStep, 20);
                        } else {
                            updateState(false);
                        }
                        break;
                    case 34:
                        // 如果小于滑动范围的50%则向头部靠齐，否则向尾部靠齐
                        if (thumbParams.leftMargin < slideRange * 0.5) {
                            sendSlideMessage(SlipButton.this, 18, -slideStep, 40);
                        } else
                            sendSlideMessage(SlipButton.this, 18, slideStep, 40);
                        // This runs before the scheduled steps, so the state only settles when
                        // moveThumb brings the thumb to an end.
                        updateState( false);
                        break;
                }
            }

            /**
             * 移动滑块的动画实现
             */
            public final void moveThumb(Message msg) {
                // 计算新的leftMargin
                thumbParams.leftMargin += msg.arg1;
                // 防止滑块越过右边界
                thumbParams.leftMargin = Math.min(slideRange,
                        thumbParams.leftMargin);
                // 防止滑块越过左边界
                thumbParams.leftMargin = Math.max(0, thumbParams.leftMargin);
                // The clamped margin must be applied again as layout params for the thumb to be
                // laid out at its new position.
                thumb.setLayoutParams(thumbParams);
                updateState( false);
                thumb.invalidate();
            }
        };
    }

    /**
     * 初始化滑块
     */
    public final void initThumb() {
        thumb = new CircleButton(context, null, 0);
        thumbParams = new FrameLayout.LayoutParams(slideRange, slideRange);
        thumbParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        // thumbParams stays a field; every move changes this same object and then applies it
        // again.
        addView(thumb, thumbParams);
        // Both the frame and the thumb use this listener, so tapping either one toggles the
        // switch.
        setOnClickListener(this);
        thumb.setOnClickListener(this);
    }

    /**
     * 记录手指横向移动量，供滑块拖动使用
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // This runs before super dispatches to the thumb, so deltaX is current when
                // CircleButton.onTouchEvent reads it on the same MOVE event. The x values are in
                // this view's coordinates, so moving the thumb does not skew the delta.
                deltaX = event.getX() - lastX;
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 返回当前是否处于选中状态
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void onClick(View v) {
        // A leftMargin of 0 means off, so a click selects; any other position, including one
        // partway along, deselects.
        setSelectState(thumbParams.leftMargin == 0);
    }

    /**
     * 使用点击的方式切换SELECTED滑块状态
     */
    public void setSelectState(boolean selected) {
        // Setting the state from code also notifies the listener when the state actually flips,
        // because the private overload calls updateState(false).
        thumbParams.leftMargin = selected ? slideRange : 0;
        thumb.setLayoutParams(thumbParams);
        setSelectState(selected, false);
    }

    /**
     * 设置SLIDERButton的选中状态
     */
    private void setSelectState(boolean selected, boolean usingAnimation) {
        if (!usingAnimation) {
            thumbParams.leftMargin = selected ? slideRange : 0;
            thumb.setLayoutParams(thumbParams);
            updateState(false);
        }
    }

    /**
     * 根据滑块位置更新选中状态和背景
     *
     * @param isTouch 为true时不通知监听器
     */
    public final void updateState( boolean isTouch) {
        // Positions strictly between 0 and slideRange leave selected and the background unchanged.
        if (thumbParams.leftMargin == 0) {
            // The listener fires only on a real flip; reaching the same end again does not notify
            // it.
            if (true == selected) {
                if (changeListener != null && !isTouch)
                    changeListener.onSelectChanged(false, this);
            }
            this.selected = false;
            setBackgroundResource(R.drawable.child_class_slip_bg_not_selected);
        } else if (thumbParams.leftMargin == slideRange) {
            if (false == selected) {
                if (changeListener != null && !isTouch)
                    changeListener.onSelectChanged(true, this);
            }
            this.selected = true;
            setBackgroundResource(R.drawable.child_class_slip_bg_selected);
        }
    }

    public void setChangeListener(OnSelectChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * 滑动过程中发消息修改滑块位置
     *
     * @param delay              参数delay表示发送消息的延迟
     */
    public static void sendSlideMessage(SlipButton mOnOffStatusButton, int what, int detalX, long delay) {
        // The handler's anonymous class calls this static form with SlipButton.this to reach the
        // private instance method.
        mOnOffStatusButton.sendSlideMessage( what, detalX, delay);
    }

    /**
     * 发送移动滑块的消息
     *
     * @param delay 执行消息的延迟
     */
    private void sendSlideMessage( int what, int detalX, long delay) {
        // The message goes to this handler and runs on the main looper after delay ms; arg1
        // carries the signed pixel step.
        Message message = handler.obtainMessage();
        message.what = what;
        message.arg1 = detalX;
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * 当SLIDERButton转换状态后回调
     */
    public interface OnSelectChangeListener {

        void onSelectChanged(boolean isSelected, View v);
    }


    public class CircleButton extends androidx.appcompat.widget.AppCompatButton {
        /**
         * 0 until a MOVE with |deltaX| over 5 pixels, then 1 until release; while it is 0 the
         * touch is treated as a tap.
         */
        public int dragState;

        public CircleButton(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            setBackgroundResource(R.drawable.child_class_slip_circle_button);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    super.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragState == 0 && Math.abs(deltaX) > 5) {
                        dragState = 1;
                    }
                    Log.v("fatherDx", deltaX+"");
                    if (dragState == 1 && Math.abs(deltaX) > 0) {
                        // Each drag MOVE posts an immediate 17 carrying deltaX truncated toward
                        // zero, so -7.8 moves the thumb left by 7 pixels.
                        sendSlideMessage(SlipButton.this, 17, (int) deltaX, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing after a drag posts 34 to snap the thumb and consumes the event, so
                    // no click fires; without a drag the button's own handling runs and can
                    // deliver a click to onClick.
                    if (dragState == 1) {
                        // 由SLIDERButton定义的松开
                        Message msg = handler.obtainMessage();
                        msg.what = 34;
                        handler.sendMessage(msg);
                        dragState = 0;
                    } else {
                        return super.onTouchEvent(event);
                    }
                    break;
            }
            // Returning true keeps the thumb receiving the rest of the gesture.
            return true;
        }
    }
}
