/*
 * Row holder for one sentence in a study report's exercise list. updateView casts the bound object
 * to InsStudyReport.KnowledgePoints and hands it to bind. bind stores the item, shows the key
 * header only on the first row, numbers the row from 1, and fills the sentence and meaning labels
 * from root_en and cn. findView must run before bind, because bind writes into the four labels
 * that findView looks up.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DubReportExerciseSentenceVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView keyView;
    public TextView indexView;
    public TextView sentenceView;
    public TextView meanView;
    /**
     * Holds the item from the latest bind.
     */
    public InsStudyReport.KnowledgePoints knowledgePoints;

    public DubReportExerciseSentenceVH(String title, String key, boolean isFirst ) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_studyreport_exercise_sen_item;
    }

    @Override
    public void findView(View parent) {
        // Robust hot-patch hook: when a patch handles the call, the lookups below are skipped.
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15797, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second hook lets a patch replace only the four lookups.
        if (!PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15799, new Class[]{View.class}, Void.TYPE).isSupported) {
            keyView = parent.findViewById(R.id.mTvKey);
            indexView = parent.findViewById(R.id.mTvIndex);
            sentenceView = parent.findViewById(R.id.mTvSentence);
            meanView = parent.findViewById(R.id.mTvMean);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only records the click with Sensors Data; no other action follows a click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object obj, int position) {
        // Patch hook for the whole bind path, including the cast.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 15800, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes KnowledgePoints is bound here; any other type throws
        // ClassCastException.
        InsStudyReport.KnowledgePoints knowledgePoints = (InsStudyReport.KnowledgePoints) obj;
        bind(knowledgePoints,position);
    }

    public void bind(InsStudyReport.KnowledgePoints knowledgePoints, int position) {
        // bind has its own patch hook, separate from updateView's.
        if (PatchProxy.proxy(new Object[]{knowledgePoints, new Integer(position)}, this, changeQuickRedirect, false, 15798, new Class[]{InsStudyReport.KnowledgePoints.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        this.knowledgePoints = knowledgePoints;
        // Only the first row shows the key header: position 0 shows it, and position 3 hides it.
        keyView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Position is zero-based, so position 2 shows "3". Concatenating with "" makes the text a
        // string, because setText(int) would treat the number as a resource id.
        indexView.setText("" + (position + 1));
        // sentenceView and meanView both read from the same stored item.
        sentenceView.setText(this.knowledgePoints.root_en);
        meanView.setText(this.knowledgePoints.cn);
    }
}
