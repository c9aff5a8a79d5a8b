/*
 * Callbacks the clock-in presenter drives on its view: progress and error states, the banner,
 * rebinding data, prize and remedy-card dialogs, the remedy count and refreshing media.
 */
package com.fz.module.main.clockIn;

import com.fz.lib.childbase.FZIBaseView;
import com.fz.module.main.signIn.FZSignInData;

public interface FZClockInContract$View extends FZIBaseView<FZClockInContract$Presenter> {
    @Override
    void showProgress();

    @Override
    void hideProgress();

    void showError();

    void showBanner(FZSignInData.Banner data);

    void bindData();

    void showPrizeDialog(FZSignInData.Prize prize, FZSignInData.Medal medal);

    void showRemedyCount(int count);

    void showNoRemedyCardDialog();

    void showRemedySuccessDialog();

    void refreshMedia();
}
