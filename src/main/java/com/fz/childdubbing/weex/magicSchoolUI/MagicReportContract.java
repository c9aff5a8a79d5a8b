/*
 * Pairs the magic report presenter and view: the presenter exposes the course id, trans id, star,
 * MagicExtra and MagicReport, and the view adds nothing to FZIBaseView.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import com.fz.childdubbing.weex.loseWeight.MagicReport;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

/**
 * 描述:魔法报告
 */
public interface MagicReportContract {
    interface Presenter extends FZIBasePresenter {
        int getCourseId();

        MagicExtra getMagicExtra();

        int getTransId();

        int getStar();

        MagicReport getMagicReport();
    }

    interface View extends FZIBaseView<Presenter> {
    }
}
