/*
 * A two-state slide switch: this FrameLayout shows an on or off background and holds a round thumb
 * whose left margin runs from 0 (off) to slipRange (on). dispatchTouchEvent records each
 * horizontal finger delta, the thumb's onTouchEvent turns drags into messages for a main-looper
 * Handler, and the Handler moves the thumb and, after release, steps it toward the nearer end.
 * Taps reach onClick, which jumps the thumb to an end. updateSelected is the single place that
 * derives selected, checked and selectState from the margin, swaps the background and calls the
 * listener.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 开关控件
 */
public class SlipButton extends FrameLayout implements View.OnClickListener {

    /**
     * Shared by every PatchProxy.proxy call in this file; when a call reports isSupported, the
     * method returns at once (with the proxy's result where it has one) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 密度
     */
    public float density;
    /**
     * 开关滑行范围
     */
    public int slipRange;
    /**
     * 单位步进距离
     */
    public int stepDistance;

    /**
     * 手指滑行最后的坐标
     */
    public float lastX = 0.0F;

    /**
     * 手指滑行的距离
     */
    public float deltaX = 0.0F;

    /**
     * 开启/关闭的圆滑块
     */
    public CircleButton thumb;

    /**
     * 开启/关闭的圆滑块参数
     */
    public LayoutParams thumbParams;

    /**
     * 选中状态
     */
    public boolean selected;

    /** Same as selected: whether the switch is on. */
    public boolean checked;

    /** Same as selected: whether the switch is on. */
    public boolean selectState;

    /**
     * 状态改变的回调
     */
    public OnSelectChangeListener changeListener;

    /**
     * Created in initState and used by both the thumb's touch handling and sendMoveMessage to
     * queue moves.
     */
    public Handler handler;

    public Context context;

    /**
     * 切换开启/关闭的回调
     */
    public interface OnSelectChangeListener {
        /**
         * Called from updateSelected with the new state and this switch, only when the state
         * actually flips.
         */
        void onSelectChanged(boolean isSelected, View v);
    }

    public SlipButton(Context context) {
        super(context, null, 0);
        this.context = context;

        // initState must run before createThumb because the thumb's size comes from slipRange;
        // context is stored first because initState reads it.
        initState();
        createThumb();
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        initState();
        createThumb();
    }

