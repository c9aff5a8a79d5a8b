package com.fz.childmodule.dubbing.sign;

import com.fz.childmodule.dubbing.data.bean.SignItem;
import com.fz.childmodule.dubbing.data.bean.SignPageV6;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.loginshare.share.ShareEntity;

import java.util.List;

/**
 * Contract for the sign-in success page: the 30-day sign calendar with today's reward, and the
 * share panel of the work just published.
 */
public interface SignSuccessContract {
    interface View extends FZIBaseView<Presenter> {
        void showSignPage(SignPageV6 page);

        /** Redraws the sign calendar after an item changed. */
        void notifySignAdapterChanged();

        /** Redraws the share platforms after the selection changed. */
        void notifyShareViewChanged();
    }

    interface Presenter extends FZIBasePresenter {
        SignItem getTodayItem();

        void refreshTodayItem();

        DubbingPreview getDubPreview();

        String getShareChannle();

        ShareEntity getShareEntity();

        List<ShareItem> getShareList();

        int getShareType();

        boolean isShareFlagOn();

        /** True for a work published from the dubbing flow (the original-work share panel). */
        boolean isOriginShare();

        void reportShare();

        boolean isYesterdaySigned();

        void setShareSelectPosition(int position);

        List<SignItem> buildSignItems();

        /** The calendar items of the loaded sign page. */
        List<SignItem> getSignList();

        /** Whether the jump animation from yesterday to today plays first. */
        boolean isNeedJumpAnim();

        void onJumpAnimEnd();

        /** The item whose reward flies in: today's. */
        SignItem getRewardSignItem();
    }
}
