/*
 * Declares the contract for a member's space screen. The presenter follows, unfollows, blocks and
 * unblocks the member and sets a remark name. The view receives the loaded space and the result of
 * each action.
 */
package refactor.business.me.person_home;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZPersonHomeContract {
    interface Presenter extends FZIBasePresenter {
        /**
         * 关注
         */
        void follow();

        /**
         * 取消关注
         */
        void cancelFollow();

        /**
         * 拉黑
         */
        void addBlack();

        /**
         * 移除黑名单
         */
        void removeBlack();

        /**
         * 是否是旁听别人空间
         */
        boolean isFromForeigner();

        /**
         * 设置备注
         * @param remarkName 备注名
         */
        void setRemark(String remarkName);
    }

    interface View2 extends BaseView<Presenter> {
        /**
         * 显示关注人空间数据
         */
        void showPersonSpace(FZPersonSpace personSpace);

        /**
         * 拉黑完成
         */
        void addBlackSuccess();

        /**
         * 移除黑名单完成
         */
        void removeBlackSuccess();

        /**
         * 取消关注完成
         */
        void cancelFollowSuccess();

        /**
         * Called after a follow or unfollow succeeds, with the space whose is_following flag the
         * presenter has just flipped.
         */
        void showFollowState(FZPersonSpace personSpace);
    }
}
