/*
 * Implements the mine module's provider interface, which other modules use to get Intents for this
 * module's screens and to reach MineProviderManager's stores of course drafts, dubbing works and
 * picture books. Most methods first ask Robust's PatchProxy whether a loaded patch replaces them.
 * When isSupported is true they return the patch's result; otherwise they run their own body.
 * State is shared outside the class, through the MineProviderManager singleton and its static
 * mContext, FZRedPointManager's counters and ModuleMineSp's per-user flags. Migration takes two
 * calls: shouldPrepare reports whether the old database file exists, and prepare starts a thread
 * that feeds its dubbing_art rows through isDubbingAvailable and then deletes the file.
 */
package com.fz.childmodule.mine;

import com.fz.childmodule.mine.setting.activity.FZTeenagerSettingActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.cdkey.FZCdKeyActivateActivity;
import com.fz.childmodule.mine.accountmanager.AccountManagerActivity;
import com.fz.childmodule.mine.collection.activity.FZMySingleActivity;
import com.fz.childmodule.mine.coupon.FZCouponActivity;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.dublist.ShowListActivity;
import com.fz.childmodule.mine.feedback.FeedBackActivity;
import com.fz.childmodule.mine.dublist.ShowVideoActivity;
import com.fz.childmodule.mine.landscape.LandCenterActivity;
import com.fz.childmodule.mine.msg_center.FZMsgCenterActivity;
import com.fz.childmodule.mine.personInfo.SelectSchoolActivity;
import com.fz.childmodule.mine.personInfo.changeCity.ChangeRankCityActivity;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.childmodule.mine.recharge.FZRechargeActivity;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.mine.service.InsDraftBoxCourse;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mine.service.impl.ICityCheckedCallback;
import com.fz.childmodule.mine.setting.activity.FZSettingActivity;
import com.fz.childmodule.mine.setting.activity.TeenagerControlActivity;
import com.fz.childmodule.mine.sharebook.FZShareTextbookActivity;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;

import java.io.File;
import java.util.List;

/**
 * ARouter registers the class under this path, so callers get the provider by looking up this
 * exact string instead of naming the class.
 */
