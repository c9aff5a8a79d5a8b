/*
 * Backs a Weex page for picture-book dubbing with methods that page script can call. Dub results
 * from the page are turned into draft or unpublished records and handed to the mine provider, and
 * both records are deleted once a book is published. The module also checks daily free-use counts
 * and VIP status before analysis or scoring, and reads or writes the dub-mode preference.
 * setWeexVersion checks for a newer bundle, downloads its archive and unzips it over the local
 * picbook directory. The constructor's router injection has to run before any method that touches
 * mDubProvider or mMineProvider.
 */
package com.fz.childmodule.picbook.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.childmodule.mine.service.PicBookDubItem;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.data.bean.WeexUpdateInfo;
import com.fz.childmodule.picbook.data.event.FZPicBookDetailHomeRefreshEvent;
import com.fz.childmodule.picbook.net.NetModel;
import com.fz.childmodule.picbook.utils.PicBookPrefer;
import com.fz.lib.childbase.ChildBase;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.data.javaimpl.UpZipListener;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.trans.download.SingleDownloadTask;
import com.fz.lib.ui.widget.SimpleDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;
import org.greenrobot.eventbus.EventBus;

public class FZWeexPictureBookModule extends WXModule implements IKeep {

    public static final String TAG = FZWeexPictureBookModule.class.getSimpleName();

    /**
     * Preference key for the dub mode; setDubMode's toast treats "0" as manual follow-reading and
     * any other value as automatic.
     */
    public static final String KEY_PICBOOK_DUBMODE = "KEY_PICBOOK_DUBMODE";
    /**
     * Target directory for the unzipped bundle; onDone empties it before each unzip so old and new
     * files never mix.
     */
    public static final String mWeexLocalPath = IFileConstants.APP_WEEX_DIR + "/picbook";

    /**
     * Filled by ARouter.inject in the constructor; stays null if no provider is registered under
     * this path.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mDubProvider;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mMineProvider;

    /**
     * Static, so its value is shared by every instance of the module; when true,
     * checkIfCanEvaluate returns true without consulting the daily free count.
     */
    public static boolean mIsPrivilegFreeGrade = false;
    /**
     * Static book id passed to isCanDayFreeGrade; this class only reads it.
     */
    public static String mBookId;

    public FZWeexPictureBookModule() {
        ARouter.getInstance().inject(this);
    }

    @JSMethod
    public void refreshHomeDetail() {
        // Fire-and-forget: only subscribers already registered on the default EventBus receive the
        // refresh event.
        EventBus.getDefault().post(new FZPicBookDetailHomeRefreshEvent());
    }

    @JSMethod(uiThread = false)
    public void deleteDraftPicBook(String bookId) {
        // Drafts are looked up by the (uid, bookId) pair, with the numeric uid turned into a
        // string by concatenation; a missing draft makes this a no-op.
        String uid = PicBookProviderManager.getInstance().getUser().uid + "";
        PicBookDraft draft = mMineProvider.findPicBookDraft(uid, bookId);
        if (draft != null) {
            mMineProvider.deletePicBookDraft(draft);
        }
    }

