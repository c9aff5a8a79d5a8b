/*
 * Holds the report, a train index and the extras passed in by the report screen, and serves them
 * back to that view. Two of the counts are parsed from string ids in the extras, so a non-numeric
 * id there throws NumberFormatException.
 */
package com.fz.childmodule.magic.ui.presenter;

import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.data.javabean.MagicReport;
import com.fz.childmodule.magic.ui.contract.MagicReportContract;
import com.fz.lib.childbase.FZBasePresenter;

public class MagicReportPresenter extends FZBasePresenter implements MagicReportContract.Presenter {

    private MagicReportContract.View view;
    private int trainIndex;
    private MagicReport report;
    private MagicExtra extra;

    public MagicReportPresenter(MagicReportContract.View view, int trainIndex, MagicReport report, MagicExtra extra) {
        this.view = view;
        this.trainIndex = trainIndex;
        this.view.setPresenter(this);
        this.report = report;
        this.extra = extra;
    }

    /**
     * Returns trainIndex unchanged as the star total.
     */
    @Override
    public int getTotalStars() {
        return trainIndex;
    }

    @Override
    public MagicExtra getMagicExtra() {
        return extra;
    }

    @Override
    public MagicReport getMagicReport() {
        return report;
    }

    /**
     * Parses extra.trainId as the reward count.
     */
    @Override
    public int getRewardCount() {
        return Integer.parseInt(extra.trainId);
    }

    @Override
    public int getLevelCount() {
        return Integer.parseInt(extra.courseId);
    }
}
