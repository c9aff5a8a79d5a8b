package com.fz.childmodule.mine.personhome.person_home;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.childmodule.mine.data.javabean.FZMedal;

import java.util.List;
import com.fz.lib.childbase.FZIBaseView;

/**
 * mvp 契约类
 */
public interface FZPersonHomeContract {
    interface View extends FZIBaseView<Presenter> {
        /** The loaded profile; called again on every refresh. */
        void showPersonSpace(FZPersonSpace personSpace);

        void refreshFollowState(FZPersonSpace personSpace);

        void onFollowSuccess();

        void onAddBlacklistSuccess();

        void onRemoveBlacklistSuccess();

        void showMedals(int uid, List<FZMedal> medals);
    }

    interface Presenter extends IBasePresenter {
        /** Whether the page is the signed-in user's own. */
        boolean isSelf();

        void refreshPersonInfo();

        void follow();

        void unfollow();

        void addBlackList();

        void removeBlackList();

        /** Sets the remark of the member; null clears it. */
        void setRemark(String remark);
    }
}
