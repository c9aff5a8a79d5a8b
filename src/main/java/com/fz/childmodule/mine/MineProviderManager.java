/*
 * Gives the mine package one lazily injected instance that holds providers from other modules,
 * plus static greenDAO sessions over five SQLite files. Those files store DraftBoxCourse and
 * InsDraftBoxCourse drafts, DubbingArt records, contacts, and picture-book drafts, unpublished
 * picture books and their dub items. init(Context) should run first, because the lazy session
 * getters reopen a database with the mContext it sets. Data methods mostly take their session,
 * opening it on first use, then run one greenDAO query or write inside try/catch and turn an
 * exception into a logged false, null, 0 or empty list. Most methods first let a loaded Robust
 * patch handle the call through PatchProxy.
 */
package com.fz.childmodule.mine;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.commonpay.service.ICommonPayProvider;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.mine.service.DaoMaster;
import com.fz.childmodule.mine.service.DaoSession;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.DraftBoxCourseDao;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.mine.service.DubbingArtDao;
import com.fz.childmodule.mine.service.FZLocalContact;
import com.fz.childmodule.mine.service.InsDraftBoxCourse;
import com.fz.childmodule.mine.service.InsDraftBoxCourseDao;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.childmodule.mine.service.PicBookDraftDao;
import com.fz.childmodule.mine.service.PicBookDubItem;
import com.fz.childmodule.mine.service.PicBookDubItemDao;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.childmodule.mine.service.PicBookUnpublishDao;
import com.fz.childmodule.picbook.service.IPicBookProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.vip.service.IVipProvider;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MineProviderManager {
    /**
     * Patch hook shared by every PatchProxy call in this class. While no patch is loaded,
     * isSupported is false and the original bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These provider fields are set only by ARouter injection, never by a constructor, so an
     * instance created any other way has them all null.
     */
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider mNetProvider;  //Module模块获得借口
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;
    @Autowired(name = "/vip/router/IVipProvider")
    public IVipProvider mVipProvider;
    @Autowired(name = "/park/router/IStudyParkProvider")
    public IStudyParkProvider mStudyParkProvider;
    @Autowired(name = "/navigation/router/IModuleStudyNavigationProvider")
    public IStudyNavigationProvider mStudyNavigationProvider;
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;
    @Autowired(name = "/pay/router/ICommonPayProvider")
    public ICommonPayProvider mCommonPayProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;
    @Autowired(name = "/class/router/IClassServiceProvider")
    public IClassServiceProvider mClassServiceProvider;
    @Autowired(name = "/stage/router/IStageService")
    public IStageService mStageService;
    @Autowired(name = "/picbook/router/IPicBookProvider")
    public IPicBookProvider mPicBookProvider;
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mIGlobalProvider;
    /**
     * Shares its route with mPlatformProvider. getApplication reads mPlatformProvider, not this
     * field.
     */
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;

    /**
     * Set lazily by getInstance(). It is not volatile, so cross-thread visibility relies on the
     * synchronized block there and on the volatile sInjected, written after injection.
     */
    public static MineProviderManager mInstance;
    /**
     * Becomes true only after an injection that left mLoginProvider non-null. getInstance uses it
     * to skip the lock on the fast path; while it is false, the next call retries injection.
     */
    private static volatile boolean sInjected = false;
    /**
     * Set at the end of init. The lazy session getters pass it to the init methods, so before init
     * has run they pass null.
     */
    public static Context mContext;

    /**
     * One session per database file. Each is null until its init method or lazy getter runs, and
     * every data method checks it for null before use.
     */
    public static DaoSession draftDaoSession;
    public static DaoSession insDraftDaoSession;
    public static DaoSession artDaoSession;
    public static DaoSession contactDaoSession;
    public static DaoSession picDaoSession;

    /**
     * Opens all five databases eagerly, in the order dubbingArt, draftBox, insDraftBox,
     * FZLocalContact, picBook. If one cannot be opened, the exception stops the rest and mContext
     * is not set. Calling init again replaces each session with a freshly opened one.
     */
    public static void init(Context context) {
        // When a patch handles init, none of the databases below are opened and mContext keeps its
        // previous value.
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16473, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        initArtGreenDao(context);
        initDraftGreenDao(context);
        initInsDraftGreenDao(context);
        initContactDao(context);
        initPicGreenDao(context);
        mContext = context;
    }

    /**
     * Returns the shared instance with its providers injected through ARouter. A null login
     * provider is never locked in. If injection leaves mLoginProvider null, sInjected stays false,
     * so a later call takes the lock, sees the null and injects again.
     */
    public static MineProviderManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16474, new Class[0], MineProviderManager.class);
        if (result.isSupported) {
            return (MineProviderManager) result.result;
        } else {
            // Any one of the three conditions sends the call to the locked path. With all three
            // satisfied, the instance is returned without locking.
            if (!sInjected || mInstance == null || mInstance.mLoginProvider == null) {
                synchronized (MineProviderManager.class) {
                    if (mInstance == null) {
                        mInstance = new MineProviderManager();
                    }
                    // Injection re-runs only while the login provider is missing, and it then
                    // reassigns all fourteen provider fields, not just that one.
                    if (mInstance.mLoginProvider == null) {
                        ARouter.getInstance().inject(mInstance);
                    }
                    // Depends on mLoginProvider alone, so other providers that came back null do
                    // not cause a retry.
                    sInjected = mInstance.mLoginProvider != null;
                }
            }
            return mInstance;
        }
    }


    /**
     * Opens or creates draftBox.db through MineOpenhelper and replaces draftDaoSession with a new
     * session on it. No existing session is checked, so callers that want reuse go through
     * getDraftDaoSession.
     */
    public static void initDraftGreenDao(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16479, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        MineOpenhelper draftBoxOpenhelper = new MineOpenhelper(context, "draftBox.db");
        // getWritableDatabase creates or upgrades the file on first open and throws if it cannot
        // be opened for writing. That exception reaches the caller, where the data methods log it
        // as a failure.
        SQLiteDatabase db = draftBoxOpenhelper.getWritableDatabase();
        draftDaoSession = new DaoMaster(db).openSession();
    }

    /**
     * Same steps as initDraftGreenDao, but for insDraftBox.db and insDraftDaoSession, which back
     * the InsDraftBoxCourse methods.
     */
    public static void initInsDraftGreenDao(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16480, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        MineOpenhelper draftBoxOpenhelper = new MineOpenhelper(context, "insDraftBox.db");
        SQLiteDatabase db = draftBoxOpenhelper.getWritableDatabase();
        insDraftDaoSession = new DaoMaster(db).openSession();
    }

    /**
     * Opens dubbingArt.db into artDaoSession, the session for DubbingArt records. init opens this
     * one first.
     */
    public static void initArtGreenDao(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16477, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        MineOpenhelper dubbingArtOpenhelper = new MineOpenhelper(context, "dubbingArt.db");
        SQLiteDatabase db = dubbingArtOpenhelper.getWritableDatabase();
        artDaoSession = new DaoMaster(db).openSession();
    }

    /**
     * Opens FZLocalContact.db into contactDaoSession, which only the contact methods use.
     */
    public static void initContactDao(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16481, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        MineOpenhelper openhelper = new MineOpenhelper(context, "FZLocalContact.db");
        SQLiteDatabase db = openhelper.getWritableDatabase();
        contactDaoSession = new DaoMaster(db).openSession();
    }

    /**
     * Opens picBook.db into picDaoSession. Drafts, unpublished picture books and dub items all
     * live in this one file, so a dub item can point at either kind of parent through KId.
     */
    public static void initPicGreenDao(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16478, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        MineOpenhelper draftBoxOpenhelper = new MineOpenhelper(context, "picBook.db");
        SQLiteDatabase db = draftBoxOpenhelper.getWritableDatabase();
        picDaoSession = new DaoMaster(db).openSession();
    }


    /**
     * These plain getters return the field as is, or null if injection did not fill it. Unlike
     * getUser and getApplication, they have no patch hook.
     */
    public IPlatformProvider getmPlatformProvider() {
        return mPlatformProvider;
    }

    public IVipProvider getmVipProvider() {
        return mVipProvider;
    }

    public ILoginProvider getmLoginProvider() {
        return mLoginProvider;
    }

    public IPicBookProvider getmPicBookProvider() {
        return mPicBookProvider;
    }

    /**
     * Delegates to the login provider with no null check. On an instance whose injection left
     * mLoginProvider null this throws NullPointerException, so take the instance from getInstance.
     */
    public User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16475, new Class[0], User.class);
        if (result.isSupported) {
            return (User) result.result;
        } else {
            return mLoginProvider.getUser();
        }
    }

    /**
     * Reads mPlatformProvider, not mIPlatformProvider, although both come from the same route. A
     * null provider throws NullPointerException.
     */
    public Application getApplication() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16476, new Class[0], Application.class);
        if (result.isSupported) {
            return (Application) result.result;
        } else {
            return mPlatformProvider.getApplication();
        }
    }

    public INetProvider getNetProvider() {
        return mNetProvider;
    }

    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     */
    public static int compareVersion(String version1, String version2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{version1, version2}, null, changeQuickRedirect, true, 16517, new Class[]{String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // Identical strings return 0 before any parsing, so equal strings compare equal even
            // when they are not numeric. A null version1 throws NullPointerException here.
            if (version1.equals(version2)) {
                return 0;
            }
            // Splits on literal dots and compares segments as integers, so leading zeros do not
            // matter: "1.02" vs "1.2" gives 0. A segment that is not an int, such as the empty one
            // in "1..2", throws NumberFormatException, which is not caught.
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");
            int index = 0;
            //获取最小长度值
            int minLen = Math.min(version1Array.length, version2Array.length);
            // diff holds the last segment difference. The loop stops at the first non-zero
            // difference, or with diff 0 once the shorter array runs out. For example, "1.10" vs
            // "1.9" stops at index 1 with diff 10 - 9 = 1.
            int diff = 0;
            //循环判断每位的大小
            while (index < minLen
                    && (diff = Integer.parseInt(version1Array[index])
                    - Integer.parseInt(version2Array[index])) == 0) {
                index++;
            }
            if (diff == 0) {
                //如果位数不一致，比较多余位数
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                // Only the sign is returned, as 1 or -1, not the size of the difference.
                return diff > 0 ? 1 : -1;
            }
        }
    }

    /**
     * 保存DraftBoxCourse 课程草稿数据
     */
    public boolean saveDraftBoxCourse(DraftBoxCourse draftBoxCourse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftBoxCourse}, this, changeQuickRedirect, false, 16491, new Class[]{DraftBoxCourse.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (draftDaoSession == null) {
                    draftDaoSession = getDraftDaoSession();
                }
                // insertOrReplace overwrites any row with the same primary key, so saving a draft
                // that is already stored updates it instead of failing.
                draftDaoSession.insertOrReplace(draftBoxCourse);
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                // Exceptions, including a failed lazy open, are logged with the class name as tag
                // and reported as false. Nothing is rethrown.
                CommonHelper.logException(e, CommonHelper.newBuilderOf("saveDraftBoxCourse-error: "), tag);
                return false;
            }
        }
    }

    /**
     * Saves a picture-book draft and its dub items after removing every stored draft and
     * unpublished record with the same uid and picBookID. Afterwards the book exists only as this
     * draft, unless one of those deletes failed; such failures are only logged.
     */
    public boolean saveDraftPicBook(PicBookDraft draft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 16523, new Class[]{PicBookDraft.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // These two deletes run before the try and swallow their own errors. A null draft
            // throws NullPointerException here, out of this method.
            deleteDraftPicBook(draft.uid, draft.picBookID);
            deleteUnpublishPicBook(draft.uid, draft.picBookID);
            try {
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                // The row is written first; the loop then reads draft.id and copies it into each
                // item's KId, which is how getAllUnpublishPicBookItems finds the items later.
                picDaoSession.insertOrReplace(draft);
                // Items are written one by one, not in a transaction. If getDubItems() is null or
                // a step throws, the draft row is already stored while the method returns false. A
                // false result from saveUnpublishPicBookDubItem is ignored here.
                for (PicBookDubItem item : draft.getDubItems()) {
                    item.setKId(draft.id);
                    saveUnpublishPicBookDubItem(item);
                }
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("saveDraftPicBook : "), tag);
                return false;
            }
        }
    }

    /**
     * 删除draftBoxCourse 课程草稿数据
     */
    public boolean deleteDraftBoxbyCourse(DraftBoxCourse draftBoxCourse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftBoxCourse}, this, changeQuickRedirect, false, 16492, new Class[]{DraftBoxCourse.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (draftDaoSession == null) {
                    draftDaoSession = getDraftDaoSession();
                }
                // Deletes by the entity's primary key. greenDAO throws when that key is null,
                // which ends as false here. An entity whose row is already gone still returns
                // true.
                draftDaoSession.delete(draftBoxCourse);
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDraftBoxbyCourse-error: "), tag);
                return false;
            }
        }
    }

    public boolean deleteDubbingArtByCourse(DubbingArt dubbingArt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 16503, new Class[]{DubbingArt.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // Same key-based delete as deleteDraftBoxbyCourse, against the dubbingArt.db
                // session.
                artDaoSession.delete(dubbingArt);
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDubbingArtByCourse-error: "), tag);
                return false;
            }
        }
    }

    /**
     * 保存 InsDraftBoxCourse 课程草稿数据
     */
    public boolean saveInsDraftBoxCourse(InsDraftBoxCourse draftBoxCourse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftBoxCourse}, this, changeQuickRedirect, false, 16482, new Class[]{InsDraftBoxCourse.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (insDraftDaoSession == null) {
                    insDraftDaoSession = getInsDraftDaoSession();
                }
                // Upsert by primary key, as saveDraftBoxCourse does, but into insDraftBox.db.
                insDraftDaoSession.insertOrReplace(draftBoxCourse);
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("saveDraftBoxCourse-error: "), tag);
                return false;
            }
        }
    }

    /**
     * 删除 InsDraftBoxCourse 课程草稿数据
     */
    public boolean deleteInsDraftBoxbyCourse(InsDraftBoxCourse draftBoxCourse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{draftBoxCourse}, this, changeQuickRedirect, false, 16483, new Class[]{InsDraftBoxCourse.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (insDraftDaoSession == null) {
                    insDraftDaoSession = getInsDraftDaoSession();
                }
                // Key-based delete in insDraftBox.db. Returns true even when no row had that key.
                insDraftDaoSession.delete(draftBoxCourse);
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDraftBoxbyCourse-error: "), tag);
                return false;
            }
        }
    }

    public boolean saveDubbingArt(DubbingArt dubbingArt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dubbingArt}, this, changeQuickRedirect, false, 16502, new Class[]{DubbingArt.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // Plain insert, unlike the draft saves. If a row with the same key already exists,
                // SQLite rejects the insert and the method returns false instead of updating.
                artDaoSession.insert(dubbingArt);
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("saveDubbingArt-error: "), tag);
                return false;
            }
        }
    }

    public boolean deleteDrafBoxCourseById(int uid, String course_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), course_id}, this, changeQuickRedirect, false, 16496, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (draftDaoSession == null) {
                    draftDaoSession = getDraftDaoSession();
                }
                // Bulk SQL delete of every row that matches both uid and course_id, returning true
                // even on zero matches. executeDeleteWithoutDetachingEntities leaves
                // already-loaded DraftBoxCourse objects in the session's identity scope, so a
                // later load by key can still return a cached copy.
                draftDaoSession.draftBoxCourseDao.queryBuilder().where(DraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid)), DraftBoxCourseDao.Properties.Course_id.eq(course_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDrafBoxCourseById-error: "), tag);
                return false;
            }
        }
    }

    public boolean deleteDraftBoxCourseList(List<DraftBoxCourse> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16498, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (draftDaoSession == null) {
                    draftDaoSession = getDraftDaoSession();
                }
                // Deletes each element by key in list order. An empty list returns true. The first
                // failure stops the loop, keeps earlier deletions and returns false. A null list
                // throws inside the try and also returns false.
                for (DraftBoxCourse element : list) {
                    draftDaoSession.delete(element);
                }
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDraftBoxCourseList-error: "), tag);
                return false;
            }
        }
    }

    public boolean deleteInsDraftBoxCourseList(List<InsDraftBoxCourse> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16490, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (insDraftDaoSession == null) {
                    insDraftDaoSession = getInsDraftDaoSession();
                }
                // Same per-element delete as deleteDraftBoxCourseList, in insDraftBox.db.
                for (InsDraftBoxCourse element : list) {
                    insDraftDaoSession.delete(element);
                }
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDraftBoxCourseList-error: "), tag);
                return false;
            }
        }
    }

    public boolean deleteInsDrafBoxCourseById(int uid, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), id}, this, changeQuickRedirect, false, 16487, new Class[]{Integer.TYPE, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (insDraftDaoSession == null) {
                    insDraftDaoSession = getInsDraftDaoSession();
                }
                // Matches on Ins_course_id rather than Course_id. Like the other bulk deletes, it
                // leaves cached entities attached and returns true on zero matches.
                insDraftDaoSession.insDraftBoxCourseDao.queryBuilder().where(InsDraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid)), InsDraftBoxCourseDao.Properties.Ins_course_id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDrafBoxCourseById-error: "), tag);
                return false;
            }
        }
    }

    public boolean deleteDubbingArtById(int uid, int courseId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), Integer.valueOf(courseId)}, this, changeQuickRedirect, false, 16508, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // Removes every DubbingArt row for this uid and course id in one statement.
                artDaoSession.dubbingArtDao.queryBuilder().where(DubbingArtDao.Properties.Uid.eq(Integer.valueOf(uid)), DubbingArtDao.Properties.Course_id.eq(Integer.valueOf(courseId))).buildDelete().executeDeleteWithoutDetachingEntities();
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDubbingArtById-error: "), tag);
                return false;
            }
        }
    }

    public boolean deleteDubbingArtList(List<DubbingArt> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16510, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // One delete per element. It stops at the first exception, and rows already
                // deleted stay deleted.
                for (DubbingArt element : list) {
                    artDaoSession.delete(element);
                }
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDubbingArtList-error: "), tag);
                return false;
            }
        }
    }

    public boolean deleteDubbingArtBy_Id(Long _id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{_id}, this, changeQuickRedirect, false, 16509, new Class[]{Long.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // Deletes by the _id column through a query, so no entity object is needed, and
                // cached objects stay attached to the session.
                artDaoSession.dubbingArtDao.queryBuilder().where(DubbingArtDao.Properties._id.eq(_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDubbingArtBy_Id-error: "), tag);
                return false;
            }
        }
    }

    public List<DraftBoxCourse> findAllDrafBoxCourse(int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid)}, this, changeQuickRedirect, false, 16493, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (draftDaoSession == null) {
                    draftDaoSession = getDraftDaoSession();
                }
                // Returns every draft for the uid in whatever order the database yields, since no
                // ordering is applied. On error it returns null, not an empty list, so callers
                // must check for null.
                return draftDaoSession.draftBoxCourseDao.queryBuilder().where(DraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid))).list();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findAllDrafBoxCourse-error: "), tag);
                return null;
            }
        }
    }

    public List<InsDraftBoxCourse> findAllInsDrafBoxCourse(int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid)}, this, changeQuickRedirect, false, 16484, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (insDraftDaoSession == null) {
                    insDraftDaoSession = getInsDraftDaoSession();
                }
                // Same uid query against InsDraftBoxCourse rows, with null on error.
                return insDraftDaoSession.insDraftBoxCourseDao.queryBuilder().where(InsDraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid))).list();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findAllDrafBoxCourse-error: "), tag);
                return null;
            }
        }
    }


    public List<DubbingArt> findAllDubbingArt(int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid)}, this, changeQuickRedirect, false, 16504, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // All DubbingArt rows for the uid, unordered, with null on error.
                return artDaoSession.dubbingArtDao.queryBuilder().where(DubbingArtDao.Properties.Uid.eq(Integer.valueOf(uid))).list();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findAllDubbingArt-error: "), tag);
                return null;
            }
        }
    }

    public DraftBoxCourse findDrafBoxCourseById(int uid, String course_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), course_id}, this, changeQuickRedirect, false, 16494, new Class[]{Integer.TYPE, String.class}, DraftBoxCourse.class);
        if (result.isSupported) {
            return (DraftBoxCourse) result.result;
        } else {
            try {
                if (draftDaoSession == null) {
                    draftDaoSession = getDraftDaoSession();
                }
                // unique() returns null when nothing matches and throws when several rows share
                // uid and course_id. That exception is logged and also yields null, so a null
                // result alone does not tell the two cases apart.
                return (DraftBoxCourse) draftDaoSession.draftBoxCourseDao.queryBuilder().where(DraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid)), DraftBoxCourseDao.Properties.Course_id.eq(course_id)).unique();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findDrafBoxCourseById-error: "), tag);
                return null;
            }
        }
    }

    public InsDraftBoxCourse findInsDrafBoxCourseById(int uid, String course_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), course_id}, this, changeQuickRedirect, false, 16485, new Class[]{Integer.TYPE, String.class}, InsDraftBoxCourse.class);
        if (result.isSupported) {
            return (InsDraftBoxCourse) result.result;
        } else {
            try {
                if (insDraftDaoSession == null) {
                    insDraftDaoSession = getInsDraftDaoSession();
                }
                // Looks up by uid and Ins_course_id, with the same unique() rules as
                // findDrafBoxCourseById.
                return (InsDraftBoxCourse) insDraftDaoSession.insDraftBoxCourseDao.queryBuilder().where(InsDraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid)), InsDraftBoxCourseDao.Properties.Ins_course_id.eq(course_id)).unique();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findDrafBoxCourseById-error: "), tag);
                return null;
            }
        }
    }

    public DubbingArt findDubbingArtById(int uid, String course_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), course_id}, this, changeQuickRedirect, false, 16507, new Class[]{Integer.TYPE, String.class}, DubbingArt.class);
        if (result.isSupported) {
            return (DubbingArt) result.result;
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // Same unique() rules: null for no match, and also null, after logging, for
                // several matches.
                return (DubbingArt) artDaoSession.dubbingArtDao.queryBuilder().where(DubbingArtDao.Properties.Uid.eq(Integer.valueOf(uid)), DubbingArtDao.Properties.Course_id.eq(course_id)).unique();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findDubbingArtById-error: "), tag);
                return null;
            }
        }
    }

    public List<DraftBoxCourse> searchDraftBoxCourse(int uid, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), title}, this, changeQuickRedirect, false, 16495, new Class[]{Integer.TYPE, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (draftDaoSession == null) {
                    draftDaoSession = getDraftDaoSession();
                }
                // title goes to SQL LIKE unchanged, so it matches the whole title unless the
                // caller adds % or _ wildcards; the picture-book searches wrap the text in %
                // themselves. SQLite's default LIKE folds ASCII case, so "Cat" also matches "cat".
                return draftDaoSession.draftBoxCourseDao.queryBuilder().where(DraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid)), DraftBoxCourseDao.Properties.Title.like(title)).list();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findDrafBoxCourseById-error: "), tag);
                return null;
            }
        }
    }

    public List<InsDraftBoxCourse> searchInsDraftBoxCourse(int uid, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), title}, this, changeQuickRedirect, false, 16486, new Class[]{Integer.TYPE, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (insDraftDaoSession == null) {
                    insDraftDaoSession = getInsDraftDaoSession();
                }
                // Same LIKE rules as searchDraftBoxCourse, over InsDraftBoxCourse titles.
                return insDraftDaoSession.insDraftBoxCourseDao.queryBuilder().where(InsDraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid)), InsDraftBoxCourseDao.Properties.Title.like(title)).list();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findDrafBoxCourseById-error: "), tag);
                return null;
            }
        }
    }

    public List<DubbingArt> searchDubbingArt(int uid, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid), title}, this, changeQuickRedirect, false, 16505, new Class[]{Integer.TYPE, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // Chaining a second where() ANDs it with the first, so rows must match the uid and
                // have a Course_title LIKE title, with the caller supplying any wildcards.
                return artDaoSession.dubbingArtDao.queryBuilder().where(DubbingArtDao.Properties.Uid.eq(Integer.valueOf(uid))).where(DubbingArtDao.Properties.Course_title.like(title)).list();
            }catch (Exception e){
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("getCountDraftBoxCourse-error: "), tag);
                return null;
            }
        }
    }

    public int getCountDraftBoxCourse(int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid)}, this, changeQuickRedirect, false, 16506, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            try {
                if (draftDaoSession == null) {
                    draftDaoSession = getDraftDaoSession();
                }
                // Counts by loading every matching row and taking the list size. Errors give 0,
                // which looks the same as an empty draft box.
                return draftDaoSession.draftBoxCourseDao.queryBuilder().where(DraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid))).list().size();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("getCountDraftBoxCourse-error: "), tag);
                return 0;
            }
        }
    }

    public int getCountInsDraftBoxCourse(int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid)}, this, changeQuickRedirect, false, 16489, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            try {
                if (insDraftDaoSession == null) {
                    insDraftDaoSession = getInsDraftDaoSession();
                }
                // Same load-and-count over InsDraftBoxCourse rows, with 0 on error.
                return insDraftDaoSession.insDraftBoxCourseDao.queryBuilder().where(InsDraftBoxCourseDao.Properties.Uid.eq(Integer.valueOf(uid))).list().size();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("getCountDraftBoxCourse-error: "), tag);
                return 0;
            }
        }
    }

    public int getDubbingArtLocalCount(int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(uid)}, this, changeQuickRedirect, false, 16511, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            try {
                if (artDaoSession == null) {
                    artDaoSession = getArtDaoSession();
                }
                // Load-and-count of DubbingArt rows for the uid, with 0 on error.
                return artDaoSession.dubbingArtDao.queryBuilder().where(DubbingArtDao.Properties.Uid.eq(Integer.valueOf(uid))).list().size();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("getDubbingArtLocalCount-error: "), tag);
                return 0;
            }
        }
    }

    /**
     * Creates the draft session lazily under a lock. The unlocked check avoids the lock once the
     * session exists, and the second check inside the lock stops two threads from both opening
     * draftBox.db. It opens with mContext, so init must have set that first.
     */
    public static DaoSession getDraftDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16512, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        } else {
            if (draftDaoSession == null) {
                synchronized (MineProviderManager.class) {
                    if (draftDaoSession == null) {
                        initDraftGreenDao(mContext);
                    }
                }
            }
            return draftDaoSession;
        }
    }

    /**
     * Same double-checked creation, for insDraftBox.db.
     */
    public static DaoSession getInsDraftDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16513, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        } else {
            if (insDraftDaoSession == null) {
                synchronized (MineProviderManager.class) {
                    if (insDraftDaoSession == null) {
                        initInsDraftGreenDao(mContext);
                    }
                }
            }
            return insDraftDaoSession;
        }
    }

    /**
     * Same double-checked creation, for dubbingArt.db.
     */
    public static DaoSession getArtDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16500, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        } else {
            if (artDaoSession == null) {
                synchronized (MineProviderManager.class) {
                    if (artDaoSession == null) {
                        initArtGreenDao(mContext);
                    }
                }
            }
            return artDaoSession;
        }
    }

    public void clearDraftBoxCourse(String classId) {
        if (PatchProxy.proxy(new Object[]{classId}, this, changeQuickRedirect, false, 16497, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (draftDaoSession == null) {
                draftDaoSession = getDraftDaoSession();
            }
            // Deletes every draft row whose Uid equals the argument, in one statement, without
            // detaching cached entities. Errors are only logged, because the method returns
            // nothing.
            draftDaoSession.draftBoxCourseDao.queryBuilder().where(DraftBoxCourseDao.Properties.Uid.eq(classId)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            String tag = MineProviderManager.class.getSimpleName();
            CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDrafBoxCourseById-error: "), tag);
        }
    }

    public void clearInsDraftBoxCourse(String classId) {
        if (PatchProxy.proxy(new Object[]{classId}, this, changeQuickRedirect, false, 16488, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (insDraftDaoSession == null) {
                insDraftDaoSession = getInsDraftDaoSession();
            }
            // Same bulk delete by Uid, for InsDraftBoxCourse rows. Failures are logged and not
            // reported.
            insDraftDaoSession.insDraftBoxCourseDao.queryBuilder().where(InsDraftBoxCourseDao.Properties.Uid.eq(classId)).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            String tag = MineProviderManager.class.getSimpleName();
            CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDrafBoxCourseById-error: "), tag);
        }
    }

    public void clearContacts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (contactDaoSession == null) {
                contactDaoSession = getContactSession();
            }
            // Calls clear() on the contact session itself. A failure, including one while opening
            // the database, is only logged.
            contactDaoSession.clear();
        } catch (Exception e) {
            String tag = MineProviderManager.class.getSimpleName();
            CommonHelper.logException(e, CommonHelper.newBuilderOf("CLEARCONTACTS-error: "), tag);
        }
    }

    /**
     * Same double-checked creation, for FZLocalContact.db.
     */
    public static DaoSession getContactSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16501, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        } else {
            if (contactDaoSession == null) {
                synchronized (MineProviderManager.class) {
                    if (contactDaoSession == null) {
                        initContactDao(mContext);
                    }
                }
            }
            return contactDaoSession;
        }
    }

    /**
     * Same double-checked creation, for picBook.db, the session that every picture-book method
     * uses.
     */
    public static DaoSession getPicDaoSession() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 16499, new Class[0], DaoSession.class);
        if (result.isSupported) {
            return (DaoSession) result.result;
        } else {
            if (picDaoSession == null) {
                synchronized (MineProviderManager.class) {
                    if (picDaoSession == null) {
                        initPicGreenDao(mContext);
                    }
                }
            }
            return picDaoSession;
        }
    }

    public List<FZLocalContact> findAllContacts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16514, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (contactDaoSession == null) {
                    contactDaoSession = getContactSession();
                }
                // loadAll returns every FZLocalContact row with no filter, or null on error.
                return contactDaoSession.loadAll(FZLocalContact.class);
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findAllContacts-error: "), tag);
                return null;
            }
        }
    }

    public void saveContact(FZLocalContact localContact) {
        if (PatchProxy.proxy(new Object[]{localContact}, this, changeQuickRedirect, false, 16516, new Class[]{FZLocalContact.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (contactDaoSession == null) {
                contactDaoSession = getContactSession();
            }
            // Upserts by primary key. The void return gives callers no signal when it fails.
            contactDaoSession.insertOrReplace(localContact);
        } catch (Exception e) {
            String tag = MineProviderManager.class.getSimpleName();
            CommonHelper.logException(e, CommonHelper.newBuilderOf("saveContact-error: "), tag);
        }
    }

    public boolean saveUnpublishPicBookDubItem(PicBookDubItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16528, new Class[]{PicBookDubItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            if (picDaoSession == null) {
                picDaoSession = getPicDaoSession();
            }
            // Upserts one dub item. Callers set KId first to link it to its parent draft or
            // unpublished record. Both save loops ignore this method's false result.
            picDaoSession.insertOrReplace(item);
            return true;
        } catch (Exception e) {
            String tag = MineProviderManager.class.getSimpleName();
            CommonHelper.logException(e, CommonHelper.newBuilderOf("saveMagic3Report-error: "), tag);
            return false;
        }
    }

    public boolean deletePicBookDubItem(PicBookDubItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16530, new Class[]{PicBookDubItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            if (picDaoSession == null) {
                picDaoSession = getPicDaoSession();
            }
            // Key-based delete of a single item. It returns false on error rather than throwing,
            // so the parent deletes keep going past a failed item.
            picDaoSession.delete(item);
            return true;
        } catch (Exception e) {
            String tag = MineProviderManager.class.getSimpleName();
            CommonHelper.logException(e, CommonHelper.newBuilderOf("delete PicBookDubItem-error: "), tag);
            return false;
        }
    }

    /**
     * Removes every draft for the uid and picBookID, not just one, so duplicates are all cleared
     * along with their dub items.
     */
    public void deleteDraftPicBook(String uid, String picBookID) {
        if (PatchProxy.proxy(new Object[]{uid, picBookID}, this, changeQuickRedirect, false, 16526, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (picDaoSession == null) {
                picDaoSession = getPicDaoSession();
            }
            List<PicBookDraft> deleteItems = picDaoSession.picBookDraftDao.queryBuilder().where(PicBookDraftDao.Properties.Uid.eq(uid), PicBookDraftDao.Properties.PicBookID.eq(picBookID)).list();
            if (!Utils.isListEmpty(deleteItems)) {
                for (PicBookDraft draft : deleteItems) {
                    // The entity overload deletes only the items in dubItems, so they are first
                    // loaded from the table by the draft's id; otherwise the item rows would stay
                    // behind. If that lookup fails it yields null, the overload's loop throws and
                    // returns false, and the draft row is kept.
                    draft.dubItems = getAllUnpublishPicBookItems(draft.id);
                    deleteDraftPicBook(draft);
                }
            }
        } catch (Exception e) {
            String tag = MineProviderManager.class.getSimpleName();
            CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDraftPicBook : "), tag);
        }
    }

    public void deleteUnpublishPicBook(String uid, String picBookID) {
        if (PatchProxy.proxy(new Object[]{uid, picBookID}, this, changeQuickRedirect, false, 16521, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (picDaoSession == null) {
                picDaoSession = getPicDaoSession();
            }
            // Mirror of deleteDraftPicBook(uid, picBookID) for unpublished records. Each match
            // gets its items attached and is removed through the entity overload, which deletes
            // the items before the record.
            List<PicBookUnpublish> deleteItems = picDaoSession.picBookUnpublishDao.queryBuilder().where(PicBookUnpublishDao.Properties.Uid.eq(uid), PicBookUnpublishDao.Properties.PicBookID.eq(picBookID)).list();
            if (!Utils.isListEmpty(deleteItems)) {
                for (PicBookUnpublish unpublish : deleteItems) {
                    unpublish.dubItems = getAllUnpublishPicBookItems(unpublish.id);
                    deleteUnpublishPicBook(unpublish);
                }
            }
        } catch (Exception e) {
            String tag = MineProviderManager.class.getSimpleName();
            CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteUnpublishPicBook: "), tag);
        }
    }

    /**
     * Moves a picture book into the unpublished state. Any draft and any unpublished record
     * already stored for the same uid and picBookID are removed with their items. The report is
     * then upserted and its items are relinked to report.id.
     */
    public boolean saveUnpublishPicBook(PicBookUnpublish report) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 16518, new Class[]{PicBookUnpublish.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // getDraftPicBook and getUnpublishPicBook already attach the dub items, so the entity
            // deletes below also clear those item rows. These lookups run outside the try, so a
            // null report throws NullPointerException here.
            PicBookDraft existDraft = getDraftPicBook(report.uid, report.picBookID);
            if (existDraft != null) {
                deleteDraftPicBook(existDraft);
            }
            PicBookUnpublish old = getUnpublishPicBook(report.uid, report.picBookID);
            // The old record and its items are removed before the upsert, so items saved under the
            // old id do not linger next to the new ones.
            if (old != null) {
                deleteUnpublishPicBook(old);
            }
            try {
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                // The record is written first, and report.id is then copied into each item's KId.
                // A failure after this point leaves the record saved with only some of its items,
                // while the method returns false.
                picDaoSession.insertOrReplace(report);
                for (PicBookDubItem item : report.getDubItems()) {
                    item.setKId(report.id);
                    saveUnpublishPicBookDubItem(item);
                }
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("saveMagic3Report-error: "), tag);
                return false;
            }
        }
    }

    public List<PicBookDraft> getAllDraftPicBook(String uid, String search) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, search}, this, changeQuickRedirect, false, 16525, new Class[]{String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                // A null or empty search lists every draft of uid. Any other text is wrapped as
                // %search% for a substring LIKE: for example, "cat" becomes "%cat%" and, with
                // SQLite's ASCII case folding, matches "Big Cat". % or _ inside search still act
                // as wildcards. Results come back in descending Time order.
                List<PicBookDraft> draftList = ((search == null) || ("".equals(search)) ? picDaoSession.picBookDraftDao.queryBuilder().where(PicBookDraftDao.Properties.Uid.eq(uid)) : picDaoSession.picBookDraftDao.queryBuilder().where(PicBookDraftDao.Properties.Uid.eq(uid), PicBookDraftDao.Properties.Title.like("%" + search + "%"))).orderDesc(PicBookDraftDao.Properties.Time).list();
                // Each returned draft gets its dub items loaded and both selection flags reset to
                // false. If an item lookup fails, that draft's dubItems is null.
                for (PicBookDraft draft : draftList) {
                    List<PicBookDubItem> items = getAllUnpublishPicBookItems(draft.id);
                    draft.dubItems = items;
                    draft.isSelected = false;
                    draft.isCanSelect = false;
                }
                return draftList;
            } catch (Exception e) {
                // Unlike the course queries, failures here log only the message through FZLogger
                // and return an empty list, never null.
                FZLogger.error(MineProviderManager.class.getSimpleName(), CommonHelper.newBuilderOf("findAllMagic3Report-error: ").append(e.getMessage()).toString());
                return new ArrayList<>();
            }
        }
    }

    public PicBookDraft getDraftPicBook(String uid, String picBookID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, picBookID}, this, changeQuickRedirect, false, 16524, new Class[]{String.class, String.class}, PicBookDraft.class);
        if (result.isSupported) {
            return (PicBookDraft) result.result;
        } else {
            try {
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                // Takes the first matching row, with no ordering, instead of using unique(), so
                // several drafts for one book do not raise an error. The returned draft carries
                // its dub items.
                List<PicBookDraft> deleteItems = picDaoSession.picBookDraftDao.queryBuilder().where(PicBookDraftDao.Properties.Uid.eq(uid), PicBookDraftDao.Properties.PicBookID.eq(picBookID)).list();
                if (!Utils.isListEmpty(deleteItems)) {
                    PicBookDraft draft = deleteItems.get(0);
                    List<PicBookDubItem> items = getAllUnpublishPicBookItems(draft.id);
                    draft.dubItems = items;
                    return draft;
                }
                return null;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("getDraftPicBook : "), tag);
                return null;
            }
        }
    }

    public boolean deleteDraftPicBook(PicBookDraft item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 16527, new Class[]{PicBookDraft.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                // Child items are deleted before the draft row. deletePicBookDubItem swallows its
                // own errors, so a failed item is skipped and the draft is still removed. A null
                // dubItems list throws, the method returns false and the draft is kept.
                for (PicBookDubItem dubItem : item.dubItems) {
                    deletePicBookDubItem(dubItem);
                }
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                picDaoSession.delete(item);
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteDraftPicBook-error: "), tag);
                return false;
            }
        }
    }

    /**
     * unique() throws when more than one row matches. That is logged and returns null. The result
     * has its dub items attached, as getDraftPicBook does.
     */
    public PicBookUnpublish getUnpublishPicBook(String uid, String picBook) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, picBook}, this, changeQuickRedirect, false, 16520, new Class[]{String.class, String.class}, PicBookUnpublish.class);
        if (result.isSupported) {
            return (PicBookUnpublish) result.result;
        } else {
            try {
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                PicBookUnpublish unpublish = (PicBookUnpublish) picDaoSession.picBookUnpublishDao.queryBuilder().where(PicBookUnpublishDao.Properties.Uid.eq(uid), PicBookUnpublishDao.Properties.PicBookID.eq(picBook)).unique();
                if (unpublish != null) {
                    unpublish.dubItems = getAllUnpublishPicBookItems(unpublish.id);
                }
                return unpublish;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findMagic3Report-error: "), tag);
                return null;
            }
        }
    }

    public List<PicBookUnpublish> getAllUnpublishPicBook(String uid, String search) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, search}, this, changeQuickRedirect, false, 16519, new Class[]{String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                // Same search rules as getAllDraftPicBook: a null or empty search lists everything
                // for uid, other text becomes a %text% LIKE on Title, and results come in
                // descending Time order.
                List<PicBookUnpublish> reports = (search == null || "".equals(search)
                        ? picDaoSession.picBookUnpublishDao.queryBuilder().where(PicBookUnpublishDao.Properties.Uid.eq(uid))
                        : picDaoSession.picBookUnpublishDao.queryBuilder().where(PicBookUnpublishDao.Properties.Uid.eq(uid), PicBookUnpublishDao.Properties.Title.like("%" + search + "%")))
                        .orderDesc(PicBookUnpublishDao.Properties.Time).list();
                // Attaches each record's dub items and clears isCanSelect and isSelected, so
                // callers always receive unselected entries.
                for (PicBookUnpublish report : reports) {
                    List<PicBookDubItem> items = getAllUnpublishPicBookItems(report.id);
                    report.dubItems = items;
                    report.isCanSelect = false;
                    report.isSelected = false;
                }
                return reports;
            } catch (Exception e) {
                FZLogger.error(MineProviderManager.class.getSimpleName(), CommonHelper.newBuilderOf("findAllMagic3Report-error: ").append(e.getMessage()).toString());
                return new ArrayList<>();
            }
        }
    }

    public boolean deleteUnpublishPicBook(PicBookUnpublish report) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 16522, new Class[]{PicBookUnpublish.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            try {
                // Same order as deleteDraftPicBook(PicBookDraft): items first, each failure only
                // logged, then the record by its key. report.dubItems must already be filled, as
                // getUnpublishPicBook and deleteUnpublishPicBook(uid, picBookID) do.
                for (PicBookDubItem dubItem : report.dubItems) {
                    deletePicBookDubItem(dubItem);
                }
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                picDaoSession.delete(report);
                return true;
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("deleteUnpublishPicBook-error: "), tag);
                return false;
            }
        }
    }

    public List<PicBookDubItem> getAllUnpublishPicBookItems(long reportId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(reportId)}, this, changeQuickRedirect, false, 16529, new Class[]{Long.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            try {
                if (picDaoSession == null) {
                    picDaoSession = getPicDaoSession();
                }
                // Returns every item whose KId equals the given id, whether that id belongs to a
                // draft or to an unpublished record, since both save paths write their own id into
                // KId. Returns null on error.
                return picDaoSession.picBookDubItemDao.queryBuilder().where(PicBookDubItemDao.Properties.KId.eq(reportId)).list();
            } catch (Exception e) {
                String tag = MineProviderManager.class.getSimpleName();
                CommonHelper.logException(e, CommonHelper.newBuilderOf("findAllMagic3Report-error: "), tag);
                return null;
            }
        }
    }
}
