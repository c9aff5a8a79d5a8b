/*
 * Builds each requested Intent fresh: it targets one screen class explicitly through the given
 * Context, attaches the arguments under the keys declared by FZIntentCreator, and returns it
 * without starting anything or setting flags. The class has no fields, so calls share no state,
 * need no order and may be made repeatedly. Overloads for the same screen repeat the base extras
 * and add one more, and two methods use the literal key "isfromWebview" that the interface does
 * not declare, so that literal is the contract with the receiving screens.
 */
package refactor.business;

import android.content.Context;
import android.content.Intent;

import com.prilavex.child.peiyin.activity.login.LoginActivity;

import java.util.ArrayList;

import refactor.business.dub.activity.FZShowActivity;
import refactor.business.dub.model.bean.FZShowExtra;
import refactor.business.learn.activity.FZLearnSearchActivity;
import refactor.business.learn.collation.collationDetail.FZCollationDetailActivity;
import refactor.business.learn.collation.collationList.FZCollationListActivity;
import refactor.business.learn.collation.myCollation.FZMyCollationActivity;
import refactor.business.login.activity.FZBindPhoneActivity;
import refactor.business.main.activity.FZAlbumListActivity;
import refactor.business.main.activity.FZBirthDayDetailActivity;
import refactor.business.main.activity.FZBookManageActivity;
import refactor.business.main.activity.FZChooseGradeActivity;
import refactor.business.main.activity.FZChoosePublisherActivity;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.activity.FZFiltrateActivity;
import refactor.business.main.activity.FZSearchActivity;
import refactor.business.main.activity.FZSignInActivity;
import refactor.business.main.activity.FZTextBookListActivity;
import refactor.business.main.activity.FZTreasureBoxActivity;
import refactor.business.me.msg_center.FZMsgCenterActivity;
import refactor.business.me.my_vip.FZMyVipActivity;
import refactor.business.me.new_fans.FZNewFansActivity;
import refactor.business.me.person_home.FZPersonHomeActivity;
import refactor.business.me.recharge.FZRechargeActivity;
import refactor.business.me.share_textbook.FZShareTextbookActivity;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import refactor.business.me.shop.FZShopActivity;
import refactor.business.me.vip_pay.FZVipPayActivity;
import refactor.business.me.vip_privilege.FZPrivilegeDetailActivity;
import refactor.business.me.vip_privilege.FZPrivilegeWrapper;
import refactor.business.me.visitor.FZVisitorActivity;
import refactor.business.me.wallet.FZMyWalletActivity;
import refactor.business.school.activity.FZAllTaskActivity;
import refactor.business.school.activity.FZClassDetailActivity;
import refactor.business.school.activity.FZClassManageActivity;
import refactor.business.school.activity.FZPersonTaskDetailActivity;
import refactor.business.school.activity.FZReleaseTaskActivity;
import refactor.business.school.activity.FZSetManagerActivity;
import refactor.business.school.activity.FZTaskDetailRankActivity;
import refactor.business.school.activity.FZTaskManagerActivity;
import refactor.business.school.activity.FZTeacherAuthActivity;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.business.school.model.bean.FZTask;

/**
 * 构造Intent实现
 */

public final class FZIntentCreator_Imp implements FZIntentCreator {

