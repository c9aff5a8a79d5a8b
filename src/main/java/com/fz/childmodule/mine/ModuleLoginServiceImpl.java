/*
 * Implements the mine module's provider interface and exposes it under a router path, so other
 * modules can reach it without depending on its classes. Most methods are thin delegations: intent
 * builders to the mine activities, draft and dubbing storage to MineProviderManager, red points to
 * FZRedPointManager, and settings to shared preference helpers. The one with real logic moves
 * dubbing records from an SQLite file in the app cache directory into the provider's storage on a
 * background thread and then deletes that file. hasDubbingArtCache reports whether that file still
 * exists, so it reads true until a migration deletes the file.
 */
package com.fz.childmodule.mine;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.mine.coupon.FZCouponActivity;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.dublist.DubbingListActivityNew;
import com.fz.childmodule.mine.dublist.ShowVideoActivity;
import com.fz.childmodule.mine.msg_center.FZMsgCenterActivity;
import com.fz.childmodule.mine.personInfo.SelectSchoolActivity;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.mine.setting.activity.FZSettingActivity;
import com.fz.childmodule.mine.sharebook.FZShareTextbookActivity;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

import java.io.File;

/**
 * The router resolves this class by the path string, so renaming the class does not affect callers
 * but changing the path does.
 */
@Route(path = "/mine/router/IModuleMineProvider")
public class ModuleLoginServiceImpl implements IModuleMineProvider {
    public ModuleLoginServiceImpl() {

    }

    @Override
    public Intent getMsgCenterIntent(Context context) {
        return FZMsgCenterActivity.createIntent(context);
    }

    @Override
    public Intent getShareTextbookIntent(Context context, FZShareTextbookActivityExtra extra) {
        return FZShareTextbookActivity.createJump(context, extra).getIntent();
    }

    @Override
    public Intent getShowVideoIntent(Context context, DubbingArt artInfo) {
        return ShowVideoActivity.createIntent(context, artInfo);
    }

    @Override
    public boolean saveDraftBoxCourse2(DraftBoxCourse draftBoxCourse) {
        return MineProviderManager.getInstance().saveDraftBoxCourse(draftBoxCourse);
    }

    @Override
    public DraftBoxCourse findDraftBoxCourse(int course_id, String work_id) {
        return MineProviderManager.getInstance().findDrafBoxCourseById(course_id, work_id);
    }

    @Override
    public boolean deleteDraftBoxCourse(int course_id, String work_id) {
        return MineProviderManager.getInstance().deleteDrafBoxCourseById(course_id, work_id);
    }

    @Override
    public boolean saveDubbingArt2(DubbingArt artInfo) {
        return MineProviderManager.getInstance().saveDubbingArt(artInfo);
    }

    @Override
    public boolean deleteDubbingArt(Long id) {
        return MineProviderManager.getInstance().deleteDubbingArtBy_Id(id);
    }

    @Override
    public Intent getPersonHomeIntent(Context context, String uid) {
        return FZPersonHomeActivity.createIntent(context, uid);
    }

    @Override
    public Intent getCouponIntent(Context context) {
        return FZCouponActivity.createIntent(context);
    }

    @Override
    public boolean removeSpValue(Context context, int key) {
        // The int key is turned into its decimal string, so key 7 removes the preference named
        // "7".
        return ModuleMineSp.getInstance(context).remove(key + "");
    }

    @Override
    public Intent getDubbingListIntent(Context context, int courseId, boolean myVideo) {
        return DubbingListActivityNew.createIntent(context, courseId, myVideo);
    }

    @Override
    public int getRedPointCount() {
        return FZRedPointManager.getInstance().getRedPointCount();
    }

    @Override
    public boolean isAutoPlayInWifi(Context context) {
        // The stored value defaults to 1 when absent, so auto play on Wi-Fi reads as enabled until
        // something writes another value.
        return Utils.getInt(context, "file_setting", "key_auto_play_in_wifi", 1) == 1;
    }

    @Override
    public void setRedPoint(String tag, int num) {
        FZRedPointManager.getInstance().setRedPoint(tag, num);
    }

