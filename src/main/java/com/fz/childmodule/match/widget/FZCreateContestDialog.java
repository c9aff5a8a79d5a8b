/*
 * Shows a dialog with three entries: a cooperation web page, creating an activity, and creating a
 * contest. Before showing it, callers call setData for an institution or setActiveMode for a
 * class. Both methods toggle the activity entry and its divider, and they decide which id that
 * entry passes on. onClick ignores rapid repeat taps, starts the screen for the tapped entry and
 * then dismisses the dialog. The one exception is the web-page entry when the page URL is already
 * cached.
 */
package com.fz.childmodule.match.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.net.FZHtml5UrlRequest;
import com.fz.childmodule.match.ui.FZActiveCreateActivity;
import com.fz.childmodule.match.ui.FZContestCreateActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.milo.rxactivitylib.ActivityOnResult;

public class FZCreateContestDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = FZCreateContestDialog.class.getSimpleName();
    /**
     * Used for strings, toasts and starting screens. The contest entry casts it to
     * AppCompatActivity, so that entry throws ClassCastException unless the dialog was built with
     * one.
     */
    public Context context;
    public TextView officialText, activeText, contestText;
    public View contentView, officialView, dividerActive;
    /**
     * True sends the activity entry down the class path with activeId; false sends it down the
     * institution path with matchId.
     */
    public boolean isActiveMode;
    public String activeId, matchId;

    public FZCreateContestDialog(Context context) {
        // Theme 0 lets Dialog fall back to the context's default dialog theme.
        super(context, 0);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.module_match_dialog_create_contest, null);
        bindView(contentView);
        setContentView(contentView);
    }

    /**
     * Sets up the dialog for an institution's contest home: contests and activities are created
     * for instituteId; showCreate offers the check-in activity entry.
     */
    public void setData(String instituteId, boolean showCreate) {
        this.matchId = instituteId;
        // Clears any earlier class mode, so a later activity tap creates the activity for this
        // instituteId.
        this.isActiveMode = false;
        activeText.setVisibility(showCreate ? View.VISIBLE : View.GONE);
        dividerActive.setVisibility(showCreate ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets up the dialog for a class's contest home: isClass makes the activity entry create a
     * class activity for classId; showCreate offers the check-in activity entry.
     */
    public void setActiveMode(boolean showCreate, boolean isClass, String classId) {
        // With isClass false, the activity entry uses matchId, which only setData assigns; it is
        // null if setData was never called.
        this.isActiveMode = isClass;
        this.activeId = classId;
        activeText.setVisibility(showCreate ? View.VISIBLE : View.GONE);
        dividerActive.setVisibility(showCreate ? View.VISIBLE : View.GONE);
    }

    private void bindView(View contentView) {
        officialText = contentView.findViewById(R.id.mTvOffcial);
        officialView = contentView.findViewById(R.id.mOffcialView);
        officialText.setOnClickListener(this);
        activeText = contentView.findViewById(R.id.mTvActive);
        activeText.setOnClickListener(this);
        contestText = contentView.findViewById(R.id.mTvConstest);
        contestText.setOnClickListener(this);
        dividerActive = contentView.findViewById(R.id.mDividerActive);
    }

    @Override
    public void onClick(View v) {
        // Stops a double tap from opening the same screen twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (v == officialText) {
            // The page URL is cached in global app data. When the cache is empty, it is fetched
            // and stored at the assignment below, so later taps skip the request.
            if (FZApplicationGlobalData.getInstance().publicUrl != null) {
                GlobalRouter.getInstance().startWebViewActivity(context.getString(R.string.module_match_contest_cooperation), FZApplicationGlobalData.getInstance().publicUrl.match_apply);
                // the dialog stays open on this path
                return;
            } else {
                FZHtml5UrlRequest.getInstance().request(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    @Override
                    public void onHtm5UrlRequestStart() {
                    }

                    @Override
                    public void onHtm5UrlResponsed(FZPublicUrl fzPublicUrl, String msg) {
                        if (fzPublicUrl != null) {
                            // Caches the fetched URL for every later tap in the app, not only in
                            // this dialog.
                            FZApplicationGlobalData.getInstance().publicUrl = fzPublicUrl;
                            GlobalRouter.getInstance().startWebViewActivity(context.getString(R.string.module_match_contest_cooperation), fzPublicUrl.match_apply);
                        } else {
                            // msg is shown as given when the response carries no URL.
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else if (v == activeText) {
            if (isActiveMode) {
                FZActiveCreateActivity.createJumpWithType(context, isActiveMode, activeId).start();
            } else {
                FZActiveCreateActivity.createJump(context, matchId).start();
            }
        } else if (v == contestText) {
            // Uses request code 8080. The callback only logs a successful creation; the dialog has
            // already been dismissed by then.
            FZContestCreateActivity.createJump(context, null, matchId).startForResult(((AppCompatActivity) context), 8080, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int responseCode, int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        FZLogger.debug(TAG, "大赛创建成功");
                    }
                }
            });
        }
        // Every branch reaches this line except the cached-URL path above. On the fetch path, it
        // runs right after the request is issued, and the response callback then relies only on
        // the saved context.
        dismiss();
    }
}
