/*
 * Shows a consent dialog at splash time whose message is built from five text segments. Two of
 * these segments are tappable links that open agreement and privacy pages in a web view activity.
 * init fills str_list and color_list in parallel, index for index, and hands both to
 * TextClickUtils with this dialog as the click target. Link taps arrive in click with the segment
 * index, while the confirm and cancel buttons go through onClick to the caller's listener.
 */
package com.fz.childdubbing.main.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.login.utils.Clickable;
import com.fz.childmodule.login.utils.TextClickUtils;
import com.fz.childmodule.stage.service.R;
import com.fz.lib.ui.widget.SimpleDialog;
import com.prilavex.child.peiyin.splash.SimpleWebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class SplashPrivacyProtectDialog extends Dialog implements View.OnClickListener, Clickable.ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Message segments in display order. click receives an index into this list, so reordering
     * entries changes which link opens which page.
     */
    public ArrayList<String> str_list = new ArrayList<>();
    /**
     * Holds one color per segment, with the same length and order as str_list. The entries at
     * indices 1 and 3, the linked segments, use the second color, and the rest use the first.
     */
    public ArrayList color_list = new ArrayList<>();

    public View mContentView;
    public TextView mBtnConfirm;
    public TextView mBtnCancel;
    public TextView mTvMsg;

    public SimpleDialog.OnDialogClickListener mOnClickListener;

    public SplashPrivacyProtectDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SplashPrivacyProtectDialog(@NonNull Context context, int theme) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 191, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_splash_privacy_protect, null);
        mBtnConfirm = (TextView) mContentView.findViewById(R.id.mBtnConfirm);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel = (TextView) mContentView.findViewById(R.id.mBtnCancel);
        mBtnCancel.setOnClickListener(this);
        mTvMsg = (TextView) mContentView.findViewById(R.id.mTvMsg);
        str_list.add("感谢您使用本产品，为更好地保障您的个人隐私安全，我们对隐私保护指引进行了更新，其中阐述了将如何收集以及使用您的个人信息，请先认真阅读");
        str_list.add("《星语使用协议和版本声明》");
        str_list.add("和");
        str_list.add("《星语隐私保护指引》");
        str_list.add("如您同意以上协议内容，可以点击同意并继续，开始今天的学习。");
        color_list.add(Color.parseColor("#7E838E"));
        color_list.add(Color.parseColor("#74CF62"));
        color_list.add(Color.parseColor("#7E838E"));
        color_list.add(Color.parseColor("#74CF62"));
        color_list.add(Color.parseColor("#7E838E"));
        // This call comes after both lists are filled, because the helper reads them to build the
        // clickable message text.
        TextClickUtils.setClickableText(context, mTvMsg, str_list, color_list, this);
        setContentView(mContentView);

    }

    public SplashPrivacyProtectDialog setOnDialogClickListener(SimpleDialog.OnDialogClickListener listener) {
        mOnClickListener = listener;
        return this;
    }

    @Override
    public void click(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 193, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only indices 1 and 3 open a page; taps reported for any other segment do nothing.
        if (position == 1) {
            SimpleWebViewActivity.launch(getContext(), "星语使用协议和版本声明", "https://wap.kidsvoice.example/activity/Feedback/statement/from/1");
        } else if (position == 3) {
            SimpleWebViewActivity.launch(getContext(), "星语隐私保护指引", "https://wap.kidsvoice.example/activity/app/privacy");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 192, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Confirm with no listener does nothing, and cancel likewise closes the dialog only when a
        // listener is set to be told.
        if (v == mBtnConfirm && mOnClickListener != null) {
            mOnClickListener.onConfirmClick(v);
            dismiss();
        } else if (v == mBtnCancel) {
            if (mOnClickListener != null) {
                mOnClickListener.onCancelClick(v);
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
