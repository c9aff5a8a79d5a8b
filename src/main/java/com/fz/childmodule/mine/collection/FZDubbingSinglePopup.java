/*
 * Two-option popup that inflates its layout and routes taps on both text views to itself. It
 * forwards each tap to the caller's listener and then closes. The constructor stores the context
 * and listener before initView, because initView inflates with that context.
 */
package com.fz.childmodule.mine.collection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  function: FZMySingleActivity 的选项弹窗
 */
public class FZDubbingSinglePopup extends PopupWindow implements View.OnClickListener {
    public TextView tvOne;
    public TextView tvTwo;
    public OnClickListener listener;
    public Context context;

    public FZDubbingSinglePopup(Context context, FZDubbingSinglePopup.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        // With a null parent, any root layout params in the layout are ignored. The popup's size
        // comes only from the WRAP_CONTENT calls below.
        View view = LayoutInflater.from(context).inflate(R.layout.module_mine_pop_single, null, false);
        this.tvOne = view.findViewById(R.id.mTvOne);
        tvOne.setOnClickListener(this);
        this.tvTwo = view.findViewById(R.id.mTvTwo);
        tvTwo.setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        // Focusable and outside-touchable together with a non-null background drawable let an
        // outside tap or the back key close the popup. The background is black with partial alpha.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x88000000));
        setOutsideTouchable(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // listener is called without a null check, so it must be non-null when either option is
        // tapped.
        if (v == tvOne)
            listener.onOneClick();
        else if (v == tvTwo)
            listener.onTwoClick();
        // Runs after either callback and for any other clicked view, so each tap closes the popup.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnClickListener {
        void onOneClick();

        void onTwoClick();
    }
}
