/*
 * Defines the single entry point through which screens get ready-made Intents for other screens,
 * together with the string keys under which each Intent carries its arguments. A caller passes a
 * Context and the screen's arguments, the implementation builds an explicit Intent and stores each
 * argument as an extra under one of these keys, and the target screen reads it back by the same
 * string. Overloads for one screen differ only by extra flags; the shorter form leaves that extra
 * absent rather than writing a value.
 */
package refactor.business;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import refactor.business.dub.model.bean.FZShowExtra;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import refactor.business.me.vip_privilege.FZPrivilegeWrapper;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.business.school.model.bean.FZTask;

/**
 * 构造所有intent，跳转公用页参数
 * I: 当前页跳转其他页统一从这里获取intent即可
 * L: 当前页只需要知道接口即可跳转
 */
public interface FZIntentCreator {

    /**
     * Carries the FZShowExtra for showActivity; the webview flag sent with it travels under a
     * literal key that is not declared among these constants.
     */
    String KEY_SHOW = "show_extra";
    String KEY_URL = "url";
    /**
     * Readers match on the string value, not the constant name, and the value reads
     * "is_form_foreigner", so a reader must use this constant or that exact spelling.
     */
    String KEY_IS_FROM_FOREIGNER = "is_form_foreigner";
    String KEY_IS_PAY_BACK = "is_pay_back";
    /**
     * Holds the whole privilege list for the privilege detail screen; KEY_INDEX beside it picks
     * one entry in that list.
     */
    String KEY_PRIVILEGES = "privileges";
    /**
     * Position of the selected privilege inside the list stored under KEY_PRIVILEGES, so it is
     * only meaningful together with that list.
     */
    String KEY_INDEX = "index";
    String KEY_PHONE = "phone";
    String KEY_IS_JUMP_TO_MAIN = "is_jump_to_main";
    /**
     * The class detail screen receives its FZClassBean here, while the class manage screen
     * receives the same bean type under KEY_CLASS_DETAIL, so a reader must use the key that
     * matches its own screen.
     */
    String KEY_CLASS = "class";
    String KEY_CLASS_DETAIL = "class_detail";
    /**
     * classDetailActivity writes its int argument here, whatever name that argument has in the
     * implementation.
     */
    String KEY_POSITION = "position";
    String KEY_IS_TASK = "is_task";
    String KEY_EXTRA = "extra";
    /**
     * Shared by the person task detail, task rank and task manager screens, so changing the value
     * affects all three readers.
     */
    String KEY_TASK_ID = "task_id";
    String KEY_NICKNAME = "nickname";
    /**
     * Shared by the set manager, all tasks and task rank screens.
     */
    String KEY_GROUP_ID = "group_id";
    /**
     * Shared by the person task detail, visitor, person home and birthday screens; each stores the
     * uid string as given, null included.
     */
    String KEY_UID = "uid";
    /**
     * Carries the task course list for the task manager screen; readers must look it up by the
     * value "coures" as spelled.
     */
    String KEY_COURES = "coures";
    /**
     * The collation detail screen receives its id here in both overloads.
     */
    String KEY_ID = "id";
    String KEY_IS_SUBSCRIBED = "is_subscribed";
    /**
     * Written only by the two-argument grade and publisher chooser overloads; the shorter
     * overloads leave it absent.
     */
    String KEY_IS_COLLATION = "is_collation";
    /**
     * Int grade shared by the collation list, textbook list and publisher chooser screens.
     */
    String KEY_GRADE = "grade";
    String KEY_PUBLISH_ID = "publish_id";
    String KEY_PUBLISH_NAME = "publish_name";
    String KEY_TITLE = "title";
    /**
     * Unlike most values here this one is camelCase, "albumId", and every course album overload
     * writes it.
     */
    String KEY_ALBUM_ID = "albumId";
    String KEY_PICTURE_PATHS = "picture_paths";
    String KEY_ACTIONBAR_TITLE = "actionBarTitle";
    String KEY_IS_ALBUM_VISIBLE = "is_album_visible";
    /**
     * The subscription flag of the three-argument collation detail overload is stored under this
     * generic "bool" key, not under KEY_IS_SUBSCRIBED.
     */
    String KEY_BOOL = "bool";
    String KEY_OPERATION = "operation";
    String KEY_DUB_ID = "DubbingArt_id";
    String KEY_MODULE_ID = "module_id";
    String KEY_MODULE_NAME = "module_name";
    /**
     * Sent with KEY_MODULE_ID and KEY_MODULE_NAME by one book manage overload; the other overload
     * sends KEY_TO_ADD_GROUP_TASK instead, and neither writes both flags.
     */
    String KEY_TO_ADD_BOOK = "to_add_book";
    String KEY_TO_ADD_GROUP_TASK = "to_add_group_task";
    /**
     * The album search screen receives its keyword under this key.
     */
    String KEY_SEARCH_KEY = "search_key";
    String KEY_SEARCH_TYPE = "search_type";
    String KEY_COURSE_ID = "courseId";
    String KEY_MEMBER = "member";
    String KEY_MAX_SELECT_COUNT = "MAX_SELECT_COUNT";
    /**
     * Int count for the treasure box screen, stored as given with no range check.
     */
    String KEY_REMEDY_CARD_COUNT="remedy_card_count";

    /**
     * 获取登陆页Intent
     *
     * @param phone 登陆的手机号
     */
    Intent loginActivity(Context context, String phone);

    /**
     * collation 列表页
     *
     * @param grade         年级
     * @param publisherId   教材版本id
     * @param publisherName 教材版本名称
     */
    Intent collationListActivity(Context activity, int grade, String publisherId, String publisherName);

