/*
 * Shows the home-page study report card. findView looks up the widgets once and sets this holder
 * as the show-report button's listener. updateView then picks one of two layouts from
 * IIndexReport.hasReport(). With a report, update() hides the placeholder text, shows the counts
 * row, anchors the button below that row, and writes the duration, knowledge and dub counts, each
 * ending in a unit character styled by applySuffixStyle. Without a report, updateDefaultContent()
 * does the reverse and anchors the button under the placeholder text. A tap on the button records
 * a click and opens the study report screen.
 */
package com.fz.childmodule.studypark.vh;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javaimpl.IIndexReport;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 首页学习报告的VH
 */
public class IndexReportVH extends FZBaseViewHolder implements View.OnClickListener {
    /**
     * Robust patch hook. Each method first asks PatchProxy whether a patch handles it, and returns
     * early, skipping its own body, when isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView showReportButton;
    public ImageView reportImage;
    public TextView contentText;
    public ViewGroup countLayout;
    public TextView durationText;
    public TextView knowledgeText;
    public TextView dubText;

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_report;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25515, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        reportImage = itemView.findViewById(R.id.mImageReport);
        // The report image starts hidden, and nothing in this class makes it visible again.
        reportImage.setVisibility(View.GONE);
        contentText = itemView.findViewById(R.id.mTvReportContent);
        countLayout = itemView.findViewById(R.id.mLayoutReportCount);
        durationText = itemView.findViewById(R.id.mTvReportDuration);
        knowledgeText = itemView.findViewById(R.id.mTvReportKnow);
        dubText = itemView.findViewById(R.id.mTvReportDub);
        showReportButton = itemView.findViewById(R.id.mTvShowReport);
        // The holder itself is the listener, and onClick identifies the button by reference
        // comparison.
        showReportButton.setOnClickListener(this);
        ImageView reportRedPointImageView = itemView.findViewById(R.id.mImageReportRedPoint);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a patch handles the click, the Sensors click event is still recorded before
        // returning, matching the normal exit at the end of the method.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25517, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == showReportButton) {
            //查看学习记录
            if (!StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
                // Tracking errors are caught and ignored so that a failed event cannot stop the
                // report screen from opening.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("click_location", "查看学习记录");
                    TrackDotUtils.track(params, "study_fairyland_click");
                } catch (Exception e) {
                }
                Intent reportIntent = StudyProviderManager.getInstance().mNavigationProvider.getStudyReportAcitivty(mContext);
                // The key_jump_from extra tells the report screen which channel opened it.
                OriginJump originJump = new OriginJump(mContext, reportIntent).putExtra("key_jump_from", "学习频道");
                originJump.jump();
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25521,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if anything other than an IIndexReport is bound. The
        // second patch check is keyed on the typed signature, so a patch can also replace the
        // typed body.
        IIndexReport indexReport = (IIndexReport) data;
        if (PatchProxy.proxy(new Object[]{indexReport, new Integer(position)}, this, changeQuickRedirect, false, 25516,
                new Class[]{IIndexReport.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The three counts are read only when a report exists. They are passed on as strings and
        // never parsed.
        if (indexReport.hasReport()) {
            String duration = indexReport.getStudyDuration();
            String konw = indexReport.getKnowledgeNum();
            String dub = indexReport.getDubNum();
            update(duration, konw, dub);
        } else {
            updateDefaultContent();
        }

    }

    private void updateDefaultContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25518,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentText.setVisibility(View.VISIBLE);
        countLayout.setVisibility(View.GONE);
        // Moves the button's top constraint under the placeholder text. Both update paths set this
        // anchor, so a reused holder does not keep the other layout's anchor.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) showReportButton.getLayoutParams();
        params.topToBottom = contentText.getId();
    }

    private void update(String duration, String knowledge, String dub) {
        if (PatchProxy.proxy(new Object[]{duration, knowledge, dub}, this, changeQuickRedirect, false, 25519,
                new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        contentText.setVisibility(View.GONE);
        countLayout.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) showReportButton.getLayoutParams();
        params.topToBottom = countLayout.getId();
        // Each count gets a one-character unit appended; for example, a duration of "15" becomes
        // "15分", and applySuffixStyle then styles that last character.
        SpannableString durationString = new SpannableString(CommonHelper.concatTwoStrings(duration, "分"));
        SpannableString knowledgeString = new SpannableString(CommonHelper.concatTwoStrings(knowledge, "个"));
        SpannableString dubString = new SpannableString(CommonHelper.concatTwoStrings(dub, "个"));
        durationText.setText(applySuffixStyle(durationString));
        knowledgeText.setText(applySuffixStyle(knowledgeString));
        dubText.setText(applySuffixStyle(dubString));
    }

    /**
     * Mutates and returns the same SpannableString, styling only its final character, so callers
     * must pass text that ends in the unit.
     */
    public final SpannableString applySuffixStyle(SpannableString string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 25520,
                new Class[]{SpannableString.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // For "15分" (length 3), the span covers index 2 to 3, so only the unit is drawn at 9dp
        // (dip = true). EXCLUSIVE_INCLUSIVE lets text later appended at the end take the same
        // size.
        string.setSpan(new AbsoluteSizeSpan(9, true), string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same one-character range, coloured white.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), string.length() - 1, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
