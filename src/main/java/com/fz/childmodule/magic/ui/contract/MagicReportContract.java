/*
 * Declares the MVP pair for a report screen, where the presenter supplies star, level and reward
 * totals with the report and its extra data, and the view adds no methods.
 */
package com.fz.childmodule.magic.ui.contract;

import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.data.javabean.MagicReport;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface MagicReportContract {
    interface Presenter extends FZIBasePresenter {
        int getTotalStars();
        int getLevelCount();
        int getRewardCount();
        MagicReport getMagicReport();
        MagicExtra getMagicExtra();
    }

    interface View extends FZIBaseView<Presenter> {

    }
}