    /**
     * 商城
     */
    Intent shopActivity(Context context);

    /**
     * collation 详情页
     */
    Intent collationDetailActivity(Context context, String id);

    /**
     * collation 详情页，附带一个布尔参数
     */
    Intent collationDetailActivity(Context context, String id, boolean is_subscribed);

    /**
     * 我的 collation
     */
    Intent myCollationActivity(Context context);

    /**
     * 新粉丝
     */
    Intent newFansActivity(Context context);

    /**
     * 消息中心
     */
    Intent msgCenterActivity(Context context);

    /**
     * 充值
     */
    Intent rechargeActivity(Context context);

    /**
     * 钱包
     */
    Intent walletActivity(Context context);

    /**
     * 教师认证
     */
    Intent teacherAuthActivity(Context context);

    /**
     * 筛选页
     */
    Intent filtrateActivity(Context context);

    /**
     * 进入教材列表页面
     *
     * @param grade         年级
     * @param publisherId   教材版本id
     * @param publisherName 教材版本名称
     */
    Intent textBookListActivity(Context context, int grade, String publisherId, String publisherName);

    /**
     * 年级选择页面
     */
    Intent chooseGradeActivity(Context context);

    /**
     * 年级选择页面
     */
    Intent chooseGradeActivity(Context context, boolean isCollation);

    /**
     * 出版社选择页面
     *
     * @param grade 年级
     */
    Intent choosePublisherActivity(Context context, int grade);

    /**
     * 出版社选择页面
     *
     * @param grade 年级
     */
    Intent choosePublisherActivity(Context context, int grade, boolean isCollation);

    /**
     * 进入vip开通页
     */
    Intent vipIntroduceActivity(Context context);

    /**
     * vip特权详情页
     *
     * @param privileges 一组特权
     * @param index      一组特权中的一个
     */
    Intent privilegeDetailActivity(Context context, ArrayList<FZPrivilegeWrapper.Privilege> privileges, int index);

    /**
     * vip特权详情页
     *
     * @param privileges  一组特权
     * @param index       一组特权中的一个
     * @param is_pay_back 是否为返学费
     */
    Intent privilegeDetailActivity(Context context, ArrayList<FZPrivilegeWrapper.Privilege> privileges, int index, boolean is_pay_back);

    /**
     * 设置管理员
     */
    Intent setManagerActivity(Context context, String groupId);

    /**
     * 班级管理
     */
    Intent classManageActivity(Context context, FZClassBean classDetailBean, ArrayList<FZClassMemberBean> members);

    /**
     * 绑定手机号
     */
    Intent bindPhoneActivity(Context activity, boolean isJumpToMain);

    /**
     * 绑定手机号
     */
    Intent bindPhoneActivity(Context activity, boolean isJumpToMain, boolean isTask);

    /**
     * 百宝箱
     */
    Intent treasureBoxActivity(Context context,int remedyCardCount);

    /**
     * 签到页
     */
    Intent signInActivity(Context context);

    /**
     * 进入分享教材页
     */
    Intent shareTextbookActivity(Context activity, FZShareTextbookActivityExtra extra);

    /**
     * 发布任务
     */
    Intent releaseTaskActivity(Context context);

    /**
     * 个人任务详情
     */
    Intent personTaskDetailActivity(Context context, String uid, String taskId, String nickname);

    /**
     * 所有任务
     */
    Intent allTaskActivity(Context context, String groupId);

    /**
     * 任务榜单
     */
    Intent taskDetailRankActivity(Context context, String taskId, String groupId);

    /**
     * 专辑搜索结果
     *
     * @param content 搜索关键词
     */
    Intent albumListActivity(Context context, String content);
    /**
     * 配音作品页
     *
     * @param showExtra 所需extra
     */
    Intent showActivity(Context context, FZShowExtra showExtra, boolean isFromWebview);

    /**
     * vip开通页
     */
    Intent vipPayActivity(Context activity);
    /**
     * 搜索页
     */
    Intent searchActivity(Context activity);
    /**
     * 进入书籍管理页面
     * @param to_add_book 跳转添加书籍
     */
    Intent bookManageActivity(Context context,String title,String module_id,String module_name,boolean to_add_book);
    /**
     * 进入书籍管理页面
     * @param to_add_group_task 添加组队任务
     */
    Intent bookManageActivity(Context context,String title,boolean to_add_group_task);

    /**
     * 进入专辑页面
     */
    Intent courseAlbumActivity(Context context,String albumId);
    /**
     * 进入专辑页面
     */
    Intent courseAlbumActivity(Context context,boolean isFromWebview,String albumId);
    /**
     * 进入专辑页面,albumid，以及配音作品可见性
     */
    Intent courseAlbumActivity(Context context,String albumId, boolean albumVisible);
    /**
     * 进入专辑页面,albumid，以及操作属性
     */
    Intent courseAlbumActivity(Context context,String albumId, int operation);
    /**
     * 我的VIP
     */
    Intent myVipActivity(Context context);

    /**
     * 任务管理
     *
     * @param taskId 任务id
     * @param tasks  课程列表
     */
    Intent taskManagerActivity(Context context, String taskId, ArrayList<FZTask.TaskCourse> tasks);

    /**
     * 班级详情
     *
     * @param bean 班级详情
     */
    Intent classDetailActivity(Context context, FZClassBean bean, int position);

    /**
     * 访客记录
     */
    Intent visitorActivity(Context context, String uid);

    /**
     * 个人主页
     */
    Intent personHomeActivity(Context context, String uid);

    /**
     * 生日详情页
     */
    Intent birthDayDeatilActivity(Context context, String uid);

    /**
     * 学习页搜索
     */
    Intent learnSearchActivity(Context context, int searchType);
}
