/*
 * Shows a confirmation dialog about a course book in one of three forms: buy, download, or
 * continue downloading over 4G. Callers set the public flags through the setters before the first
 * show, because onCreate reads them once to pick the icon, title, content line and right-button
 * text. Clicks on the left and right buttons go to a CollationListener as onCancel and onConfirm,
 * and other clicks are ignored. Each click is still reported to SensorsDataAutoTrackHelper.
 */
package com.fz.childmodule.mclass.widget;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCollationDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleText, contentText;
    public TextView leftButton, rightButton;
    public ImageView iconView;
    /**
     * Picks the download text when buyMode is off; false picks the 4G text instead. No setter
     * clears it, and setBuyMode(false) sets it back to true.
     */
    public boolean downloadMode = true;
    /** Asks to buy the book instead of downloading it (see setBuyMode). */
    public boolean buyMode = false;
    /** Shows the note that buying the book unlocks all of it in the content line. */
    public boolean buyVisible = false;
    /** Shows the content line under the title. */
    public boolean showTip = true;
    /** Whether the back key closes the dialog; off unless a caller turns it on. */
    public boolean cancelEnabled = false;
    /**
     * Receives the button clicks; while it is null, clicks do nothing beyond tracking.
     */
    public CollationListener listener;

    public FZCollationDialog(@NonNull Context context) {
        super(context, R.style.child_class_HomeAdDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, all of the setup below is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16230, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_fz_dialog_collation);
        // initViews must run before the texts are set, because it fills the view fields used
        // below.
        initViews();
        // Width is 70% of the screen width, truncated to an int, and height follows the content;
        // e.g. a 1080 px screen gives 756 px.
        getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Applies the cancelEnabled field at creation, so an earlier direct setCancelable call
        // with another value is overridden.
        setCancelable(cancelEnabled);
        // buyMode wins over downloadMode, so the 4G branch runs only when both are false.
        if (buyMode) {
            iconView.setImageResource(R.drawable.child_class_pop_course_download);
            titleText.setText("购买课本");
            contentText.setText("购买后即可学习全部课文");
            rightButton.setText("去购买");
        } else if (downloadMode) {
            iconView.setImageResource(R.drawable.child_class_pop_course_download);
            titleText.setText("添加并下载课本");
            contentText.setText("内容太丰富啦，下载才能顺畅浏览");
            rightButton.setText("确认下载");
        } else {
            iconView.setImageResource(R.drawable.child_class_pop_course_4g);
            titleText.setText("正在使用4G,是否继续");
            contentText.setText("教材已添加到点读教材列表中啦，内容丰富，下载浏览才顺畅");
            rightButton.setText("继续下载");
        }
        // Runs after the branch above, so it replaces whichever content text that branch set.
        if (buyVisible) {
            contentText.setText("购买课本可解锁全部课文");
        }
        // showTip only hides the line; its text has still been set above.
        contentText.setVisibility(showTip ? View.VISIBLE : View.GONE);
    }

    public void setListener(CollationListener listener) {
        this.listener = listener;
    }

    /**
     * Same effect as setListener.
     */
    public void setCollationListener(CollationListener listener) {
        this.listener = listener;
    }

    /** true asks to buy the book; false asks to download it. Set before the dialog shows. */
    public void setBuyMode(boolean buyMode) {
        this.buyMode = buyMode;
        // Turning buy mode off also restores the download text, so the 4G variant can't be reached
        // through this setter.
        if (!buyMode) {
            downloadMode = true;
        }
    }

    public void setBuyVisible(boolean buyVisible) {
        this.buyVisible = buyVisible;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    public void setCancelEnabled(boolean cancelEnabled) {
        this.cancelEnabled = cancelEnabled;
        // Takes effect at once and is also kept in the field, so onCreate applies the same value.
        setCancelable(cancelEnabled);
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * Same effect as setCancelOnTouchOutside.
     */
    public void setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * The left button (cancel) and the right button (confirm) of the dialog. The dialog does not
     * close itself: the listener dismisses it.
     */
    public interface CollationListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The ids belong to child_class_fz_dialog_collation, which onCreate sets as the content
        // just before this call.
        titleText = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.tv_left);
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.tv_right);
        rightButton.setOnClickListener(this);
        iconView = findViewById(R.id.img_icon);
        contentText = findViewById(R.id.tv_content);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when PatchProxy handles the click, it is still reported for tracking before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16231, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Compared by identity with the views found in initViews.
        if (v == leftButton) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == rightButton) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