@Route(path = "/mine/router/IModuleMineProvider")
public class ModuleMineServiceImpl implements IModuleMineProvider {
    /**
     * Robust sets this static field when a patch for the class is loaded. While it is null,
     * PatchProxy reports isSupported false and each method body below runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {

    }

    @Override
    public Intent createMineIntent(Activity activity) {
        // The call passes the arguments, their declared types and the return type. If a patch
        // answers, its result is cast back and returned, and the body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16581, new Class[]{Activity.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The Intent comes from the CD key activation screen's own factory, and the caller starts
        // it.
        return FZCdKeyActivateActivity.createIntent(activity);
    }

    @Override
    public Intent createPublishIntent(android.content.Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16582, new Class[]{android.content.Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // This is a plain explicit Intent for LandCenterActivity with no extras.
        return new Intent(context, LandCenterActivity.class);
    }

    @Override
    public boolean needShowGuide(android.content.Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16583, new Class[]{android.content.Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The flag is read under the logged-in user's uid turned into a string, so uid 1024 reads
        // key "1024". This needs mLoginProvider and its current user to be set.
        return ModuleMineSp.getInstance(context).isRecommend(MineProviderManager.getInstance().mLoginProvider.getUser().uid + "");
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16533, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // This returns the message centre screen, the same one getMessageIntent returns without
        // the patch check.
        return FZMsgCenterActivity.createIntent(context);
    }

    @Override
    public Intent createShareTextbookIntent(Context context, FZShareTextbookActivityExtra extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, extra}, this, changeQuickRedirect, false, 16534, new Class[]{Context.class, FZShareTextbookActivityExtra.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // createJump wraps the extra into a jump object. Only its intent field is handed back, so
        // the caller decides how and when to start it.
        return FZShareTextbookActivity.createJump(context, extra).intent;
    }

    @Override
    public Intent createWebIntent(Context context, String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uid}, this, changeQuickRedirect, false, 16553, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // This builds the same Intent as getPersonHomeIntent, which skips the patch check.
        return FZPersonHomeActivity.createIntent(context, uid);
    }

    @Override
    public DraftBoxCourse findDraftCourse(int uid, String courseId) {
        // The primitive uid is boxed with new Integer because PatchProxy takes an Object array.
        // Integer.TYPE in the class array still declares it as an int.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid), courseId}, this, changeQuickRedirect, false, 16540, new Class[]{Integer.TYPE, String.class}, DraftBoxCourse.class);
        if (result.isSupported) {
            return (DraftBoxCourse) result.result;
        }
        // The lookup by uid and courseId happens in MineProviderManager, which decides what an
        // unknown id yields.
        return MineProviderManager.getInstance().findDrafBoxCourseById(uid, courseId);
    }

    @Override
    public InsDraftBoxCourse findInsDraftCourse(int uid, String courseId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid), courseId}, this, changeQuickRedirect, false, 16545, new Class[]{Integer.TYPE, String.class}, InsDraftBoxCourse.class);
        if (result.isSupported) {
            return (InsDraftBoxCourse) result.result;
        }
        return MineProviderManager.getInstance().findInsDrafBoxCourseById(uid, courseId);
    }

    @Override
    public boolean hasDraftCourse(int uid, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid), id}, this, changeQuickRedirect, false, 16546, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The boolean returned is whatever MineProviderManager.deleteInsDrafBoxCourseById reports
        // for this uid and id.
        return MineProviderManager.getInstance().deleteInsDrafBoxCourseById(uid, id);
    }

    @Override
    public List<DraftBoxCourse> getDraftBoxCourses(int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid)}, this, changeQuickRedirect, false, 16539, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // This returns the list MineProviderManager.findAllDrafBoxCourse builds for this uid.
        return MineProviderManager.getInstance().findAllDrafBoxCourse(uid);
    }

    @Override
    public List<InsDraftBoxCourse> getInsDraftCourses(int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid)}, this, changeQuickRedirect, false, 16544, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // This returns the list MineProviderManager.findAllInsDrafBoxCourse builds for this uid.
        return MineProviderManager.getInstance().findAllInsDrafBoxCourse(uid);
    }

    @Override
    public boolean canDeleteCourse(DraftBoxCourse draftBoxCourse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftBoxCourse}, this, changeQuickRedirect, false, 16537, new Class[]{DraftBoxCourse.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The result is the return value of saveDraftBoxCourse for the given course.
        return MineProviderManager.getInstance().saveDraftBoxCourse(draftBoxCourse);
    }

    @Override
    public Intent createDubbingIntent(Context context, DubbingArt dubbingArt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dubbingArt}, this, changeQuickRedirect, false, 16536, new Class[]{Context.class, DubbingArt.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // ShowVideoActivity builds the Intent from the whole DubbingArt it is given.
        return ShowVideoActivity.newIntent(context, dubbingArt);
    }

    @Override
    public int getDraftCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16560, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count is read from FZRedPointManager.getRedPointCount, a counter that updateStatus
        // writes through setRedPoint.
        return FZRedPointManager.getInstance().getRedPointCount();
    }

    @Override
    public boolean hasDraftId(Long l) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 16552, new Class[]{Long.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The boxed Long id goes straight to deleteDubbingArtBy_Id, and that call's result is
        // returned.
        return MineProviderManager.getInstance().deleteDubbingArtBy_Id(l);
    }

    @Override
    public boolean isInsCourseSelectable(InsDraftBoxCourse insDraftBoxCourse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{insDraftBoxCourse}, this, changeQuickRedirect, false, 16542, new Class[]{InsDraftBoxCourse.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This returns what saveInsDraftBoxCourse reports for the given institution course.
        return MineProviderManager.getInstance().saveInsDraftBoxCourse(insDraftBoxCourse);
    }

    @Override
    public boolean checkDraftExists(int uid, String courseId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid), courseId}, this, changeQuickRedirect, false, 16541, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This returns what deleteDrafBoxCourseById reports for uid and courseId.
        return MineProviderManager.getInstance().deleteDrafBoxCourseById(uid, courseId);
    }

    @Override
    public void refreshDrafts() {
        // Void methods only test isSupported. A patched call returns here and never starts the
        // thread.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies the rows of the old dubbing_art database into the current store, then removes the old file.
        new Thread() {
            // The anonymous Thread has its own patch field, so run can be patched apart from the
            // outer class.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16584, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.run();
                String dbPath;
                Cursor rawQuery;
                try {
                    // The path is the app cache directory plus APPLICATION_NAME and ".db".
                    // isLoggedIn checks the very same path, so the two must be changed together.
                    dbPath = IFileConstants.APP_CACHE_BASE_DIR + File.separator + ChildConstants.APPLICATION_NAME + ".db";
                    // openOrCreateDatabase creates an empty file when none exists. The query then
                    // fails on the missing table, and the outer catch returns.
                    rawQuery = SQLiteDatabase.openOrCreateDatabase(dbPath, (SQLiteDatabase.CursorFactory) null).rawQuery("select * from dubbing_art", null);
                    // With no rows there is nothing to copy, and returning here leaves the file in
                    // place.
                    if (rawQuery == null || rawQuery.getCount() <= 0) {
                        return;
                    }
                    // Each row is read by column position, so indexes 0 to 30 assume the old
                    // table's column order. A different layout would fill fields with the wrong
                    // values or throw.
                    while (rawQuery.moveToNext()) {
                        // A try around each row keeps one unreadable row from ending the copy. The
                        // row's error is logged and the loop moves on to the next row.
                        try {
                            DubbingArt dubbingArt = new DubbingArt();
                            dubbingArt._id = rawQuery.getLong(0);
                            dubbingArt.audioZip = rawQuery.getString(1);
                            dubbingArt.pic = rawQuery.getString(2);
                            dubbingArt.video = rawQuery.getString(3);
                            dubbingArt.score = rawQuery.getInt(4);
                            dubbingArt.uid = rawQuery.getInt(5);
                            dubbingArt.dubDuratioin = rawQuery.getInt(6);
                            dubbingArt.school = rawQuery.getString(7);
                            dubbingArt.nickname = rawQuery.getString(8);
                            dubbingArt.allScore = rawQuery.getString(9);
                            dubbingArt.supports = rawQuery.getInt(10);
                            dubbingArt.audio = rawQuery.getString(11);
                            dubbingArt.ishow = rawQuery.getLong(12);
                            dubbingArt.views = rawQuery.getInt(13);
                            dubbingArt.area = rawQuery.getString(14);
                            dubbingArt.course_id = rawQuery.getLong(15);
                            dubbingArt.share_talk = rawQuery.getString(16);
                            dubbingArt.comments = rawQuery.getInt(17);
                            dubbingArt.create_time = rawQuery.getString(18);
                            dubbingArt.is_support = rawQuery.getInt(19);
                            dubbingArt.is_vip = rawQuery.getInt(20);
                            dubbingArt.course_title = rawQuery.getString(21);
                            dubbingArt.avatar = rawQuery.getString(22);
                            dubbingArt.sort = rawQuery.getInt(23);
                            dubbingArt.gradeResult = rawQuery.getString(24);
                            dubbingArt.gradeType = rawQuery.getInt(25);
                            dubbingArt.art_id = rawQuery.getInt(26);
                            dubbingArt.subtitle_en = rawQuery.getString(27);
                            dubbingArt.album_id = rawQuery.getLong(28);
                            dubbingArt.subtitle_zh = rawQuery.getString(29);
                            dubbingArt.word = rawQuery.getString(30);
                            // isDubbingAvailable hands the object to
                            // MineProviderManager.saveDubbingArt. Its boolean, the course id and
                            // the title are written to the log.
                            FZLogger.error("startTractions-dubbingArt", ModuleMineServiceImpl.this.isDubbingAvailable(dubbingArt) + ": " + dubbingArt.course_id + ":" + dubbingArt.course_title);
                        } catch (Exception e) {
                            FZLogger.error("startTractions-dubbingArt", "error: " + e.getMessage());
                        }
                    }
                } catch (Exception e2) {
                    // A failure while opening, querying or iterating is logged, and the method
                    // returns before the close and delete steps. The old file then stays, and
                    // shouldPrepare keeps reporting true.
                    CommonHelper.logExceptionFz(e2, CommonHelper.newBuilderOf("_error: "), "startTractions");
                    return;
                }
                try {
                    // The cursor is closed before the file is deleted. A failure in either step is
                    // ignored.
                    rawQuery.close();
                } catch (Exception unused) {
                }
                try {
                    // Once the file is gone, isLoggedIn and shouldPrepare return false, so a later
                    // prepare call no longer starts the copy.
                    FZUtils.deleteFileOrDir(dbPath);
                } catch (Exception unused2) {
                }
            }
        }.start();
    }

    @Override
    public Intent createTitledIntent(Context context, boolean changeInfo, String jumpFrom) {
        // changeInfo is boxed as a Byte of 1 or 0 to fit the Object array, while Boolean.TYPE
        // declares the real parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(changeInfo ? (byte) 1 : (byte) 0), jumpFrom}, this, changeQuickRedirect, false, 16567, new Class[]{Context.class, Boolean.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // getSchoolSelectIntent forwards here, so both entry points build this
        // SelectSchoolActivity Intent.
        return SelectSchoolActivity.createIntent(context, changeInfo, jumpFrom);
    }

    @Override
    public void selectCity(AppCompatActivity appCompatActivity, final ICityCheckedCallback iCityCheckedCallback) {
        if (PatchProxy.proxy(new Object[]{appCompatActivity, iCityCheckedCallback}, this, changeQuickRedirect, false, 16568, new Class[]{AppCompatActivity.class, ICityCheckedCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // ChangeRankCityActivity is started with request code 100, and its result comes back
        // through the callback below instead of the caller's own result handling.
        ChangeRankCityActivity.createJump(appCompatActivity).startForResult(appCompatActivity, 100, new ActivityOnResult.Callback() {
            // The callback has its own patch field, like the migration thread.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 16585, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Any result code other than RESULT_OK reports no city with a null.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // On RESULT_OK the serializable "city" extra is cast to City and passed
                        // on, so a missing extra gives null. A null intent or a non-City value
                        // throws and is logged below, and the callback is then not called at all.
                        iCityCheckedCallback.onCityChecked((City) intent.getSerializableExtra("city"));
                        return;
                    } catch (Exception e) {
                        FZLogger.error(CommonHelper.newBuilderOf("城市信息获取错误:").append(e.getMessage()).toString());
                        return;
                    }
                }
                iCityCheckedCallback.onCityChecked(null);
            }
        });
    }

    @Override
    public Intent createToggleIntent(Context context, boolean fromSetting) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(fromSetting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16570, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // TeenagerControlActivity receives fromSetting unchanged. This is a different screen from
        // the one toTeenagerMode opens.
        return TeenagerControlActivity.createIntent(context, fromSetting);
    }

    @Override
    public Intent createCourseIntent(Context context, int uid, boolean isToPublish) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(uid), new Byte(isToPublish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16559, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // This differs from createDraftIntent only in the last flag, which is true here and false
        // there.
        return ShowListActivity.createIntentWithFlags(context, uid, isToPublish, true);
    }

    @Override
    public Intent createDraftIntent(Context context, int uid, boolean isToPublish) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(uid), new Byte(isToPublish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 16558, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The call is identical to getUserWorksIntent, which omits the patch check.
        return ShowListActivity.createIntentWithFlags(context, uid, isToPublish, false);
    }

    @Override
    public void updateStatus(String key, int count) {
        if (PatchProxy.proxy(new Object[]{key, new Integer(count)}, this, changeQuickRedirect, false, 16562, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The count is stored under key with setRedPoint. updateMsgCount writes with setCount
        // instead.
        FZRedPointManager.getInstance().setRedPoint(key, count);
    }

    @Override
    public void navigateFragmentForResult(Fragment fragment, int requestCode) {
        if (PatchProxy.proxy(new Object[]{fragment, new Integer(requestCode)}, this, changeQuickRedirect, false, 16571, new Class[]{Fragment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The activity is started from the fragment, so the result arrives in the fragment's
        // onActivityResult under requestCode. getContext is used for the Intent, so the fragment
        // should be attached.
        fragment.startActivityForResult(new Intent(fragment.getContext(), FZRechargeActivity.class), requestCode);
    }

    @Override
    public void openUrl(Context context, String pageId, String pageName) {
        if (PatchProxy.proxy(new Object[]{context, pageId, pageName}, this, changeQuickRedirect, false, 16572, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // createJump builds the jump and start launches it at once, so nothing is returned to the
        // caller. openDubList forwards here.
        FZMySingleActivity.createJump(context, pageId, pageName).start();
    }

    @Override
    public boolean isLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16564, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // This is true exactly when the old database file exists at the path refreshDrafts
            // reads. Any exception while checking, such as a SecurityException, gives false.
            return new File(IFileConstants.APP_CACHE_BASE_DIR + File.separator + ChildConstants.APPLICATION_NAME + ".db").exists();
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public void launchMinePage(android.content.Context context) {
        // A null context returns before startActivity, just as a patched call does.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16569, new Class[]{android.content.Context.class}, Void.TYPE).isSupported || context == null) {
            return;
        }
        // The settings screen is started directly from the given context.
        context.startActivity(FZSettingActivity.createIntent(context));
    }

    @Override
    public Intent createEditIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16554, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // This is the same coupon screen getCouponIntent returns without the patch check.
        return FZCouponActivity.createIntent(context);
    }

    @Override
    public boolean isDubbingAvailable(DubbingArt dubbingArt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 16547, new Class[]{DubbingArt.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This returns what saveDubbingArt reports for the work. refreshDrafts calls it once for
        // each migrated row.
        return MineProviderManager.getInstance().saveDubbingArt(dubbingArt);
    }

    @Override
    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        User currentMineUser = CommonHelper.currentMineUser();
        MineProviderManager.getInstance().getmPlatformProvider().getApplication();
        int uid = currentMineUser.uid;
        String brand = Build.BRAND;
        String model = Build.MODEL;
    }

    @Override
    public boolean deletePicBookDraft(PicBookDraft picBookDraft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picBookDraft}, this, changeQuickRedirect, false, 16580, new Class[]{PicBookDraft.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This returns what deleteDraftPicBook reports. Picture book methods key by String ids,
        // unlike the int uid of the course methods.
        return MineProviderManager.getInstance().deleteDraftPicBook(picBookDraft);
    }

    @Override
    public boolean isUnpublishValid(PicBookUnpublish picBookUnpublish) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picBookUnpublish}, this, changeQuickRedirect, false, 16573, new Class[]{PicBookUnpublish.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This returns what saveUnpublishPicBook reports for the given unpublished picture book.
        return MineProviderManager.getInstance().saveUnpublishPicBook(picBookUnpublish);
    }

    @Override
    public PicBookUnpublish findUnpublishPicBook(String uid, String picBookId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, picBookId}, this, changeQuickRedirect, false, 16575, new Class[]{String.class, String.class}, PicBookUnpublish.class);
        if (result.isSupported) {
            return (PicBookUnpublish) result.result;
        }
        // The lookup takes uid and picBookId as strings, and MineProviderManager decides what an
        // unknown pair yields.
        return MineProviderManager.getInstance().getUnpublishPicBook(uid, picBookId);
    }

    @Override
    public boolean deletePicBookUnpublish(PicBookUnpublish picBookUnpublish) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picBookUnpublish}, this, changeQuickRedirect, false, 16576, new Class[]{PicBookUnpublish.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This returns what deleteUnpublishPicBook reports for the given entry.
        return MineProviderManager.getInstance().deleteUnpublishPicBook(picBookUnpublish);
    }

    @Override
    public boolean isPicBookDraftValid(PicBookDraft picBookDraft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picBookDraft}, this, changeQuickRedirect, false, 16577, new Class[]{PicBookDraft.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This returns what saveDraftPicBook reports for the given draft.
        return MineProviderManager.getInstance().saveDraftPicBook(picBookDraft);
    }

    @Override
    public PicBookDraft findPicBookDraft(String uid, String picBookId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, picBookId}, this, changeQuickRedirect, false, 16579, new Class[]{String.class, String.class}, PicBookDraft.class);
        if (result.isSupported) {
            return (PicBookDraft) result.result;
        }
        // This returns the draft that getDraftPicBook finds for this uid and picture book id.
        return MineProviderManager.getInstance().getDraftPicBook(uid, picBookId);
    }

    @Override
    public boolean checkPermission(Context context, int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(uid)}, this, changeQuickRedirect, false, 16556, new Class[]{Context.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The sound flag is stored per key, here uid turned into a string.
        return ModuleMineSp.getInstance(context).isPlaySound(uid + "");
    }

    @Override
    public Intent getPersonHomeIntent(Context context, String uid) {
        // From here to the end of the class, methods run their bodies directly without consulting
        // PatchProxy.
        return FZPersonHomeActivity.createIntent(context, uid);
    }

    /** Drafts of an older install wait in the old database file (see isLoggedIn). */
    @Override
    public boolean shouldPrepare() {
        return isLoggedIn();
    }