    /**
     * Opens the course screen for the current user with CLEAR_TOP, so activities above an existing
     * instance are removed, then finishes the current activity; it needs getActivity to return
     * non-null.
     */
    private void enterUnPublishPicBook() {
        User user = PicBookProviderManager.getInstance().getUser();
        Activity activity = getActivity();
        Intent intent = PicBookProviderManager.getInstance().mMineProvider.createCourseIntent(activity, user.uid, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @JSMethod(uiThread = false)
    public void saveUnPublishPicBook(Map<String, Object> dict) {
        // A null payload is ignored and nothing is saved or navigated.
        if (dict == null)
            return;
        PicBookUnpublish unPublishBook = new PicBookUnpublish();
        // Every exception in the block, including a missing or wrongly typed dubJson list, is only
        // printed, and the steps after the failing one are skipped.
        try {
            unPublishBook.uid = "" + PicBookProviderManager.getInstance().getUser().uid;
            // Concatenating with "" turns a missing key into the literal string "null", so an
            // absent title is stored as "null" rather than left empty.
            unPublishBook.title = "" + dict.get("title");
            unPublishBook.picBookID = "" + dict.get("pictureBookId");
            unPublishBook.audioUrl = "" + dict.get("aacAudioFile");
            // Save time in epoch milliseconds, also as a string.
            unPublishBook.time = "" + new Date().getTime();
            unPublishBook.pic = "" + dict.get("imageUrlString");
            unPublishBook.picBookSerieId = "" + dict.get("illustrationSerieId");
            unPublishBook.score = "" + dict.get("score");
            unPublishBook.dubDuration = "" + dict.get("dubDuration");
            List<PicBookDubItem> dubItems = new ArrayList<>();
            PicBookDubItem picBookDubItem;
            // Each map in dubJson becomes one dub item, keeping its order; srtSwitch is always set
            // to "1".
            for (Map map : (List<Map>) dict.get("dubJson")) {
                picBookDubItem = new PicBookDubItem();
                picBookDubItem.pageId = "" + map.get("page_id");
                picBookDubItem.score = "" + map.get("score");
                picBookDubItem.start = "" + map.get("start");
                picBookDubItem.end = "" + map.get("end");
                picBookDubItem.srtSwitch = "1";
                picBookDubItem.aacAddress = "" + map.get("aacAddress");
                dubItems.add(picBookDubItem);
            }
            unPublishBook.dubItems = dubItems;
            // Hands the finished record to the mine provider; any return value is not used, so
            // navigation below proceeds either way.
            mMineProvider.isUnpublishValid(unPublishBook);
            /*跳转到未发布绘本界面 */
            enterUnPublishPicBook();
            // The value comes from getPicBookId despite the variable name, and it is what
            // consumeDayFreeDub receives to use up one daily free dub.
            String uid = PicBookPrefer.getInstance().getPicBookId();
            PicBookProviderManager.getInstance().mIDubbingProvider.consumeDayFreeDub(uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod(uiThread = false)
    public void saveDraftPicBook(Map<String, Object> dict) {
        if (dict == null)
            return;
        PicBookDraft draft = new PicBookDraft();
        try {
            draft.uid = "" + PicBookProviderManager.getInstance().getUser().uid;
            draft.title = "" + dict.get("title");
            draft.picBookID = "" + dict.get("pictureBookId");
            draft.pic = "" + dict.get("imageUrlString");
            // The sentence counts from the page are stored in the page fields:
            // finishedSentencesCount fills finishedPages and totalSentencesCount fills totalPages.
            draft.finishedPages = "" + dict.get("finishedSentencesCount");
            draft.totalPages = "" + dict.get("totalSentencesCount");
            draft.time = "" + new Date().getTime();
            draft.currentPage = "" + dict.get("currentPage");
            List<PicBookDubItem> dubItems = new ArrayList<>();
            PicBookDubItem picBookDubItem;
            // Same conversion as in saveUnPublishPicBook; a missing dubJson throws before
            // isPicBookDraftValid is reached, so no draft is passed on.
            for (Map map : (List<Map>) dict.get("dubJson")) {
                picBookDubItem = new PicBookDubItem();
                picBookDubItem.pageId = "" + map.get("page_id");
                picBookDubItem.score = "" + map.get("score");
                picBookDubItem.start = "" + map.get("start");
                picBookDubItem.end = "" + map.get("end");
                picBookDubItem.srtSwitch = "1";
                picBookDubItem.aacAddress = "" + map.get("aacAddress");
                dubItems.add(picBookDubItem);
            }
            draft.dubItems = dubItems;
            mMineProvider.isPicBookDraftValid(draft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes both the draft and the unpublished record for the book, then consumes a daily free
     * dub the same way saveUnPublishPicBook does.
     */
    @JSMethod(uiThread = false)
    public void picBookPublished(String bookId) {
        try {
            String uid = PicBookProviderManager.getInstance().getUser().uid + "";
            PicBookDraft draft = mMineProvider.findPicBookDraft(uid, bookId);
            if (draft != null) {
                mMineProvider.deletePicBookDraft(draft);
            }
            PicBookUnpublish unPublishDraft = mMineProvider.findUnpublishPicBook(uid, bookId);
            if (unPublishDraft != null) {
                mMineProvider.deletePicBookUnpublish(unPublishDraft);
            }
            // Same preference-sourced id as in saveUnPublishPicBook, not the user's uid.
            String uid1 = PicBookPrefer.getInstance().getPicBookId();
            PicBookProviderManager.getInstance().mIDubbingProvider.consumeDayFreeDub(uid1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the current activity through the platform provider at each call, so it can change
     * or be null between calls.
     */
    private Activity getActivity() {
        return PicBookProviderManager.getInstance().mPlatformProvider.getCurActivity();
    }

    /**
     * Returns the strings "true" or "false", not a boolean. VIP users always get "true" and are
     * not counted. Otherwise, with freeMax "3", a count of 3 gives "false"; a count of 2 with
     * change true raises the count to 3 and returns "true".
     */
    @JSMethod(uiThread = false)
    public String canShowAnalysis(boolean change) {

        if (PicBookProviderManager.getInstance().getUser().isVip()) {
            FZLogger.debug(TAG, "isVip .. true");
            return "true";
        }

        FZLogger.debug(TAG, "PicBookPrefer.getInstance().getAnalysisCount() == " + PicBookPrefer.getInstance().getTodayConsumeCount());

        // getFreeMax is parsed on each call; a non-numeric value throws NumberFormatException,
        // which is not caught here.
        if (PicBookPrefer.getInstance().getTodayConsumeCount() >= Integer.parseInt(PicBookPrefer.getInstance().getFreeMax())) {
            return "false";
        }

        // The count rises only when change is true, so script can check without spending a use.
        if (change) {
            PicBookPrefer.getInstance().setTodayConsumeCount();
        }

        return "true";
    }

    private void showOpenVipDialog(String s) {
        if (getActivity() != null) {
            MagicSimpleDialog dialog = new MagicSimpleDialog(getActivity()).setMessageText(s);
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    PicBookSDK.getInstance().startVipCenterActivity(getActivity(), 1, "绘本主页");
                }

                @Override
                public void onCancelClick(View view) {
                }
            };

            dialog.closeButton.setVisibility(View.GONE);

            dialog.show();
        }
    }

    @JSMethod(uiThread = false)
    public boolean checkIfCanEvaluate() {
        // The static privilege flag short-circuits the daily check.
        if (mIsPrivilegFreeGrade)
            return true;

        int dayFreeCount = PicBookPrefer.getInstance().getDayFreeCount();
        // The daily free allowance from preferences and the static book id decide the result
        // through the dub provider.
        return mDubProvider.isCanDayFreeGrade(dayFreeCount, mBookId);
    }

    @JSMethod(uiThread = false)
    public boolean showScoreVIPAlert() {
        User user = PicBookProviderManager.getInstance().getUser();
        // When the provider reports that the dialog should show, setScoreDialogShow is called
        // before returning true so the provider records it; otherwise nothing changes and false is
        // returned.
        boolean isScoreDialogShow = mDubProvider.getIsScoreDialogShow(user.uid + "");
        if (isScoreDialogShow) {
            mDubProvider.setScoreDialogShow(user.uid + "");
            return true;
        } else {
            return false;
        }
    }

    @JSMethod(uiThread = false)
    public boolean isPrivilegeFree() {
        return mIsPrivilegFreeGrade;
    }



    @JSMethod(uiThread = false)
    public String getDubMode() {
        // Falls back to "0", the manual mode, when nothing is stored.
        String mode = PreferenceHelper.getInstance(ChildBase.appContext).getString(0, KEY_PICBOOK_DUBMODE, "0");
        CommonHelper.logInfoConcat("getDubMode dubMode == ", mode, TAG);
        return mode;
    }

    @JSMethod(uiThread = false)
    public void setDubMode(final String dubMode) {
        CommonHelper.logInfoConcat("setDubMode dubMode == ", dubMode, TAG);
        // dubMode must be non-null, because equals is called on it before the value is stored.
        FZToast.showShortToast(getActivity(), CommonHelper.newBuilderOf("已切换为:").append(dubMode.equals("0") ? "手动跟读模式" : "自动跟读模式").toString());
        PreferenceHelper.getInstance(ChildBase.appContext).putWithUid(0, KEY_PICBOOK_DUBMODE, dubMode);
    }

    @JSMethod
    public void setWeexVersion(final String version) {
        FZLogger.debug(TAG, "绘本模块weex当前版本号:" + version);
        NetModel netModel = new NetModel();
        // Requests update info for type "4" using the version the page reports as its current one.
        FZNetBaseSubscription.subscribe(netModel.getWeexUpdateInfo("4", version), new FZNetBaseSubscriber<FZResponse<WeexUpdateInfo>>() {
            @Override
            public void onFail(String errcode) {
                FZLogger.debug(TAG, "做题模块weex升级检测失败");
        }
            @Override
            public void onSuccess(FZResponse<WeexUpdateInfo> response) {
                // A negative result means the server version is newer; for example "1.2" against
                // "1.10" compares 2 with 10 and gives -1, so the upgrade runs.
                if (compareVersion(version, response.data.version) < 0) {
                    FZLogger.debug(TAG, "检测到weex最新版本：" + response.data.version + "，需要升级");

                    // The archive is saved in the weex directory under the last segment of its
                    // URL, and retrying is enabled for the task.
                    SingleDownloadTask downloadTask = FZTransManager.getInstance().createDownloadTask(response.data.compressUrl, IFileConstants.APP_WEEX_DIR + "/" + Utils.getLastSegment(response.data.compressUrl));
                    downloadTask.retrying = true;
                    downloadTask.setListener(new IDownloadListener() {

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onPending() {
                        }

                        @Override
                        public void onDownloading(long downloadSize, int totalSize) {
                        }

                        @Override
                        public void onDone(String filePath) {
                            FZLogger.debug(TAG, "weex文件下载成功" + filePath);
                            // Whatever sits at the target path, file or directory, is removed
                            // first; the delete results are ignored and the unzip runs anyway.
                            File file = new File(mWeexLocalPath);
                            if (file.exists()) {
                                if (file.isFile()) {
                                    deleteFile(mWeexLocalPath);
                                } else {
                                    deleteDirectory(mWeexLocalPath);
                                }
                            }
                            // The unzip callbacks only log; no caller is told whether the new
                            // bundle is in place.
                            Utils.unzip(new File(filePath), mWeexLocalPath, new UpZipListener() {

                                @Override
                                public void upZipSuccess(String location) {
                                    CommonHelper.logInfoConcat("weex文件解压成功", location, TAG);
                                }

                                @Override
                                public void upZipFialed(File file, String location) {
                                    FZLogger.debug(TAG, "weex文件解压失败");
                                }
                            });
                        }

                        @Override
                        public void onCancel(boolean b, String filePath) {
                        }

                        @Override
                        public void onError(DownloadErrorInfo errorInfo) {
                            FZLogger.debug(TAG, "weex文件下载错误");
                        }
                    }).start();
                    return;
                } else {
                    FZLogger.debug(TAG, "检测到weex无需升级");
                }
            }
        });
    }

    /**
     * Compares dot-separated versions numerically segment by segment, treating missing segments as
     * 0, so "1.0" equals "1" and "1.2.1" is greater than "1.2". If any segment is not a number, it
     * falls back to String.compareTo on the whole strings.
     */
    private static int compareVersion(String a, String b) {
        try {
            String[] pa = a.trim().split("\\.");
            String[] pb = b.trim().split("\\.");
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
                int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
                if (x != y) {
                    return x < y ? -1 : 1;
                }
            }
            return 0;
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * 删除文件
     */
    public boolean deleteFile(String filePath) {
        // Returns true only when a regular file existed and was deleted; directories and missing
        // paths give false.
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    // 删除文件夹
    public boolean deleteDirectory(String sPath) {
        // 如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            // Adds a trailing separator when missing; File normalizes the path, so the directory
            // checks below behave the same either way.
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // A missing path or a plain file gives false with nothing deleted.
            return false;
        }
        // Tracks the last child deletion; the loop stops at the first failure and leaves the
        // remaining entries in place.
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } // 删除子目录
            else {
                // Subdirectories are emptied depth-first by recursion before their parent is
                // deleted.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        // Any child failure returns false without trying to delete this directory, which would
        // fail anyway while it is not empty.
        if (!flag)
            return false;
        // 删除当前目录
        if (dirFile.delete()) {
            // True only when every child and the directory itself were removed.
            return true;
        } else {
            return false;
        }
    }


}