    public SlipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initState();
        createThumb();
    }

    public final void initState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        density = context.getResources().getDisplayMetrics().density;

        // Used both as the thumb's side and as the largest left margin, so the thumb's travel
        // equals its own width.
        slipRange = getResources().getDimensionPixelOffset(R.dimen.lib_ui_height_big_slip_btn);
        // Settle step of 2dp rounded to the nearest pixel: density 3 gives (int)6.5 = 6 px, and
        // density 1.5 gives (int)3.5 = 3 px.
        stepDistance = (int)(2 * density + 0.5d);

        // 与默认的背景一致
        setBackgroundResource(R.drawable.bg_slip_not_selected);

        // Runs on the main looper, so every thumb move and background change happens on the UI
        // thread; each message carries its pixel delta in arg1.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31118, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (msg == null) {
                    return;
                }
                switch (msg.what) {
                    // 跟随手指移动滑块
                    case 17:
                        // Dropping pending step messages stops an earlier settle from pulling the
                        // thumb against the finger.
                        removeMessages(18);
                        moveThumb(msg);
                        break;

                    // 逐步滑向最近的一端
                    case 18:
                        moveThumb(msg);

                        // Settling ends once moveThumb has clamped the margin to either end;
                        // otherwise another step is queued 20 ms later. Example with slipRange 60
                        // and step 6: margin 25 is below 30, so it goes 19, 13, 7, 1, then clamps
                        // to 0 and stops.
                        if (thumbParams.leftMargin <= 0
                                || thumbParams.leftMargin >= slipRange * 1) {
                            updateSelected(false);
                        } else {
                            // A margin of exactly half the range steps right, toward on.
                            int distance = thumbParams.leftMargin < slipRange * 0.5d
                                    ? -stepDistance : stepDistance;
                            sendMoveMessage(18, distance, 20);
                        }
                        break;

                    // 手指松开后自动归位
                    case 34:
                        // On release the first step waits 40 ms and heads to the nearer end by the
                        // same half-range rule; if the redirect is supported, only this scheduling
                        // is skipped.
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31119, new Class[0], Void.TYPE).isSupported) {
                            if (thumbParams.leftMargin < slipRange * 0.5d) {
                                sendMoveMessage(18, -stepDistance, 40);
                            } else {
                                sendMoveMessage(18, stepDistance, 40);
                            }
                        }
                        // Runs before any step lands, so it changes state only if the thumb was
                        // released exactly at an end.
                        updateSelected(false);
                        break;
                    default:
                        break;
                }
            }

            /**
             * 按照移动的距离移动滑块
             *
             * @param msg 消息
             */
            private void moveThumb(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 31120, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Applies the delta, then clamps it into 0..slipRange so the thumb never passes
                // either end; updateSelected acts only when the clamp lands exactly on one.
                thumbParams.leftMargin += msg.arg1;
                thumbParams.leftMargin = Math.min(slipRange, thumbParams.leftMargin);
                thumbParams.leftMargin = Math.max(0, thumbParams.leftMargin);

                thumb.setLayoutParams(thumbParams);
                updateSelected(false);
                thumb.invalidate();
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 31112, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // This runs before the thumb's onTouchEvent for the same event, so deltaX already holds
        // the change since the previous event when the thumb reads it; coordinates are in this
        // view's space, which does not shift as the thumb slides.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = ev.getX() - lastX;
                lastX = ev.getX();
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31115, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A thumb at the left end turns on; any other margin turns off.
        setSelectState(thumbParams.leftMargin == 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setChangeListener(OnSelectChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * 设置选中状态
     *
     * @param isSelected 选中状态
     */
    public void setSelectState(boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31110, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Passing false lets the listener fire if the state really changes.
        applyState(isSelected, false);
    }

    /**
     * 应用新的状态
     *
     * @param isSelected 选中状态
     * @param animate    为 true 时不回调监听
     */
    public void applyState(boolean isSelected, boolean animate) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0), new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31111, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Jumps straight to an end without stepping through the Handler.
        thumbParams.leftMargin = isSelected ? slipRange : 0;
        thumb.setLayoutParams(thumbParams);
        updateSelected(animate);
    }

    /**
     * 更新选中的状态
     */
    public final void updateSelected(boolean animate) {
        if (PatchProxy.proxy(new Object[]{new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31113, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Intermediate margins match neither branch, so selected keeps its last value while the
        // thumb is between the ends. The listener fires only on a real transition and only when
        // animate is false; the background is set again every time an end is reached.
        if (thumbParams.leftMargin == 0) {
            if (selected && changeListener != null && !animate) {
                changeListener.onSelectChanged(false, this);
            }
            selected = false;
            setBackgroundResource(R.drawable.bg_slip_not_selected);
        } else if (thumbParams.leftMargin == slipRange) {
            if (!selected && changeListener != null && !animate) {
                changeListener.onSelectChanged(true, this);
            }
            selected = true;
            setBackgroundResource(R.drawable.bg_slip_selected);
        }
        // Mirrors are refreshed on every call, even when the margin is between the ends.
        checked = selected;
        selectState = selected;
    }

    public final void createThumb() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        thumb = new CircleButton(context, null, 0);
        thumbParams = new LayoutParams(slipRange, slipRange);
        // Centred vertically and pinned left, so leftMargin alone sets the thumb's horizontal
        // position.
        thumbParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        addView(thumb, thumbParams);
        // Both the container and the thumb send clicks to onClick, so tapping either one toggles.
        setOnClickListener(this);
        thumb.setOnClickListener(this);
    }

    /**
     * An inner class, so its touch handling can read the outer deltaX and post to the outer
     * handler; it turns drags into move messages and leaves taps to the normal click path.
     */
    public class CircleButton extends AppCompatButton {
        public CircleButton(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            setBackgroundResource(R.drawable.btn_circle_slip);
        }

        /**
         * 0 未拖动，1 正在拖动滑块
         */
        public int TOUCH_CANCEL;

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 31121, new Class[]{MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on down keeps the following move and up events coming here;
                    // calling super records the press so an up without a drag can still click.
                    super.onTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // After a drag, release posts the settle message and resets the flag; skipping
                    // super means the drag never counts as a click.
                    if (TOUCH_CANCEL == 1) {
                        Message msg = handler.obtainMessage();
                        msg.what = 34;
                        handler.sendMessage(msg);
                        TOUCH_CANCEL = 0;
                        return true;
                    }
                    return super.onTouchEvent(event);

                case MotionEvent.ACTION_MOVE:
                    // Dragging starts only once a single move exceeds 5 px; after that each
                    // nonzero delta is sent at once as message 17, truncated to whole pixels, so a
                    // 0.7 px move sends 0.
                    if (TOUCH_CANCEL == 0 && Math.abs(deltaX) > 5.0F) {//未拖动，并且滑动距离大于阈值
                        TOUCH_CANCEL = 1;
                    }
                    Log.v("fatherDx", deltaX + "");
                    if (TOUCH_CANCEL == 1) {//移动打开关闭
                        if (Math.abs(deltaX) > 0) {
                            sendMoveMessage(17, (int) deltaX, 0);
                        }
                    }
                    return true;
            }
            return true;
        }
    }

    /**
     * Posts a move message whose arg1 is the pixel delta after delay milliseconds; a delay of zero
     * queues it at once.
     */
    private void sendMoveMessage(int what, int arg1, long delay) {
        if (PatchProxy.proxy(new Object[]{what, arg1, new Long(delay)}, this, changeQuickRedirect, false, 31114, new Class[]{Integer.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.what = what;
        msg.arg1 = arg1;
        handler.sendMessageDelayed(msg, delay);
    }
}
