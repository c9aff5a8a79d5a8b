/*
 * Hosts the course detail screen: a portrait, toolbar-less activity whose body is a
 * CourseDetailFragment, driven by a CourseDetailPresenter built in onCreate from the launching
 * intent. The static factories build an intent for each entry path, writing the extra keys
 * declared at the top, and most of them also set the process-wide FZApplicationGlobalData
 * retryCount. While alive, the activity listens on EventBus for publish success and dubbing-save
 * success and finishes on either. It also forwards share results to ShareProxy, keeps the screen
 * on between onStart and onStop, and lets the fragment veto the back press.
 */
package com.fz.childmodule.dubbing.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.dubbing.service.InstituteCourseExtra;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.event.FZEventDubbingSaveSuccess;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.audio.FZAudioPlayManager;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends FZBaseFragmentActivity {
    /**
     * Extra names written by the factories below and read back on the receiving side, so a writer
     * and its reader must use the same constant.
     */
    public static String KEY_COURSE_ID = "course_id";
    public static String KEY_COURSE_INDEX = "course_index";
    public static String KEY_ALBUM_ID = "album_id";
    public static String KEY_LEVEL = "level";
    public static String KEY_DUBBING_GAME_MARK = "dubbingGameMark";
    public static String KEY_MATCH_SELF_ID = "match_self_id";
    public static String KEY_CONTEST_ID = "contest_id";
    public static String KEY_IS_SCROLLRANK = "key_is_scrollrank";
    public static String KEY_IS_FROM_WEBVIEW = "isfrom_webview";
    public static String KEY_DA_GUAN_EXTRA = "daGuanExtra";
    public static String KEY_MATCH_SELF_GROUP_ID = "match_self_group_id";

    public static String KEY_INS_ID = "INS_ID";
    public static String KEY_TYPE_THRES = "typeThres";
    public static String KEY_MAGIC_SCHOOL_ID = "magic_school_id";
    public static String KEY_ALBUM_PAGE_FROM = "album_page_from";
    public static String KEY_CLASS_GROUP_ID = "class_group_id";
    public static String KEY_HAS_COMPLETED_BEFORE = "KEY_HAS_COMPLETED_BEFORE";
    public static String KEY_IS_FREE_BOOK = "is_free_book";
    public static String KEY_CARTOON_SERIC = "key_cartoon_seric";
    // Read by CourseDetailPresenter. The product of an institution entry is the institution
    // itself, and the class of a class task is its class group, so those share the keys above.
    public static String KEY_COURSE_NAME = "course_name";
    public static String KEY_COURSE_EXTRA = "course_extra";
    public static String KEY_COURSE_FLAG = "course_flag";
    /**
     * The alias is copied from KEY_INS_ID when the class loads, so it holds "INS_ID"; reassigning
     * KEY_INS_ID later would not change it.
     */
    public static String KEY_PRODUCT_ID = KEY_INS_ID;
    public static String KEY_CLASS_ID = KEY_CLASS_GROUP_ID;
    public static String KEY_IS_TASK = "is_task";
    public static String KEY_SHARE_URL = "share_url";
    public static String KEY_COURSE_TYPE = "course_type";
    public static String KEY_SOURCE_ID = "source_id";
    public static String KEY_DISPLAY_MODE = "display_mode";
    public static String KEY_EXTRA_FLAG = "extra_flag";
    public static String KEY_ENTRY_ID = "entry_id";
    public static String KEY_FROM_RECOMMEND = "from_recommend";
    public static String KEY_FIRST_ENTER = "first_enter";

    @Override
    public Fragment createFragment() {
        return createCourseDetailFragment();
    }

    /**
     * Override point for subclasses. onCreate also casts the result to CourseDetailContract.IView,
     * so a subclass's fragment must implement that interface.
     */
    public CourseDetailFragment createCourseDetailFragment() {
        return new CourseDetailFragment();
    }

    public static Intent createIntent(Context context, String id) {
        // retryCount lives in a singleton, so just building an intent changes it even if that
        // intent is never started. The last factory called decides the value.
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        return intent;
    }

    public static Intent createScrollRankIntent(Context context, String id, boolean isScrollRank) {
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_IS_SCROLLRANK, isScrollRank);
        return intent;
    }

    public static Intent createDubbingGameIntent(Context context, String id) {
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        // The game mark is stored as the int 1, so readers must fetch it as an int extra.
        intent.putExtra(KEY_DUBBING_GAME_MARK, 1);
        return intent;
    }

    public static Intent createDaGuanIntent(Context context, String id, DaGuanExtra daGuanExtra) {
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_DA_GUAN_EXTRA, daGuanExtra);
        return intent;
    }

    public static Intent createAlbumIntent(Context context, String id, String albumId, @Nullable String insId) {
        // retryCount is reset to 0 only when there is no insId; with an insId the value left by an
        // earlier call is kept.
        if (TextUtils.isEmpty(insId)) {
            FZApplicationGlobalData.getInstance().retryCount = 0;
        }
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        intent.putExtra(KEY_INS_ID, insId);
        return intent;
    }

    public static Intent createAlbumDubbingIntent(Context context, String id, String albumId, String contestId) {
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        intent.putExtra(KEY_DUBBING_GAME_MARK, 1);
        intent.putExtra(KEY_CONTEST_ID, contestId);
        return intent;
    }

    public static Intent createAlbumIntentWithTags(Context context, String id, String albumId, String matchSelfId, String matchSelfGroupId) {
        // Delegates with a null insId, so this path also sets retryCount to 2.
        return createMatchIntent(context, id, albumId, matchSelfId, matchSelfGroupId, null);
    }

    public static Intent createFeedJumpIntent(Context context, String id, String albumId, @Nullable String insId, String feedFrom) {
        if (TextUtils.isEmpty(insId)) {
            FZApplicationGlobalData.getInstance().retryCount = 0;
        }
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        intent.putExtra(KEY_INS_ID, insId);
        // "1" adds KEY_JUMP_FROM_FEED as "dubbing_course_detail" and "2" adds
        // "material_course_detail". Any other value, null included, adds no such extra.
        if ("1".equals(feedFrom)) {
            intent.putExtra("KEY_JUMP_FROM_FEED", "dubbing_course_detail");
        } else if ("2".equals(feedFrom)) {
            intent.putExtra("KEY_JUMP_FROM_FEED", "material_course_detail");
        }
        return intent;
    }

    public static Intent createLevelIntent(Context context, String id, String albumId, int level) {
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = createAlbumIntent(context, id, albumId, null);
        intent.putExtra(KEY_LEVEL, level);
        return intent;
    }

    public static Intent createMatchIntent(Context context, String id, String albumId, String matchSelfId, String matchSelfGroupId, String insId) {
        // Match entries set retryCount to 2, whereas the other factories use 0 or 1.
        FZApplicationGlobalData.getInstance().retryCount = 2;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_ALBUM_ID, albumId);
        intent.putExtra(KEY_INS_ID, insId);
        // Without a matchSelfId the result is a plain album intent carrying insId. With one, it
        // also gets the game mark and both match ids, and the group id is written even if it is
        // null.
        if (!TextUtils.isEmpty(matchSelfId)) {
            intent.putExtra(KEY_DUBBING_GAME_MARK, 1);
            intent.putExtra(KEY_MATCH_SELF_ID, matchSelfId);
            intent.putExtra(KEY_MATCH_SELF_GROUP_ID, matchSelfGroupId);
        }
        return intent;
    }

    /** 带地址WEb活动创建*/
    public static Intent createWebUrlIntent(Context context, String id, String webUrl) {
        // Leaves retryCount unchanged, so it keeps whatever an earlier factory set. The URL goes
        // under the literal key "key_web_url", which has no constant.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_IS_FROM_WEBVIEW, true);
        intent.putExtra("key_web_url", webUrl);
        return intent;
    }

    public static Intent createFreeGradeIntent(Context context, String id, boolean isFreeGrade) {
        // Goes through createPunchIntent with a null insId and a null punchId. So retryCount
        // becomes 0, the web-view flag is true, and the feed tag is "punch_course_detail".
        return createPunchIntent(context, id, null, isFreeGrade, null);
    }

    public static Intent createWebviewIntent(Context context, String id) {
        FZApplicationGlobalData.getInstance().retryCount = 0;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_IS_FROM_WEBVIEW, true);
        return intent;
    }

    /** 打卡*/
    public static Intent createPunchIntent(Context context, String id, String insId, boolean isFreeGrade, String punchId) {
        if (TextUtils.isEmpty(insId)) {
            FZApplicationGlobalData.getInstance().retryCount = 0;
        }
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_IS_FROM_WEBVIEW, true);
        intent.putExtra(KEY_INS_ID, insId);
        // These keys are literals rather than declared constants, so readers must match the
        // strings exactly.
        intent.putExtra("class_task_is_free_grade", isFreeGrade);
        intent.putExtra("punch_id", punchId);
        intent.putExtra("KEY_JUMP_FROM_FEED", "punch_course_detail");
        return intent;
    }

    /** 班级练习*/
    public static Intent createClassGroupIntent(Context context, String id, boolean isFreeBook,
                                                String classGroupId, String classTaskId, boolean classTaskIsFreeGrade,  String insId) {
        // Example: an insId of null or "" gives retryCount 0, while an insId of "12" gives 1.
        if (TextUtils.isEmpty(insId)) {
            FZApplicationGlobalData.getInstance().retryCount = 0;
        } else {
            FZApplicationGlobalData.getInstance().retryCount = 1;
        }
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, id);
        intent.putExtra(KEY_CLASS_GROUP_ID, classGroupId);
        intent.putExtra(KEY_IS_FREE_BOOK, isFreeBook);
        intent.putExtra("class_task_id", classTaskId);
        intent.putExtra("class_task_is_free_grade", classTaskIsFreeGrade);
        intent.putExtra(KEY_INS_ID, insId);
        // The type threshold is fixed at 3 on this path, whereas createInstituteIntent takes it
        // from its extra.
        intent.putExtra(KEY_TYPE_THRES, 3);
        // A fixed label is written here, while createInstituteIntent passes its caller's jump
        // value under the same key.
        intent.putExtra("key_jump_from", "\u73ed\u7ea7\u7ec3\u4e60");
        return intent;
    }

    public static Intent createInstituteIntent(Context context, InstituteCourseExtra extra, String jump) {
        // extra must be non-null. Every value is read from it, so a null extra throws
        // NullPointerException after retryCount has already been set to 1.
        FZApplicationGlobalData.getInstance().retryCount = 1;
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_COURSE_ID, extra.courseId);
        intent.putExtra(KEY_COURSE_INDEX, extra.courseIndex);
        intent.putExtra(KEY_CLASS_GROUP_ID, extra.classId);
        intent.putExtra("correct_num", extra.mCorrectionNum);
        intent.putExtra(KEY_IS_FREE_BOOK, extra.isFreeBook);
        intent.putExtra("class_task_id", extra.classTaskId);
        intent.putExtra("class_task_is_free_grade", extra.isFreeGrade);
        intent.putExtra(KEY_INS_ID, extra.insId);
        intent.putExtra(KEY_TYPE_THRES, extra.typeThres);
        intent.putExtra(KEY_HAS_COMPLETED_BEFORE, extra.hasCompleteBefore);
        intent.putExtra("key_jump_from", jump);
        // The feed-origin tag comes from the extra rather than a fixed label, so it is null
        // whenever the extra's field is.
        intent.putExtra("KEY_JUMP_FROM_FEED", extra.mCourseJumpFrom);
        return intent;
    }

    /**
     * Because super is not called, the base class adds nothing to outState either.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The instance state is not saved.
    }

    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lockPortrait();
        hideToolbar();
        setDarkMode(false);
        if (FZSystemBarUtils.canChangeStatusBar()) {
            FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 0);
        }
        // Pauses the shared audio player whenever the screen is created.
        FZAudioPlayManager.getInstance().pause();
        // Registration here is paired with the unregister in onDestroy. Both @Subscribe methods
        // run on the main thread and finish this activity.
        EventBus.getDefault().register(this);
        String jumpFrom = getJumpFrom();
        getIntent().getStringExtra("key_tab_from");
        String moduleFrom = getIntent().getStringExtra("key_module_from");
        CourseDetailPresenter courseDetailPresenter;
        // The presenter gets the DaGuanExtra only when the intent carries one, as
        // createDaGuanIntent sets; otherwise it gets null. jumpFrom fills two argument slots, and
        // mFragment is cast to the view interface, which throws if the fragment does not implement
        // it.
        if (getIntent().getSerializableExtra(KEY_DA_GUAN_EXTRA) == null) {
            courseDetailPresenter = new CourseDetailPresenter((CourseDetailContract.IView) mFragment, getIntent(), jumpFrom, null, jumpFrom, moduleFrom);
        } else {
            courseDetailPresenter = new CourseDetailPresenter((CourseDetailContract.IView) mFragment, getIntent(), jumpFrom, (DaGuanExtra) getIntent().getSerializableExtra(KEY_DA_GUAN_EXTRA), jumpFrom, moduleFrom);
        }
        // commendType is assigned after construction, so the presenter's constructor cannot see
        // it.
        courseDetailPresenter.commendType = getIntent().getStringExtra("commend_type");
    }

    @Override
    public int getStatusColor() {
        return R.color.m_dub_transparent;
    }

    @Override
    public void onDestroy() {
        // Unregister is wrapped so that any exception it throws cannot stop ShareProxy from
        // detaching or super.onDestroy from running.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            //ignore this
        }
        // Releases the share helper that onNewIntent and onActivityResult forward results to.
        ShareProxy.getInstance().detach();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPublishSuccess event) {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A result arriving as a new intent has no request or result code, so it is forwarded to
        // ShareProxy with 0 for both.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Together with onStop, this keeps the screen on only while the activity is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventDubbingSaveSuccess event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // mFragment is cast to CourseDetailFragment. A false return means the fragment consumed
        // the back press and the activity stays. True lets the default handling run.
        if (!((CourseDetailFragment) mFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
