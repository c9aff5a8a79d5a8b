/*
 * Builds a dialog offering four tappable options and reports the chosen one as an index. The
 * constructor stores the context and listener, then calls setupDialog. setupDialog inflates the
 * options layout, keeps the title, option and divider views in public fields, and makes this
 * object the click handler of the four options. onClick maps the tapped option to an index,
 * notifies the listener, dismisses the dialog and records the click with the analytics helper.
 */
package com.fz.childmodule.mine.dublist.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleOptionDialog implements View.OnClickListener {

    /**
     * Static redirect read by the PatchProxy guards; a supported result means the patch handled
     * the call and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public Dialog dialog;
    public OnOptionChoiceListener listener;
    public TextView titleView;
    public TextView option1View;
    public TextView option2View;
    public TextView option3View;
    public TextView option4View;
    public View line3View;
    public View line4View;

    public SimpleOptionDialog(Context context, OnOptionChoiceListener listener) {
        this.context = context;
        this.listener = listener;
        setupDialog();
    }

    /**
     * Runs from the constructor, after context has been assigned, since the Dialog and the
     * inflater both need it.
     */
    public final void setupDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dialog = new Dialog(context, R.style.module_mine_simpleAlertDialog);
        // Inflated without a parent; setContentView at the end attaches it to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.module_mine_dialog_options_select, null);
        titleView = (TextView)view.findViewById(R.id.title);
        option1View = (TextView)view.findViewById(R.id.option1);
        option2View = (TextView)view.findViewById(R.id.option2);
        option3View = (TextView)view.findViewById(R.id.option3);
        option4View = (TextView)view.findViewById(R.id.option4);
        line3View = view.findViewById(R.id.line3);
        line4View = view.findViewById(R.id.line4);
        // Each option is wired to onClick on this object, which identifies it by view id.
        option1View.setOnClickListener(this);
        option2View.setOnClickListener(this);
        option3View.setOnClickListener(this);
        option4View.setOnClickListener(this);
        dialog.setContentView(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A patched call still records the click before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17864, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Ids map to zero-based indexes: option1 gives 0 and option4 gives 3, so tapping the third
        // row calls onOptionChoice(2, null).
        int id = v.getId();
        if(id == R.id.option1) {
            // A missing listener only skips the callback; the dialog is still dismissed.
            if (listener != null) {
                listener.onOptionChoice(0, null);
            }
            // Dismiss follows the callback, so the listener runs while the dialog is still
            // showing.
            dialog.dismiss();

        } else if (id == R.id.option2) {
            if (listener != null) {
                listener.onOptionChoice(1, null);
            }
            dialog.dismiss();

        } else if (id == R.id.option3) {
            if (listener != null) {
                listener.onOptionChoice(2, null);
            }
            dialog.dismiss();

        } else if (id == R.id.option4) {
            if (listener != null) {
                listener.onOptionChoice(3, null);
            }
            dialog.dismiss();
        }
        // Tracking runs for every click, including a view that matches no option id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the index (0-3) of the chosen option; param is passed as null.
     */
    public interface OnOptionChoiceListener {
        void onOptionChoice(int index, Object param);
    }
}