    /** Moves the old install's drafts into the current store. */
    @Override
    public void prepare() {
        // refreshDrafts only starts a background thread and returns at once, so a caller cannot
        // wait here for the copy to finish.
        refreshDrafts();
    }

    @Override
    public int getUnreadMessageCount() {
        // The unread message count is a separate FZRedPointManager value from getRedPointCount,
        // which getDraftCount returns.
        return FZRedPointManager.getInstance().getMessageCount();
    }

    @Override
    public Intent getMessageIntent(Context context) {
        return FZMsgCenterActivity.createIntent(context);
    }

    @Override
    public Intent toTeenagerMode(Context context, boolean open) {
        // FZTeenagerSettingActivity receives open unchanged. It is a different screen from the
        // TeenagerControlActivity that createToggleIntent returns.
        return FZTeenagerSettingActivity.createIntent(context, open);
    }

    @Override
    public boolean isPetAudioEnabled(Context context, int uid) {
        // This reads the same flag under the same uid-string key as checkPermission, without the
        // patch check.
        return ModuleMineSp.getInstance(context).isPlaySound(uid + "");
    }

    @Override
    public boolean isRecommendEnabled(Context context) {
        // This is the same read as needShowGuide, and it needs the login provider's current user
        // to be set.
        return ModuleMineSp.getInstance(context).isRecommend(MineProviderManager.getInstance().mLoginProvider.getUser().uid + "");
    }

