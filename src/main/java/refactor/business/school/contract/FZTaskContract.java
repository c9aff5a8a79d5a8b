package refactor.business.school.contract;

import refactor.business.advert.model.AdInfo;
import refactor.business.school.model.bean.FZTask;
import refactor.common.base.FZListDataContract;

/**
 * Pairs the homework list view with a presenter of FZTask items. Besides paging, the view shows
 * the user's identity hint, an advert and a hint for classes without homework. The view can be
 * asked whether the advert is already on screen.
 */
public interface FZTaskContract {

    interface TaskView extends FZListDataContract.FZListDataView<Presenter>{

        /**
         * 展示当前用户身份信息
         * @param indentity
         */
        void showIdentityHint(int indentity);

        /**
         * 展示没有作业班级提示
         * @param title
         * @param hint
         */
        void showNoTaskHint(String title, String hint);

        /**
         * 展示广告
         * @param advert
         */
        void showAdvert(AdInfo advert, boolean refresh);


        /**
         * 判断广告是否已经展示了
         * @return false 没有展示，true 已展示
         */

        boolean isAdvertShown();
    }

    interface Presenter extends FZListDataContract.Presenter<FZTask>{

        int getIdentity();

        /**
         * 在班级为空的情况下刷新判断显示没有作业班级的提示
         */
        void refreshIfNoTask();

        /**
         * 判断是否显示没有作业班级提示
         * @return
         */
        boolean isShowNoTaskClass();
    }

}
