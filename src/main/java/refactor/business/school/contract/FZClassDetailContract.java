package refactor.business.school.contract;

import java.io.File;
import java.util.List;

import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

/**
 * Defines the class-detail screen. The presenter loads the class and its members, applies edits to
 * names, grade, avatar and the allow flag, and pushes results back through the view's show
 * methods. Its isEdited flag and member list let the hosting screen decide what to report when it
 * closes. Failures reach the view as a message string.
 */
public interface FZClassDetailContract {

    interface ClassDetailView extends BaseView<IPresenter>{

        /**
         * 设置圈子头像
         * @param url
         */
        void showClassAvatar(String url);

        /**
         * 显示成员列表
         * @param members
         */
        void showMembers(List<FZClassMemberBean> members);

        /**
         * 显示圈子具体信息
         * @param classBean
         */
        void showClassInfo(FZClassBean classBean);

        /**
         * 显示是否可以被编辑
         * @param allowed
         */
        void showEditAllowed(boolean allowed);

        /**
         * 显示圈子昵称
         * @param groupName
         */
        void showGroupName(String groupName);

        /**
         * 显示圈子备注名
         * @param nickName
         */
        void showGroupNickName(String nickName);

        /**
         * 显示进度
         */
        void showLoading();


        void showGradeName(String gradeName);
        /**
         * 显示错误信息
         */
        void showError(String msg);

        /**
         * 结束界面
         */
        @Override
        void finish();

    }

    /**
     * Each edit method has a matching show method on the view for the same field, such as
     * editAllowStatus with showEditAllowed.
     */
    interface IPresenter extends FZIBasePresenter{

        /**
         * 获取班级详情
         */
        void getClassDetail();

        /**
         * 获取班级成员列表
         */
        void getClassMembers();

        /**
         * 更改班级名称
         * @param groupName
         */
        void editGroupName(String groupName, String nickName);

        /**
         * 编辑年级名称
         * @param gradeName
         */
        void editGradeName(String gradeName);

        /**
         * 编辑群组昵称
         * @param groupNickName
         */
        void editGroupNickName(String groupNickName);

        /**
         * 更改圈子头像
         * @param image
         */
        void updateClassAvatar(File image);

        /**
         * 编辑批改状态
         * @param status
         */
        void editAllowStatus(boolean status);

        /**
         * 退出或删除圈子
         */
        void quitOrDelClass();

        /**
         * 是否被编辑过
         * @return
         */
        boolean isEdited();

        /**
         * 获取成员列表
         * @return
         */
        List<FZClassMemberBean> getMembers();
    }
}
