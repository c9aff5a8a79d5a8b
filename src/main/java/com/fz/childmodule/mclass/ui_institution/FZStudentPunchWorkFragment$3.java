/*
 * Adapter for the fragment's sentence-analysis list, whose rows come from the presenter's
 * getSentenceList(). getItemViewType sorts each item into one of four kinds by its class, and
 * createViewHolder builds the matching holder: a report header, a sort switch, a shrink toggle or
 * a sentence row. The switch and the toggle call back into the presenter, which re-sorts or
 * reloads the sentence list; the fragment then refreshes this adapter in setPlayEnabled. The
 * fragment is held so the static accessors can reach its presenter, and sentence rows report their
 * clicks to it directly.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.ReportAnalysisHeaderInfo;
import com.fz.childmodule.mclass.data.bean.ShrinkBean;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudentPunchWorkContract;
import com.fz.childmodule.mclass.vh.FZInstituteShrinkVH;
import com.fz.childmodule.mclass.vh.ReportAnalysisHeaderVH;
import com.fz.childmodule.mclass.vh.WorkAnalysisSentenceVH;
import com.fz.childmodule.mclass.vh.WorkReportAnalysisSwitchVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZStudentPunchWorkFragment$3 extends CommonRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to fetch the presenter through the static accessors and as the callback of each
     * sentence row.
     */
    public final FZStudentPunchWorkFragment fragment;

    public FZStudentPunchWorkFragment$3(FZStudentPunchWorkFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // When PatchProxy reports the call as supported, its result replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false,
                14694, new Class[]{int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Types 1 to 3 match the classes tested in getItemViewType; any other type falls through
        // to a sentence row.
        if(viewType == 1) {
            return new ReportAnalysisHeaderVH();
        } else if(viewType == 2) {
            // The presenter's isFinished() is read once, when the switch row is created, so a
            // later change reaches the row only if the holder is rebuilt.
            return new WorkReportAnalysisSwitchVH(((FZStudentPunchWorkContract.Presenter) FZStudentPunchWorkFragment.getPresenterForReportType(this.fragment)).isFinished(), 0, new WorkReportAnalysisSwitchVH.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTypeChanged(ReportAnalysisType type) {
                    // The sort switch re-sorts the sentence analysis.
                    ((FZStudentPunchWorkContract.Presenter) FZStudentPunchWorkFragment.getPresenterForReportSwitch(FZStudentPunchWorkFragment$3.this.fragment)).setAnalysisType(type);
                }
            });
        } else {
            // Type 3 is a ShrinkBean row; any other type becomes a sentence row that gets the
            // presenter's work id and the fragment as its callback, so word taps reach the
            // fragment's onWordClick.
            return (BaseViewHolder)(viewType == 3 ? new FZInstituteShrinkVH(new FZInstituteShrinkVH.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onShrinkChanged(boolean isShrink) {
                    // When PatchProxy reports the call as supported, the presenter is not asked to
                    // refresh.
                    if(PatchProxy.proxy(new Object[]{new Byte(isShrink?(byte)1:0)}, this, changeQuickRedirect, false, 14697, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    ((FZStudentPunchWorkContract.Presenter) FZStudentPunchWorkFragment.getPresenterForSentenceShrink(FZStudentPunchWorkFragment$3.this.fragment)).refreshData();
                }
            }) : new WorkAnalysisSentenceVH(((FZStudentPunchWorkContract.Presenter) FZStudentPunchWorkFragment.getPresenterForWorkId(this.fragment)).getWorkId(), true, this.fragment));
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false,
                14695, new Class[]{int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The item is read from the presenter's sentence list rather than the adapter's own list,
        // so both must line up position for position.
        Object item = ((FZStudentPunchWorkContract.Presenter) FZStudentPunchWorkFragment.getPresenterForSentenceType(this.fragment)).getSentenceList().get(position);
        // The first matching class wins: ReportAnalysisHeaderInfo gives 1, ReportAnalysisType
        // gives 2, ShrinkBean gives 3, and anything else, such as a sentence bean, gets the base
        // adapter's type.
        return item instanceof ReportAnalysisHeaderInfo?1:(item instanceof ReportAnalysisType?2:(item instanceof ShrinkBean?3:super.getItemViewType(position)));
    }
}
