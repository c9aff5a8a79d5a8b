/*
 * Drives one hot patch run: it asks the server for patch info using the app's version code and
 * Robust APK hash, downloads the file at the returned URL, and hands it to Robust's PatchExecutor
 * through PatchManipulateImp. Control passes from startExec to the request's onSuccess, then to
 * downloadPatch, then from the download's onDone to executorPatchFix. The static flag mIsExecIng
 * is shared by all these steps to keep runs from overlapping. It is set at the start of startExec
 * and cleared when the request fails, storage permission is missing, the download errors, or the
 * executor reports a log message.
 */
package com.fz.childdubbing.thirdParty.robust;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.fz.childdubbing.net.MainModel;
import com.fz.lib.childbase.fileprovider.FileFactory;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.utils.FZUtils;
import com.prilavex.child.peiyin.DubbingApplication;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.RobustApkHashUtils;
import com.meituan.robust.RobustCallBack;

import java.util.ArrayList;
import java.util.List;

public class RobustSDK {

    public static final String TAG = "RobustSDK";
    /**
     * True while a run is under way; startExec returns at once while it is set.
     */
    public static boolean mIsExecIng = false;

    public static void startExec(){
        if(mIsExecIng){
            return;
        }
        // The flag is set before the hash check, so an empty hash ends this call with the flag
        // still true.
        mIsExecIng = true;
        String robustApkHash = RobustApkHashUtils.readRobustApkHash(DubbingApplication.getApplication());
        if(TextUtils.isEmpty(robustApkHash)){
            return;
        }
        FZLogger.warn(FZLogger.loganTag(TAG),"robustApkHash :" + robustApkHash);
        // Sends the version code as a string together with the APK hash; the reply decides whether
        // a patch is downloaded.
        FZNetBaseSubscription.subscribe(MainModel.getRequestApi()
                        .basicHotUpdateInfo(String.valueOf(FZUtils.getVersionCode(DubbingApplication.getApplication())),robustApkHash),
                new FZNetBaseSubscriber<FZResponse<HotPatchInfo>>() {
                    @Override
                    public void onFail(String status) {

                        FZLogger.error(FZLogger.loganTag(TAG),"onFail :" + status );

                        mIsExecIng = false;
                    }

                    @Override
                    public void onSuccess(FZResponse<HotPatchInfo> hotPatchInfoFZResponse) {
                        super.onSuccess(hotPatchInfoFZResponse);
                        // Downloads only when the reply carries a non-empty URL; with no URL the
                        // run stops here.
                        if(!TextUtils.isEmpty(hotPatchInfoFZResponse.data.url)){
                            downloadPatch(hotPatchInfoFZResponse.data.url);
                        }
                    }
                });
    }

    public static void downloadPatch(final String patchUrl){
        // Runtime permission checks apply only from API 23 (M); on older versions storage access
        // is granted at install, so the download goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DubbingApplication.getApplication().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            FZLogger.debug(FZLogger.loganTag(TAG),"缺少存储权限，补丁无法下载");
            mIsExecIng = false;
            return;
        }
        FZLogger.debug(TAG,String.format("开始下载补丁%s",patchUrl));
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newTaskBuilder();
        // The local file path is derived from the patch URL; the task retries up to 3 times and
        // uses 5000 as its connection timeout.
        builder.setUrl(patchUrl)
                .filePath(FileFactory.INSTANCE.getFilePath(patchUrl, true))
                .setAutoRetryTimes(3)
                .setConnectionTimeout(5000)
                .listener(new DownloadListener() {
                    @Override
                    public void onConnectIng() {
                    }

                    @Override
                    public void onGetSize(long size) {

                    }

                    @Override
                    public void onDownloadIng(float schedule, int totalSize) {

                    }

                    @Override
                    public void onDone(String file) {

                        FZLogger.debug(FZLogger.loganTag(TAG),String.format("补丁%s下载成功",patchUrl));

                        // Passes the path of the finished download straight to the executor;
                        // mIsExecIng stays set until the executor logs.
                        executorPatchFix(file);
                    }

                    @Override
                    public void onError(String message) {

                        FZLogger.debug(FZLogger.loganTag(TAG),String.format("补丁%s下载失败",patchUrl));

                        // Clears the flag so a later startExec call can try again.
                        mIsExecIng = false;
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRepeatTask() {

                    }
                })
                .build()
                .start();
    }


    /**
     * Wraps the single downloaded path in a one-element list, because PatchManipulateImp works on
     * a list of paths. A new executor is built for each call, and its callbacks only log, except
     * logNotify, which also clears mIsExecIng.
     */
    public static void executorPatchFix(String patchLocalPath){
        List<String> patchLocalPathList = new ArrayList<>();
        patchLocalPathList.add(patchLocalPath);
        PatchManipulateImp patchManipulate = new PatchManipulateImp(patchLocalPathList);
        PatchExecutor patchExecutor = new PatchExecutor(DubbingApplication.getApplication(), patchManipulate, new RobustCallBack() {
            @Override
            public void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches) {
                FZLogger.debug(FZLogger.loganTag(TAG),"onPatchListFetched");
            }

            @Override
            public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
                FZLogger.debug(FZLogger.loganTag(TAG),"onPatchFetched");
            }

            @Override
            public void onPatchApplied(boolean result, Patch patch) {
                FZLogger.debug(FZLogger.loganTag(TAG),"onPatchApplied");
            }

            @Override
            public void logNotify(String log, String where) {
                FZLogger.debug(TAG,"logNotify");
                // The first log message from the executor ends the run, clearing the flag so a
                // later startExec call is accepted.
                mIsExecIng = false;
            }

            @Override
            public void exceptionNotify(Throwable throwable, String where) {
                FZLogger.debug(TAG,"exceptionNotify");
            }
        });

        // Starts the executor, which calls back into patchManipulate to fetch, verify and check
        // the patch before applying it.
        patchExecutor.start();
    }
}