    @Override
    public void loadDubbingArtCache() {
        // The database read and the row inserts run on a new thread, so this returns at once and
        // callers cannot tell when the migration has finished.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String dbPath = "";
                Cursor c = null;
                try {
                    // The file path here must match the one checked by hasDubbingArtCache, since
                    // that method decides whether this migration is still pending.
                    dbPath = IFileConstants.APP_CACHE_BASE_DIR + File.separator + "iShowdubbing_child.db";
                    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
                    c = db.rawQuery("select * from dubbing_art", null);
                    // A missing cursor or an empty table returns early; that return sits inside
                    // the try, so it also skips the cursor close and file delete below.
                    if (c == null || c.getCount() <= 0) {
                        return;
                    }
                    while (c.moveToNext()) {
                        try {
                            DubbingArt dubbingArt = new DubbingArt();
                            // Columns are read by position from select *, so this mapping depends
                            // on the table's column order; index 0 is the row id and 30 is the
                            // word text.
                            dubbingArt._id = c.getLong(0);
                            dubbingArt.audioZip = c.getString(1);
                            dubbingArt.pic = c.getString(2);
                            dubbingArt.video = c.getString(3);
                            dubbingArt.score = c.getInt(4);
                            dubbingArt.uid = c.getInt(5);
                            dubbingArt.dubDuratioin = c.getInt(6);
                            dubbingArt.school = c.getString(7);
                            dubbingArt.nickname = c.getString(8);
                            dubbingArt.allScore = c.getString(9);
                            dubbingArt.supports = c.getInt(10);
                            dubbingArt.audio = c.getString(11);
                            dubbingArt.ishow = c.getLong(12);
                            dubbingArt.views = c.getInt(13);
                            dubbingArt.area = c.getString(14);
                            dubbingArt.course_id = c.getLong(15);
                            dubbingArt.share_talk = c.getString(16);
                            dubbingArt.comments = c.getInt(17);
                            dubbingArt.create_time = c.getString(18);
                            dubbingArt.is_support = c.getInt(19);
                            dubbingArt.is_vip = c.getInt(20);
                            dubbingArt.course_title = c.getString(21);
                            dubbingArt.avatar = c.getString(22);
                            dubbingArt.sort = c.getInt(23);

                            dubbingArt.gradeResult = c.getString(24);
                            dubbingArt.gradeType = c.getInt(25);
                            dubbingArt.art_id = c.getInt(26);
                            dubbingArt.subtitle_en = c.getString(27);
                            dubbingArt.album_id = c.getLong(28);
                            dubbingArt.subtitle_zh = c.getString(29);
                            dubbingArt.word = c.getString(30);

                            // Each row is saved separately with its own try, so one row that fails
                            // to read or save is logged and skipped while the rest still migrate.
                            boolean bret = saveDubbingArt2(dubbingArt);
                            FZLogger.debug("startTractions-dubbingArt", bret + ": " + dubbingArt.course_id + ":" + dubbingArt.course_title);
                        } catch (Exception e) {
                            FZLogger.debug("startTractions-dubbingArt", "error: " + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    FZLogger.debug("startTractions", "_error: " + e.getMessage());
                    return;
                }
                // Cleanup runs only after the loop completes; the cursor is closed before the file
                // is deleted, and errors from either step are swallowed.
                try {
                    if (c != null) {
                        c.close();
                    }
                } catch (Exception e2) {
                }
                try {
                    FZUtils.deleteFileOrDir(dbPath);
                } catch (Exception e3) {
                }
            }
        }.start();
    }

    @Override
    public boolean hasDubbingArtCache() {
        try {
            // Any exception while building the path or checking the file is reported as no cache
            // rather than thrown.
            String dbPath = IFileConstants.APP_CACHE_BASE_DIR + File.separator + "iShowdubbing_child.db";
            File dbFile = new File(dbPath);
            return dbFile.exists();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public Intent getSelectSchoolIntent(Context context, boolean fromLogin, String schoolId) {
        return SelectSchoolActivity.createIntent(context, fromLogin, schoolId);
    }

    @Override
    public void openSetting(Context context) {
        // A null context is ignored instead of starting the settings screen.
        if (context == null) {
            return;
        }
        context.startActivity(FZSettingActivity.createIntent(context));
    }

    @Override
    public void init(Context context) {
    }
}