    /** A guest is shown the sign-in prompt and gets false. */
    @Override
    public boolean checkLogin(Activity activity) {
        // isGeusterUser is negated, so a signed-in user gives true and a guest gives false.
        return !MineProviderManager.getInstance().mLoginProvider.isGeusterUser(activity, true);
    }

    /** Starts the help and feedback page from the application context. */
    @Override
    public void openFeedback() {
        // The static context is held by MineProviderManager. Until it is set it is null, and the
        // method then does nothing.
        Context context = MineProviderManager.mContext;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FeedBackActivity.class);
        // A context that is not an Activity can only start an activity with
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The institution's feedback goes to the same help and feedback page; whether the entry is
     * shown is decided by the caller from FZApplicationGlobalData.feedBackBean.
     */
    @Override
    public void openInsFeedBack() {
        openFeedback();
    }

    /** The user's dubbing works list; toUnpublished opens it on the unpublished (saved) works. */
    @Override
    public Intent getUserWorksIntent(Context context, int uid, boolean toUnpublished) {
        // toUnpublished is passed as the same third argument createDraftIntent uses, with the last
        // flag false.
        return ShowListActivity.createIntentWithFlags(context, uid, toUnpublished, false);
    }

    @Override
    public Intent getCouponIntent(Context context) {
        return FZCouponActivity.createIntent(context);
    }

