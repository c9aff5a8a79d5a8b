/*
 * Shows a fixed-size popup where the user types one line of text and then either cancels or
 * submits it. The constructor stores the context and callback, then initView inflates the layout,
 * wires both buttons to onClick and attaches FZAddSinglePopup$1 so the hint follows the input. On
 * submit, onClick trims the text, passes it through the course detail callback to the presenter's
 * addSingle, and dismisses the popup. Cancel only dismisses it.
 */
package com.fz.childmodule.dubbing;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.childmodule.dubbing.course.CourseDetailContract;
import com.fz.childmodule.dubbing.course.CourseDetailFragment;
import com.fz.childmodule.dubbing.course.CourseDetailFragment$9;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZAddSinglePopup extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    public Callback callback;

    public TextView cancelView;
    public TextView submitView;
    public EditText editText;
    public TextView hintView;

    public FZAddSinglePopup(Context context, Callback callback) {
        this.context = context;
        // The callback is stored before initView and later cast to CourseDetailFragment$9 in
        // onClick, so passing any other Callback makes submit throw ClassCastException.
        this.callback = callback;

        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the root's layout params are dropped and the popup's size
        // comes only from setWidth and setHeight below.
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.m_dub_add_single_popup, null);

        cancelView = contentView.findViewById(R.id.mCanale);
        submitView = contentView.findViewById(R.id.mSumbit);
        editText = contentView.findViewById(R.id.mEdText);
        hintView = contentView.findViewById(R.id.mTvHint);

        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        setContentView(contentView);
        setWidth(FZUtils.dpToPx(context, 330));
        setHeight(FZUtils.dpToPx(context, 200));
        // Focusable so the EditText can take keyboard input; with outside touch off, a tap outside
        // does not close the popup, only the buttons do.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());

        editText.addTextChangedListener(new FZAddSinglePopup$1(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1818, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when a patch takes over onClick, the click is still reported to the Sensors
            // analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (cancelView == view) {
            dismiss();
        } else if (submitView == view) {
            // Trimming happens before hand-off, so a blank or spaces-only entry reaches addSingle
            // as an empty string.
            String addSingleContent = editText.getText().toString().trim();
            // The callback is the course detail page; the entered text goes to its presenter.
            CourseDetailFragment$9 listener = (CourseDetailFragment$9) callback;
            // If a loaded patch handles the listener's step, the presenter call is skipped, but
            // the popup still dismisses below.
            if (!PatchProxy.proxy(new Object[]{addSingleContent}, listener, CourseDetailFragment$9.changeQuickRedirect, false, 2316,
                    new Class[]{String.class}, Void.TYPE).isSupported) {
                ((CourseDetailContract.IPresenter) CourseDetailFragment.getPresenter(listener.fragment)).addSingle(addSingleContent);
            }
            dismiss();
        }
        // Reached for every click that runs this body, including one on a view that is neither
        // button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Has no methods, so the popup learns nothing from this type itself and relies on the cast in
     * onClick.
     */
    public interface Callback {
    }
}
