/*
 * Shows a teacher's task detail in a fragment and, for click-read tasks, lets the title-bar button
 * fetch or open the task's textbook. When no task bean arrives in the intent, the fragment reports
 * the loaded detail through a listener, which fills task and, for task type 2, taskDetail. The
 * button handler then checks the local zip and either opens the task list screen or starts a
 * download. Downloads run through FileDownloader; when one completes, ClassModel unzips it and
 * copies its book.json beside it, inside an RxJava chain held in disposables. A clear-course
 * broadcast closes the screen, and onDestroy unregisters the receiver and pauses all downloads.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.my_collation.FZMyCollation;
import com.fz.childmodule.mclass.util.ClickBookUtils;
import com.fz.childmodule.mclass.widget.FZCollationDialog;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.utils.FZUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.milo.rxactivitylib.ActivityOnResult;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

public class InstituteTeacherTaskDetailActivity extends FZBaseActivity {

    private int taskDetailType;
    private String taskId;
    private String groupId;
    private String studentName;
    private String insId;
    /**
     * Comes either from the "task_bean" extra or, when that is absent or has no id, is built in
     * onTaskLoaded from the fetched detail.
     */
    private FZTask task;

    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only in onTaskLoaded for task type 2, so the title-button handler and the Back guard do
     * nothing until such a detail has loaded.
     */
    private FZTeacherTaskDetail taskDetail;

    /**
     * Always sets type 1 and never adds "task_bean", so a screen opened this way has a null task
     * and builds its fragment from taskId with the load listener attached.
     */
    public static OriginJump start(Context context, String taskId, String groupId, String insId, @Nullable String studentName, @Nullable String jumpFrom) {
        Intent intent = new Intent(context, InstituteTeacherTaskDetailActivity.class);
        intent.putExtra("TASK_DETAIL_TYPE", 1);
        intent.putExtra("task_id", taskId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("student_name", studentName);
        intent.putExtra("KEY_INSID", insId);
        intent.putExtra("key_jump_from", jumpFrom);
        return new OriginJump(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_institute_teacher_task_detail);
        initViews();

        // Any broadcast with the clear-course action closes this screen; the receiver is
        // registered here and unregistered in onDestroy.
        mReciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if("com.prilavex.child.peiyin.BROADCAST_CLEAR_COURSE_SUCCESS".equals(intent.getAction())){
                    finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.prilavex.child.peiyin.BROADCAST_CLEAR_COURSE_SUCCESS");
        registerReceiver(mReciever, intentFilter);
    }

    private BroadcastReceiver mReciever;

    @Override
    protected void onDestroy() {
        // Balances the registerReceiver call in onCreate; pauseAll then stops any textbook
        // download still running once the screen is gone.
        unregisterReceiver(mReciever);
        dimissProgressDialog();
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        if (getIntent() != null) {
            taskDetailType = getIntent().getIntExtra("TASK_DETAIL_TYPE", 0);
            taskId = getIntent().getStringExtra("task_id");
            groupId = getIntent().getStringExtra("group_id");
            insId = getIntent().getStringExtra("KEY_INSID");
            studentName = getIntent().getStringExtra("student_name");
            // Extras are read before the fragment is built below, since whether task carries an id
            // decides which fragment setup runs.
            task = (FZTask) getIntent().getSerializableExtra("task_bean");
        }
        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(taskDetail != null && taskDetail.read_data != null && taskDetail.read_data.book_info != null){
                    String id = taskDetail.read_data.book_info.id;
                    // For a book id of "42" this is APP_COLLATION_DIR followed by "42/data.zip";
                    // the same path is later handed to the downloader and the unzip step.
                    String localPath = ChildConstants.APP_COLLATION_DIR + id + "/data.zip";
                    //判断是否存在数据
                    boolean zipExists = FZMyCollation.isZipExists(localPath);
                    if(zipExists){
                        // The zip exists, so compare its stored time with the server's zip_time; a
                        // stale copy is deleted and downloaded again to the same path.
                        boolean needsUpdate = ClickBookUtils.needsUpdate(id, taskDetail.read_data.book_info.zip_time);
                        //判断是否需要更新
                        if(needsUpdate){
                            Utils.deleteFile(new File(localPath));
                            taskDetail.read_data.book_info.localPath = localPath;
                            openReadBook(taskDetail.read_data.book_info);
                        }else{
                            // The local copy is current, so open the task list for this read data;
                            // request code 100 is used, and the result callback ignores what comes
                            // back.
                            InstituteTeacherTaskListActivity.createJumpIntent(mActivity, task.task_id, insId, taskDetail.read_data, getTrackName())
                                    .startForResult(InstituteTeacherTaskDetailActivity.this, 100, new ActivityOnResult.Callback() {
                                        @Override
                                        public void onActivityResult(int requestCode, int resultCode, Intent data) {

                                        }
                                    });
                        }
                    }else{
                        FZLogger.debug("请先下载教材哦！");
                        // No local zip yet, so the download target is set to the expected path
                        // before the download starts.
                        taskDetail.read_data.book_info.localPath = localPath;
                        openReadBook(taskDetail.read_data.book_info);
                    }

                }
            }
        });
        InstituteTeacherTaskDetailFragment fragment;
        // A task bean with an id needs no lookup; otherwise the fragment loads by taskId and the
        // listener below records what it fetched.
        if (task != null && !TextUtils.isEmpty(task.task_id)) {
            fragment = InstituteTeacherTaskDetailFragment.newInstance(task.task_id);
        } else {
            fragment = InstituteTeacherTaskDetailFragment.newInstance(taskId);
            fragment.setOnGetTaskListener(new InstituteTeacherTaskDetailFragment.OnGetTaskListener() {
                @Override
                public void onTaskLoaded(FZTeacherTaskDetail taskDetail) {
                    task = new FZTask();
                    task.task_id = taskDetail.task_id;
                    // Only task type 2 keeps the detail, which enables the textbook button and the
                    // Back guard; other types copy just the course member list onto the new task.
                    if (taskDetail.task_type == 2) {
                        InstituteTeacherTaskDetailActivity.this.taskDetail = taskDetail;
                    } else {
                        task.course_member_list = taskDetail.course_member_list;
                    }
                }
            });
        }

        mTvTitle.setText("作业详情");
        mImgTitleRight.setVisibility(View.VISIBLE);
        mImgTitleRight.setImageResource(R.drawable.child_class_study_icon_homeworklist);
        // Puts the chosen fragment in the task_detail_layout container; this runs after the title
        // bar is set up.
        getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_layout, fragment).commit();
    }

    /**
     * With no network, only a toast is shown. On Wi-Fi the download starts at once with progress
     * shown; on other networks the user picks a mode in a dialog first.
     */
    private void openReadBook(final FZClickReadBookInfo bookInfo) {
        if (FZUtils.isNetworkAvailable(mActivity)) {
            if(FZUtils.isWifiConnected(mActivity)){
                toggleDownload(bookInfo,true);
            }else{
                showCollationDialog(bookInfo);
            }
        } else {
            FZToast.showShortToast(mActivity, "当前网络不可用，请检查你的网络设置");
        }
    }

    private void showCollationDialog(final FZClickReadBookInfo bookInfo) {
        final FZCollationDialog dialog = new FZCollationDialog(mActivity);
        dialog.setShowTip(false);
        dialog.setCollationListener(new FZCollationDialog.CollationListener() {
            // Left button: download in the background, without the progress dialog.
            @Override
            public void onCancel() {
                // Each button dismisses the dialog before the download starts, so it never stays
                // open behind the progress dialog.
                dialog.dismiss();
                toggleDownload(bookInfo, false);
            }

            // Right button: download with the progress dialog.
            @Override
            public void onConfirm() {
                dialog.dismiss();
                toggleDownload(bookInfo, true);
            }
        });
        dialog.show();
    }

    // 下载或者暂停下载时
    private void toggleDownload(final FZClickReadBookInfo bookInfo, boolean isShow) {
        // isShowProgress is set only for downloads shown with progress, so onBackPressed ignores
        // Back for those until a done or error callback clears it.
        bookInfo.isShowProgress = isShow;
        // The first call starts a download; a call while isDownloading is true only clears the
        // flag, because nothing here calls FileDownloader to pause.
        if (!bookInfo.isDownloading) {
            // 开启
            bookInfo.isDownloading = true;
            startDownload(bookInfo);
        } else {
            // 暂停
            bookInfo.isDownloading = false;
        }
        // The progress dialog is shown only for downloads the user chose to watch; background
        // downloads still update it from the callbacks below.
        if(isShow){
            showProgressDialog("正在下载教材.....", false,false);
        }
    }

    private void startDownload(final FZClickReadBookInfo bookInfo) {
        FileDownloader.getImpl()
                .create(bookInfo.zip)
                .setPath(bookInfo.localPath)
                .setCallbackProgressMinInterval(100)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        FZLogger.debug("InstituteTeacherTaskDetailActivity", "pending");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        FZLogger.debug("InstituteTeacherTaskDetailActivity", "progress");
                        //计算出下载进度百分比
                        float percent = ((float) soFarBytes) / ((float) totalBytes) * 100f;
                        bookInfo.progress = (int) percent;
                        showProgressDialog("正在下载教材.....", false,false);
                        showProgressDialog("已下载" + bookInfo.progress + "%",false,false);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        FZLogger.debug("InstituteTeacherTaskDetailActivity", "paused");
                        // A pause clears isDownloading, so the next toggleDownload starts a new
                        // download task for the same path.
                        bookInfo.isDownloading = false;
                        showProgressDialog("正在下载教材.....", false,false);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        FZLogger.debug("InstituteTeacherTaskDetailActivity", "completed");
                        // Unzips into a "data" folder beside the zip, then copies that folder's
                        // book.json to data.json next to it; for id "42" both sit under
                        // APP_COLLATION_DIR + "42/".
                        final String targetDir = ChildConstants.APP_COLLATION_DIR + bookInfo.id+"/data/";
                        // The subscription is added to disposables; its success, error and
                        // completion handlers each dismiss the dialog and clear both book flags.
                        disposables.add(FZNetBaseSubscription
                                .subscribe(new ClassModel().unzipFile(bookInfo.localPath,
                                        targetDir).flatMap(new Function<Boolean, ObservableSource<?>>() {
                                            @Override
                                            public ObservableSource<?> apply(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                                                String bookPath = ChildConstants.APP_COLLATION_DIR + bookInfo.id + "/data/book.json";
                                                String dataPath =   ChildConstants.APP_COLLATION_DIR + bookInfo.id + "/data.json";
                                                return new ClassModel().copyBookJson(bookPath, dataPath);
                                            }
                                        })
                                        , new Consumer<Object>() {
                                            @Override
                                            public void accept(Object o) throws Exception {
                                                dimissProgressDialog();
                                                FZLogger.debug("InstituteTeacherTaskDetailActivity", "consumer -- accept .. in");
                                                bookInfo.isShowProgress = false;
                                                bookInfo.isDownloading = false;
                                                Toast.makeText(mActivity, "下载完成,点读更流畅啦!", Toast.LENGTH_LONG).show();
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                dimissProgressDialog();
                                                FZToast.showShortToast(mActivity, "解压失败");
                                                Toast.makeText(mActivity, "下载完成,点读更流畅啦!", Toast.LENGTH_LONG).show();
                                                bookInfo.isDownloading = false;
                                                bookInfo.isShowProgress = false;
                                            }
                                        }, new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                FZLogger.debug("InstituteTeacherTaskDetailActivity", "action -- run .. in");
                                                dimissProgressDialog();
                                                bookInfo.isShowProgress = false;
                                                bookInfo.isDownloading = false;
                                            }
                                        }));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        FZLogger.debug("InstituteTeacherTaskDetailActivity", "error");
                        FZLogger.debug("InstituteTeacherTaskDetailActivity", "e == " + e.getMessage());
                        // Both flags are cleared first, so the next tap can start again and Back
                        // is no longer blocked; pauseAll then stops every other transfer as well.
                        bookInfo.isDownloading = false;
                        bookInfo.isShowProgress = false;
                        Toast.makeText(mActivity, "下载失败，请重新点击下载", Toast.LENGTH_LONG).show();
                        dimissProgressDialog();
                        FileDownloader.getImpl().pauseAll();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        FZLogger.debug("InstituteTeacherTaskDetailActivity", "warn");
                    }
                }).start();
    }

    @Override
    public void onBackPressed() {
        // While a download shown with progress is still running, Back is ignored; without a loaded
        // task-type-2 detail, Back works as usual.
        if(taskDetail != null && taskDetail.read_data != null && taskDetail.read_data.book_info != null){
            if (taskDetail.read_data.book_info.isShowProgress){
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public String getTrackName() {
        // This name is also passed to the task list screen when it is opened from the title
        // button.
        return "作业详情";
    }
}