    /** The page that picks a school: the same screen as createTitledIntent. */
    @Override
    public Intent getSchoolSelectIntent(Context context, boolean needShowSetting, String title) {
        return createTitledIntent(context, needShowSetting, title);
    }

    /** The dubbing list id opens on the list screen, as openUrl does. */
    @Override
    public void openDubList(Context context, String id, String title) {
        openUrl(context, id, title);
    }

    /** The count goes to the red points, under the type as key. */
    @Override
    public void updateMsgCount(String type, int count) {
        // The count is written with setCount, a different call from the setRedPoint that
        // updateStatus uses.
        FZRedPointManager.getInstance().setCount(type, count);
    }

    /** The account page, with the bound phone of the current user, as the me page opens it. */
    @Override
    public void openAccountBinding(Activity activity) {
        // A null activity returns without starting anything.
        if (activity == null) {
            return;
        }
        // The current user is read from MineProviderManager and must be non-null for its mobile to
        // be read. A null mobile only puts a null "phone" extra.
        activity.startActivity(new Intent(activity, AccountManagerActivity.class).putExtra("phone", MineProviderManager.getInstance().getUser().mobile));
    }

    /** Starts the home page of the user uid from the application context. */
    @Override
    public void startSpace(String uid) {
        // This uses the same static context as openFeedback and does nothing while that context is
        // null.
        Context context = MineProviderManager.mContext;
        if (context == null) {
            return;
        }
        Intent intent = getPersonHomeIntent(context, uid);
        // NEW_TASK is added because the start comes from the stored context, which may not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
