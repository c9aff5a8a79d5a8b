/*
 * Row holder for one word in a study report's exercise list, with a phonetic label that plays
 * audio when tapped. updateView casts the bound object to InsStudyReport.KnowledgePoints and
 * passes it to bind. bind stores the item, shows the key header only on the first row, and fills
 * the word, phonetic and meaning labels. It also puts a speaker icon to the right of the phonetic
 * text and makes this holder that label's click listener. onClick then plays the stored item's
 * audio through FZAudioHelper2, but skips playback whenever Utils.isTimeWithin(1000L) returns
 * true.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 单词练习
 */

public class DubReportExerciseWordVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView keyView;
    public TextView wordView;
    public TextView phoneticView;
    public TextView meanView;

    /**
     * Set in bind and read in onClick, so a tap plays the audio of the item bound most recently.
     */
    public InsStudyReport.KnowledgePoints knowledgePoints;

    public DubReportExerciseWordVH(String title, String key, boolean isFirst) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_studyreport_exercise_word_item;
    }

    @Override
    public void findView(View parent) {
        // Robust hot-patch hook: a supported patch skips the lookups below.
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15801, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second hook lets a patch replace only the four lookups.
        if (!PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15803, new Class[]{View.class}, Void.TYPE).isSupported) {
            keyView = parent.findViewById(R.id.mTvKey);
            wordView = parent.findViewById(R.id.mTvWord);
            phoneticView = parent.findViewById(R.id.mTvPhonetic);
            meanView = parent.findViewById(R.id.mTvMean);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every branch ends with trackViewOnClick, so the click is recorded whether a patch
        // handled it, the tap was filtered out, or audio played.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15804, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (Utils.isTimeWithin(1000L)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // Only the phonetic label triggers playback; it is the one view that bind registers
            // this holder on.
            if (v == this.phoneticView) {
                FZAudioHelper2.getInstance().play(this.knowledgePoints.audio);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public void updateView(Object obj, int position) {
        // Patch hook covering the cast and the bind call.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 15805, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding any type other than KnowledgePoints throws ClassCastException here.
        InsStudyReport.KnowledgePoints info = (InsStudyReport.KnowledgePoints) obj;
        bind(info, position);
    }

    public void bind(InsStudyReport.KnowledgePoints knowledgePoints, int position) {
        // bind has its own patch hook, separate from updateView's.
        if (PatchProxy.proxy(new Object[]{knowledgePoints, new Integer(position)}, this, changeQuickRedirect, false, 15802, new Class[]{InsStudyReport.KnowledgePoints.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        this.knowledgePoints = knowledgePoints;
        // The key header shows only at position 0 and is hidden on every later row.
        keyView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        Drawable speakDraw = mContext.getResources().getDrawable(R.drawable.m_dub_dubbing_icon_voice_play);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are first
        // set to the icon's minimum size.
        speakDraw.setBounds(0, 0, speakDraw.getMinimumWidth(), speakDraw.getMinimumHeight());
        // The arguments run left, top, right, bottom, so the speaker icon sits to the right of the
        // phonetic text.
        phoneticView.setCompoundDrawables(null, null, speakDraw, null);
        // Leaves a 5 dp gap between the text and the icon, converted to pixels for the screen
        // density.
        phoneticView.setCompoundDrawablePadding(FZUtils.dpToPx(mContext, 5));

        wordView.setText(knowledgePoints.root_en);
        phoneticView.setText(knowledgePoints.soundmark);
        // Registering on every bind routes taps on the phonetic label to onClick, which plays the
        // stored item's audio.
        phoneticView.setOnClickListener(this);
        // All three labels take their text from the same KnowledgePoints item: root_en, soundmark
        // and cn.
        meanView.setText(knowledgePoints.cn);
    }
}