    /**
     * Explicit component Intent for the login screen; the phone string is stored as given, so a
     * null phone reaches the screen as a null extra.
     */
    @Override
    public Intent loginActivity(Context context, String phone) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(FZIntentCreator.KEY_PHONE, phone);
        return intent;
    }

    /**
     * Grade, publisher id and publisher name travel together; the textbook list method writes the
     * same three keys, so one reader pattern fits both screens.
     */
    @Override
    public Intent collationListActivity(Context context, int grade, String publisherId, String publisherName) {
        Intent intent = new Intent(context, FZCollationListActivity.class);
        intent.putExtra(FZIntentCreator.KEY_GRADE, grade);
        intent.putExtra(FZIntentCreator.KEY_PUBLISH_ID, publisherId);
        intent.putExtra(FZIntentCreator.KEY_PUBLISH_NAME, publisherName);
        return intent;
    }

    @Override
    public Intent shopActivity(Context context) {
        Intent intent = new Intent(context, FZShopActivity.class);
        return intent;
    }

    /**
     * Single-argument form writes only the id, so the boolean under KEY_BOOL is absent and the
     * detail screen falls back to whatever default it reads with.
     */
    @Override
    public Intent collationDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, FZCollationDetailActivity.class);
        intent.putExtra(FZIntentCreator.KEY_ID, id);
        return intent;
    }

    /**
     * The subscription flag goes under KEY_BOOL; a screen that looks for KEY_IS_SUBSCRIBED instead
     * would not find it.
     */
    @Override
    public Intent collationDetailActivity(Context context, String id, boolean is_subscribed) {
        Intent intent = new Intent(context, FZCollationDetailActivity.class);
        intent.putExtra(FZIntentCreator.KEY_ID, id);
        intent.putExtra(FZIntentCreator.KEY_BOOL, is_subscribed);
        return intent;
    }

    @Override
    public Intent myCollationActivity(Context context) {
        Intent intent = new Intent(context, FZMyCollationActivity.class);
        return intent;
    }

    @Override
    public Intent newFansActivity(Context context) {
        Intent intent = new Intent(context, FZNewFansActivity.class);
        return intent;
    }

    @Override
    public Intent msgCenterActivity(Context context) {
        Intent intent = new Intent(context, FZMsgCenterActivity.class);
        return intent;
    }

    @Override
    public Intent rechargeActivity(Context context) {
        Intent intent = new Intent(context, FZRechargeActivity.class);
        return intent;
    }

    @Override
    public Intent walletActivity(Context context) {
        Intent intent = new Intent(context, FZMyWalletActivity.class);
        return intent;
    }

    @Override
    public Intent teacherAuthActivity(Context context) {
        Intent intent = new Intent(context, FZTeacherAuthActivity.class);
        return intent;
    }

    @Override
    public Intent filtrateActivity(Context context) {
        Intent intent = new Intent(context, FZFiltrateActivity.class);
        return intent;
    }

    @Override
    public Intent textBookListActivity(Context context, int grade, String publisherId, String publisherName) {
        Intent intent = new Intent(context, FZTextBookListActivity.class);
        intent.putExtra(FZIntentCreator.KEY_GRADE, grade);
        intent.putExtra(FZIntentCreator.KEY_PUBLISH_ID, publisherId);
        intent.putExtra(FZIntentCreator.KEY_PUBLISH_NAME, publisherName);
        return intent;
    }

    @Override
    public Intent chooseGradeActivity(Context context) {
        Intent intent = new Intent(context, FZChooseGradeActivity.class);
        return intent;
    }

    /**
     * Overload of chooseGradeActivity that adds the collation flag; the one-argument form above
     * targets the same screen without it.
     */
    @Override
    public Intent chooseGradeActivity(Context context, boolean isCollation) {
        Intent intent = new Intent(context, FZChooseGradeActivity.class);
        intent.putExtra(FZIntentCreator.KEY_IS_COLLATION, isCollation);
        return intent;
    }

    @Override
    public Intent choosePublisherActivity(Context context, int grade) {
        Intent intent = new Intent(context, FZChoosePublisherActivity.class);
        intent.putExtra(FZIntentCreator.KEY_GRADE, grade);
        return intent;
    }

    /**
     * Grade is always written; the collation flag is added only by this overload, mirroring
     * chooseGradeActivity.
     */
    @Override
    public Intent choosePublisherActivity(Context context, int grade, boolean isCollation) {
        Intent intent = new Intent(context, FZChoosePublisherActivity.class);
        intent.putExtra(FZIntentCreator.KEY_GRADE, grade);
        intent.putExtra(FZIntentCreator.KEY_IS_COLLATION, isCollation);
        return intent;
    }

    /**
     * Targets FZVipPayActivity, the same screen as vipPayActivity, so the two methods return
     * equivalent Intents with no extras.
     */
    @Override
    public Intent vipIntroduceActivity(Context context) {
        Intent intent = new Intent(context, FZVipPayActivity.class);
        return intent;
    }

    /**
     * The ArrayList has no dedicated putExtra overload and resolves to the Serializable one, so
     * the list and each Privilege in it are written by Java serialization when the Intent is sent.
     */
    @Override
    public Intent privilegeDetailActivity(Context context, ArrayList<FZPrivilegeWrapper.Privilege> privileges, int index) {
        Intent intent = new Intent(context, FZPrivilegeDetailActivity.class);
        intent.putExtra(FZIntentCreator.KEY_PRIVILEGES, privileges);
        intent.putExtra(FZIntentCreator.KEY_INDEX, index);
        return intent;
    }

    /**
     * Same as the three-argument form plus the pay-back flag; callers that omit it leave
     * KEY_IS_PAY_BACK absent.
     */
    @Override
    public Intent privilegeDetailActivity(Context context, ArrayList<FZPrivilegeWrapper.Privilege> privileges, int index, boolean is_pay_back) {
        Intent intent = new Intent(context, FZPrivilegeDetailActivity.class);
        intent.putExtra(FZIntentCreator.KEY_PRIVILEGES, privileges);
        intent.putExtra(FZIntentCreator.KEY_INDEX, index);
        intent.putExtra(FZIntentCreator.KEY_IS_PAY_BACK, is_pay_back);
        return intent;
    }

    @Override
    public Intent setManagerActivity(Context context, String groupId) {
        Intent intent = new Intent(context, FZSetManagerActivity.class);
        intent.putExtra(FZIntentCreator.KEY_GROUP_ID, groupId);
        return intent;
    }

    /**
     * The class bean goes under KEY_CLASS_DETAIL, not KEY_CLASS, and the member list goes through
     * the Serializable putExtra overload, so every FZClassMemberBean must serialize when the
     * Intent is sent.
     */
    @Override
    public Intent classManageActivity(Context context, FZClassBean classDetailBean, ArrayList<FZClassMemberBean> members) {
        Intent intent = new Intent(context, FZClassManageActivity.class);
        intent.putExtra(FZIntentCreator.KEY_CLASS_DETAIL, classDetailBean);
        intent.putExtra(FZIntentCreator.KEY_MEMBER, members);
        return intent;
    }

    @Override
    public Intent bindPhoneActivity(Context context, boolean isJumpToMain) {
        Intent intent = new Intent(context, FZBindPhoneActivity.class);
        intent.putExtra(FZIntentCreator.KEY_IS_JUMP_TO_MAIN, isJumpToMain);
        return intent;
    }

    /**
     * Adds KEY_IS_TASK on top of the jump-to-main flag written by the two-argument overload.
     */
    @Override
    public Intent bindPhoneActivity(Context context, boolean isJumpToMain, boolean isTask) {
        Intent intent = new Intent(context, FZBindPhoneActivity.class);
        intent.putExtra(FZIntentCreator.KEY_IS_JUMP_TO_MAIN, isJumpToMain);
        intent.putExtra(FZIntentCreator.KEY_IS_TASK, isTask);
        return intent;
    }

    @Override
    public Intent treasureBoxActivity(Context context,int remedyCardCount) {
        Intent intent = new Intent(context, FZTreasureBoxActivity.class);
        intent.putExtra(FZIntentCreator.KEY_REMEDY_CARD_COUNT, remedyCardCount);
        return intent;
    }

    @Override
    public Intent signInActivity(Context context) {
        Intent intent = new Intent(context, FZSignInActivity.class);
        return intent;
    }

    /**
     * The whole FZShareTextbookActivityExtra object is attached under the generic KEY_EXTRA key.
     */
    @Override
    public Intent shareTextbookActivity(Context context, FZShareTextbookActivityExtra extra) {
        Intent intent = new Intent(context, FZShareTextbookActivity.class);
        intent.putExtra(FZIntentCreator.KEY_EXTRA, extra);
        return intent;
    }

    @Override
    public Intent releaseTaskActivity(Context context) {
        Intent intent = new Intent(context, FZReleaseTaskActivity.class);
        return intent;
    }

    /**
     * Uid, task id and nickname are three independent string extras; none is checked, so any may
     * be null or empty.
     */
    @Override
    public Intent personTaskDetailActivity(Context context, String uid, String taskId, String nickname) {
        Intent intent = new Intent(context, FZPersonTaskDetailActivity.class);
        intent.putExtra(FZIntentCreator.KEY_UID, uid);
        intent.putExtra(FZIntentCreator.KEY_TASK_ID, taskId);
        intent.putExtra(FZIntentCreator.KEY_NICKNAME, nickname);
        return intent;
    }

    @Override
    public Intent allTaskActivity(Context context, String groupId) {
        Intent intent = new Intent(context, FZAllTaskActivity.class);
        intent.putExtra(FZIntentCreator.KEY_GROUP_ID, groupId);
        return intent;
    }

    /**
     * Task id and group id together identify the ranking to show; both are stored as given.
     */
    @Override
    public Intent taskDetailRankActivity(Context context, String taskId, String groupId) {
        Intent intent = new Intent(context, FZTaskDetailRankActivity.class);
        intent.putExtra(FZIntentCreator.KEY_TASK_ID, taskId);
        intent.putExtra(FZIntentCreator.KEY_GROUP_ID, groupId);
        return intent;
    }

    /**
     * The search text is stored under KEY_SEARCH_KEY, so the album list screen reads it as its
     * search keyword.
     */
    @Override
    public Intent albumListActivity(Context context, String content) {
        Intent i = new Intent(context, FZAlbumListActivity.class);
        i.putExtra(FZIntentCreator.KEY_SEARCH_KEY, content);
        return i;
    }

    /**
     * The show extra uses a declared key, but the webview flag uses the literal "isfromWebview";
     * the receiving screen must read that exact string, and courseAlbumActivity uses the same
     * literal.
     */
    @Override
    public Intent showActivity(Context context, FZShowExtra showExtra, boolean isfromWebview) {
        Intent intent = new Intent(context, FZShowActivity.class);
        intent.putExtra(FZIntentCreator.KEY_SHOW, showExtra);
        intent.putExtra("isfromWebview", isfromWebview);
        return intent;
    }

    @Override
    public Intent vipPayActivity(Context activity) {
        Intent intent = new Intent(activity, FZVipPayActivity.class);
        return intent;
    }

    @Override
    public Intent searchActivity(Context activity) {
        Intent intent = new Intent(activity, FZSearchActivity.class);
        return intent;
    }

    /**
     * Module id and name accompany the add-book flag in this overload; the group-task overload
     * below sends neither.
     */
    @Override
    public Intent bookManageActivity(Context context,String title, String module_id, String module_name, boolean to_add_book) {
        Intent intent = new Intent(context, FZBookManageActivity.class);
        intent.putExtra(FZIntentCreator.KEY_TITLE, title);
        intent.putExtra(FZIntentCreator.KEY_MODULE_ID, module_id);
        intent.putExtra(FZIntentCreator.KEY_MODULE_NAME, module_name);
        intent.putExtra(FZIntentCreator.KEY_TO_ADD_BOOK, to_add_book);
        return intent;
    }

    /**
     * Writes only the title and KEY_TO_ADD_GROUP_TASK, so the screen must cope with
     * KEY_TO_ADD_BOOK and both module keys being absent.
     */
    @Override
    public Intent bookManageActivity(Context context, String title, boolean to_add_group_task) {
        Intent intent = new Intent(context, FZBookManageActivity.class);
        intent.putExtra(FZIntentCreator.KEY_TITLE, title);
        intent.putExtra(FZIntentCreator.KEY_TO_ADD_GROUP_TASK, to_add_group_task);
        return intent;
    }

    /**
     * Base course album Intent: only the album id, which every other overload also writes.
     */
    @Override
    public Intent courseAlbumActivity(Context context, String albumId) {
        Intent i = new Intent(context, FZCourseAlbumActivity.class);
        i.putExtra(FZIntentCreator.KEY_ALBUM_ID, albumId);
        return i;
    }

    /**
     * Parameter order differs from the other overloads, with the boolean before albumId, which
     * keeps it distinct from the (String, boolean) overload below; the flag goes under the literal
     * "isfromWebview" key shared with showActivity.
     */
    @Override
    public Intent courseAlbumActivity(Context context, boolean isFromWebview, String albumId) {
        Intent intent = new Intent(context, FZCourseAlbumActivity.class);
        intent.putExtra("isfromWebview", isFromWebview);
        intent.putExtra(FZIntentCreator.KEY_ALBUM_ID, albumId);
        return intent;
    }

    /**
     * Same screen, but the boolean here is the album visibility flag under KEY_IS_ALBUM_VISIBLE,
     * not the webview flag, so which overload a caller picks decides the meaning of the boolean.
     */
    @Override
    public Intent courseAlbumActivity(Context context, String albumId, boolean isAlbumVisible) {
        Intent intent = new Intent(context, FZCourseAlbumActivity.class);
        intent.putExtra(FZIntentCreator.KEY_ALBUM_ID, albumId);
        intent.putExtra(FZIntentCreator.KEY_IS_ALBUM_VISIBLE, isAlbumVisible);
        return intent;
    }

    /**
     * The int argument is stored under KEY_OPERATION; an int literal selects this overload rather
     * than the boolean one.
     */
    @Override
    public Intent courseAlbumActivity(Context context, String albumId, int o) {
        Intent intent = new Intent(context, FZCourseAlbumActivity.class);
        intent.putExtra(FZIntentCreator.KEY_ALBUM_ID, albumId);
        intent.putExtra(FZIntentCreator.KEY_OPERATION, o);
        return intent;
    }

    @Override
    public Intent myVipActivity(Context context) {
        Intent intent = new Intent(context, FZMyVipActivity.class);
        return intent;
    }


    /**
     * The TaskCourse list is written through the Serializable putExtra overload under the key
     * value "coures".
     */
    @Override
    public Intent taskManagerActivity(Context context, String taskId, ArrayList<FZTask.TaskCourse> tasks) {
        Intent intent = new Intent(context, FZTaskManagerActivity.class);
        intent.putExtra(FZIntentCreator.KEY_TASK_ID, taskId);
        intent.putExtra(FZIntentCreator.KEY_COURES, tasks);
        return intent;
    }

    /**
     * The int argument is named requestCode here but is only stored as an extra under
     * KEY_POSITION; it does not set a request code for starting the screen.
     */
    @Override
    public Intent classDetailActivity(Context context, FZClassBean bean, int requestCode) {
        Intent intent = new Intent(context, FZClassDetailActivity.class);
        intent.putExtra(FZIntentCreator.KEY_CLASS, bean);
        intent.putExtra(FZIntentCreator.KEY_POSITION, requestCode);
        return intent;
    }

    /**
     * Visitor, person home and birthday screens all receive just a uid under the same KEY_UID.
     */
    @Override
    public Intent visitorActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZVisitorActivity.class);
        intent.putExtra(FZIntentCreator.KEY_UID, uid);
        return intent;
    }

    @Override
    public Intent personHomeActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZPersonHomeActivity.class);
        intent.putExtra(FZIntentCreator.KEY_UID, uid);
        return intent;
    }

    @Override
    public Intent birthDayDeatilActivity(Context context, String uid) {
        Intent intent = new Intent(context, FZBirthDayDetailActivity.class);
        intent.putExtra(FZIntentCreator.KEY_UID, uid);
        return intent;
    }

    /**
     * The search type int is stored as given; the learn search screen decides what each value
     * means.
     */
    @Override
    public Intent learnSearchActivity(Context context, int searchType) {
        Intent intent = new Intent(context, FZLearnSearchActivity.class);
        intent.putExtra(FZIntentCreator.KEY_SEARCH_TYPE, searchType);
        return intent;
    }
}
