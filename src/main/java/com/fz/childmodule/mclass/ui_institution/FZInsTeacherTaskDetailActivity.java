/*
 * Shows an institution teacher's view of one activity. onCreate reads the task type, ids, end flag
 * and an optional FZTask from the launching Intent, then places one of three detail fragments:
 * click-read (3), exercise (4) or open class (5). Each fragment passes its loaded
 * FZTeacherTaskDetail back through a listener, and the activity keeps it in a per-type field for
 * the title-bar "more" popup's delete, share and edit options. Deleting posts status 2 for the
 * task and finishes on success. The screen also closes on a clear-course broadcast or any
 * EventBean, and onDestroy undoes the registrations made in onCreate.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.anno.TaskType;
import com.fz.childmodule.mclass.data.bean.EventBean;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.bean.TaskExercise;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherTaskListActivity;
import com.fz.childmodule.mclass.ui_clickread.FZPublishTaskActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;
import com.fz.childmodule.mclass.widget.popwin.TeacherTaskDetailPopWin;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function: 机构老师端活动详情页
 */

public class FZInsTeacherTaskDetailActivity extends FZBaseActivity {
    /**
     * Intent extra keys: the createJumpIntent builders write these and onCreate reads them back,
     * so a key renamed on one side only silently falls back to the defaults.
     */
    private final static String KEY_INSID = "KEY_INSID";
    private final static String TASK_ID = "TASK_ID";
    private final static String KEY_TASK_TYPE = "KEY_TASK_TYPE";
    private final static String KEY_ISEND = "KEY_ISEND";
    /**
     * Collects the subscription made by deleteTask.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Comes from KEY_ISEND and defaults to false. It is passed to every fragment and picks "已截止"
     * or "进行中" as homework_status in the tracking events.
     */
    public boolean isEnd;

    /**
     * Defaults to 3 when the extra is absent. Values other than 3, 4 or 5 make getFragment return
     * null, and onCreate then finishes the screen.
     */
    public int taskType;
    /**
     * The popups check this fragment's runtime type before calling its showShareDialog, and the
     * click-read reload casts it to FZInsTeacherClickTaskFragment.
     */
    public Fragment fragment;
    public String insId;
    /**
     * Optional bean from the "TASK_BEAN" extra. Only its task_id is read, and it is preferred over
     * taskId for click-read tasks when it is non-empty.
     */
    public FZTask task;
    /**
     * Set only by the click-read fragment's listener. The edit jump and onBackPressed both read
     * its read_data.book_info, so for types 4 and 5 it stays null in this class.
     */
    public FZTeacherTaskDetail taskDetail;
    /**
     * Scratch lists that buildPageData clears and rebuilds on each call.
     */
    public ArrayList<FZTeacherTaskDetail.PageInfos> pageInfos = new ArrayList<>();
    public ArrayList<String> pageIds = new ArrayList<>();
    /**
     * Maps each page id to a track id. buildPageData fills it afresh for each page.
     */
    public Map<String, String> pageTracks = new HashMap();// 格式："{"page_id":"track_id"}"
    /**
     * Sent as task_id by deleteTask for every task type, and handed to the fragments as their id.
     */
    public String taskId;

    /**
     * One field per task type, each filled only by its own fragment's listener. Each stays null
     * until data arrives, and the matching edit option returns early while it is null.
     */
    public FZTeacherTaskDetail exerciseTaskDetail;
    public FZTeacherTaskDetail openTaskDetail;
    public FZTeacherTaskDetail bookTaskDetail;

    /**
     * Output of buildPageData. pageBeans is the list handed to FZPublishTaskActivity.
     */
    public ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> trackBeans = new ArrayList<>();
    public ArrayList<FZMaterialJsonData.BookBean.PageBean> pageBeans = new ArrayList<>();

    public BroadcastReceiver finishReceiver;// 清除课程成功后关闭页面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_institute_teacher_task_detail);
        // Must be paired with the unregister in onDestroy. EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            // A launch without KEY_TASK_TYPE therefore opens the click-read detail.
            taskType = getIntent().getIntExtra(KEY_TASK_TYPE, 3);
            taskId = getIntent().getStringExtra(TASK_ID);
            insId = getIntent().getStringExtra(KEY_INSID);
            isEnd = getIntent().getBooleanExtra(KEY_ISEND, false);
            task = (FZTask) getIntent().getSerializableExtra("TASK_BEAN");
        }
        // Must run after taskType is read, because the title menu branches on it.
        initTitle();
        fragment = getFragment();
        if (fragment != null) {
            // replace drops any fragment already in task_detail_layout before adding this one.
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_layout, fragment).commit();
        } else {
            FZToast.showShortToast(mActivity, "详情预览时出错, fragment == null");
            finish();
        }
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                //清除课程成功--> finish
                if (IBroadcastConstants.BROADCAST_CLEAR_COURSE_SUCCESS.equals(action)) {
                    FZInsTeacherTaskDetailActivity.this.finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadcastConstants.BROADCAST_CLEAR_COURSE_SUCCESS);
        // Registration still happens on the finish() path above. onDestroy always unregisters
        // finishReceiver, and unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(finishReceiver, intentFilter);
    }

    /**
     * Each known task type shows the "more" icon with its own popup; any other type leaves the
     * icon as the layout sets it. The tracking calls sit in empty try/catch blocks, so a tracking
     * failure never stops the popup from opening.
     */
    private void initTitle() {
        mTvTitle.setText("活动详情");
        if (taskType == 3) {//点读
            mImgTitleRight.setVisibility(View.VISIBLE);
            mImgTitleRight.setImageResource(R.drawable.child_class_nav_icon_more);
            mImgTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditPopWin();
                }
            });
        } else if (taskType == 4) {// 习题
            mImgTitleRight.setVisibility(View.VISIBLE);
            mImgTitleRight.setImageResource(R.drawable.child_class_nav_icon_more);
            mImgTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("page_from", getJumpFrom());
                        if (FZInsTeacherTaskDetailActivity.this.isEnd) {
                            map.put("homework_status", "已截止");
                        } else {
                            map.put("homework_status", "进行中");
                        }
                        map.put("homework_type", "习题活动");
                        map.put("click_location", "删除活动");
                        // Logged before the popup appears, so the click is tracked as "删除活动" even
                        // if the user then picks another option.
                        ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_click", map);
                    } catch (Exception exception) {

                    }
                    showDeletePopWin();
                }
            });
        } else if (taskType == 5) {//公开课
            mImgTitleRight.setVisibility(View.VISIBLE);
            mImgTitleRight.setImageResource(R.drawable.child_class_nav_icon_more);
            mImgTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeletePopWinForFragment();
                }
            });
        }
    }

    /**
     * For click-read, the id comes from task.task_id when the TASK_BEAN bean carries a non-empty
     * one, and from the TASK_ID extra otherwise. Exercise and open class always use taskId. The
     * click-read listener stores the detail twice: the edit jump reads taskDetail and the publish
     * rebuild reads bookTaskDetail.
     */
    private Fragment getFragment() {
        Fragment fragment = null;
        if (taskType == 3) {
            if (task != null && !TextUtils.isEmpty(task.task_id)) {
                fragment = FZInsTeacherClickTaskFragment.newInstance(task.task_id, insId, isEnd);
                ((FZInsTeacherClickTaskFragment) fragment).taskListener = new FZInsTeacherClickTaskFragment.OnGetTaskListener() {
                    @Override
                    public void onGetTask(FZTeacherTaskDetail detail) {
                        taskDetail = detail;
                        bookTaskDetail = detail;
                    }
                };
            } else {
                FZInsTeacherClickTaskFragment clickTaskFragment = FZInsTeacherClickTaskFragment.newInstance(taskId, insId, isEnd);
                //点读详情数据回调
                clickTaskFragment.taskListener = new FZInsTeacherClickTaskFragment.OnGetTaskListener() {
                    @Override
                    public void onGetTask(FZTeacherTaskDetail detail) {
                        taskDetail = detail;
                        bookTaskDetail = detail;
                    }
                };
                fragment = clickTaskFragment;
            }
        } else if (taskType == 4) {//习题
            FZInsTeacherExerciseTaskFragment exerciseTaskFragment = FZInsTeacherExerciseTaskFragment.newInstance(taskId, insId, isEnd);
            exerciseTaskFragment.exerciseTaskListener = new FZInsTeacherExerciseTaskFragment.OnGetExerciseTaskListener() {
                @Override
                public void onGetExerciseTask(FZTeacherTaskDetail detail) {
                    exerciseTaskDetail = detail;
                }
            };
            fragment = exerciseTaskFragment;
        } else if (taskType == 5) {//公开课
            FZInsTeacherOpenTaskFragment openTaskFragment = FZInsTeacherOpenTaskFragment.newInstance(taskId, insId, isEnd);
            openTaskFragment.listener = new FZInsTeacherOpenTaskFragment.OnGetOpenTaskListener() {
                @Override
                public void getTaskDetail(FZTeacherTaskDetail detail) {
                    openTaskDetail = detail;
                }
            };
            fragment = openTaskFragment;
        }
        return fragment;
    }

    /**
     * 组装点读页数据
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void buildPageData() {
        // Clearing first means opening the editor twice does not append the previous run's pages.
        pageInfos.clear();
        pageTracks.clear();
        pageIds.clear();
        trackBeans.clear();
        pageBeans.clear();
        // An empty page list leaves pageBeans empty, and the editor is still opened with it.
        pageInfos.addAll(bookTaskDetail.task_book_page_info.page);
        for (int j = 0; j < pageInfos.size(); j++) {
            // pageIds, pageTracks and trackBeans hold only the current page's data.
            pageIds.clear();
            pageTracks.clear();
            trackBeans.clear();
            pageIds.addAll(pageInfos.get(j).page_id);
            pageTracks.putAll(pageInfos.get(j).page_track);
            FZMaterialJsonData.BookBean.PageBean pageBean = new FZMaterialJsonData.BookBean.PageBean();
            pageBean.catalogue_id = pageInfos.get(j).catalogue_id;
            for (int i = 0; i < pageIds.size(); i++) {
                // The join covers every id of this page, so repeating it inside the loop gives
                // the same string each time.
                pageBean.page_id = String.join(",", pageIds);
            }
            for (String key : pageTracks.keySet()) {
                FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean = new FZMaterialJsonData.BookBean.PageBean.TrackBean();
                trackBean.page_id = CommonHelper.concatTwoStrings(key, "");
                trackBean.track_id = pageTracks.get(key);
                // A new list is made for each key, but trackBeans also keeps growing. The last
                // key's list therefore holds every track bean of this page.
                pageBean.track = new ArrayList<>();
                trackBeans.add(trackBean);
                pageBean.track.addAll(trackBeans);
            }
            // PageBeans are added in the same order as the server's page list.
            pageBeans.add(pageBean);
        }
    }

    /**
     * 公开课右上角弹出层
     */
    private void showDeletePopWinForFragment() {
        TeacherTaskDetailPopWin popWin = new TeacherTaskDetailPopWin(this, new TeacherTaskDetailPopWin.OnClickListener() {
            @Override
            public void onOptionOneClick() {
                // 删除活动
                SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定要删除本次活动吗？");
                dialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        deleteTask();
                    }

                    @Override
                    public void onCancelClick(View view) {
                    }
                };
                dialog.show();
            }

            @Override
            public void onOptionTwoClick() {
                //分享
                if (fragment != null && fragment instanceof FZInsTeacherExerciseTaskFragment) {
                    ((FZInsTeacherExerciseTaskFragment) fragment).showShareDialog();
                }
            }

            @Override
            public void onOptionThreeClick() {
                //编辑活动
                if (openTaskDetail == null) {
                    return;
                }
                FZPublishInsOpenWorkActivity.createJumpWithLists(mActivity, insId, openTaskDetail.task_public_content, openTaskDetail.public_content).start();
            }
        });
        popWin.optionOne.setText("删除活动");
        // All three popups use this placement: the x offset is the screen width minus 105 dp
        // converted to pixels, and the y offset is 80 dp converted to pixels.
        popWin.showAtLocation(mImgTitleRight, Gravity.NO_GRAVITY,
                FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 105),
                FZUtils.dpToPx(mActivity, 80));
        // Visibility is set after showing the popup. The share option is hidden for the open-class
        // fragment and shown for any other fragment.
        if (fragment != null && fragment instanceof FZInsTeacherOpenTaskFragment) {//公开课不显示分享
            popWin.optionTwo.setVisibility(View.GONE);
            return;
        }
        popWin.optionTwo.setVisibility(View.VISIBLE);
    }

    /**
     * 习题模式详情右上角弹出层
     */
    private void showDeletePopWin() {
        TeacherTaskDetailPopWin popWin = new TeacherTaskDetailPopWin(this, new TeacherTaskDetailPopWin.OnClickListener() {
            @Override
            public void onOptionOneClick() {
                // 删除活动
                SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定要删除本次活动吗？");
                dialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        deleteTask();
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                };
                dialog.show();
            }

            @Override
            public void onOptionTwoClick() {
                //分享
                if (fragment != null && fragment instanceof FZInsTeacherExerciseTaskFragment) {
                    ((FZInsTeacherExerciseTaskFragment) fragment).showShareDialog();
                }
            }

            @Override
            public void onOptionThreeClick() {
                //编辑活动
                if (exerciseTaskDetail == null) {
                    return;
                }
                // task_exercise is dereferenced without a null check, so the detail must contain
                // it.
                TaskExercise taskExercise = exerciseTaskDetail.task_exercise;
                FZPublishExerciseTaskActivity.createTaskIntent(mActivity, taskExercise.institution_id, taskExercise.publish_id,
                        taskExercise.grade_id, taskExercise.book_id, taskExercise.unit_id, taskExercise.kp_id, taskExercise.type_id,
                        taskExercise.exercise_infos).start();
            }
        });
        popWin.optionOne.setText("删除活动");
        popWin.showAtLocation(mImgTitleRight, Gravity.NO_GRAVITY,
                FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 105),
                FZUtils.dpToPx(mActivity, 80));
    }

    /**
     * 点读活动右上角弹出层
     */
    private void showEditPopWin() {
        TeacherTaskDetailPopWin popWin = new TeacherTaskDetailPopWin(this, new TeacherTaskDetailPopWin.OnClickListener() {
            @Override
            public void onOptionOneClick() {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_from", getJumpFrom());
                    if (FZInsTeacherTaskDetailActivity.this.isEnd) {
                        map.put("homework_status", "已截止");
                    } else {
                        map.put("homework_status", "进行中");
                    }
                    map.put("homework_type", "点读活动");
                    map.put("click_location", "编辑活动");
                    ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_click", map);
                } catch (Exception exception) {

                }
                //编辑活动
                if (taskDetail != null && taskDetail.read_data != null && taskDetail.read_data.book_info != null) {
                    // Uses task.task_id when the TASK_BEAN extra carries one, otherwise taskId.
                    InstituteTeacherTaskListActivity.createJumpIntent(mActivity, task != null && !TextUtils.isEmpty(task.task_id) ? task.task_id : taskId, insId, taskDetail.read_data, getTrackName())
                            .startForResult(FZInsTeacherTaskDetailActivity.this, 100, new ActivityOnResult.Callback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    // Only RESULT_OK reloads the detail through the fragment's
                                    // presenter. A cancelled edit keeps the data already shown.
                                    if (resultCode == RESULT_OK) {
                                        //重新加载数据
                                        FZInsTeacherClickTaskFragment fragment = (FZInsTeacherClickTaskFragment) FZInsTeacherTaskDetailActivity.this.fragment;
                                        ((FZInsTeacherTaskDetailContract.IPresenter) fragment.mPresenter).loadData();
                                    }

                                }
                            });
                }
            }

            @Override
            public void onOptionTwoClick() {
                //分享
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_from", getJumpFrom());
                    if (FZInsTeacherTaskDetailActivity.this.isEnd) {
                        map.put("homework_status", "已截止");
                    } else {
                        map.put("homework_status", "进行中");
                    }
                    map.put("homework_type", "点读活动");
                    map.put("click_location", "活动通知");
                    ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_click", map);
                } catch (Exception exception) {

                }
                if (fragment != null && fragment instanceof FZInsTeacherClickTaskFragment) {
                    ((FZInsTeacherClickTaskFragment) fragment).showShareDialog();
                }
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onOptionThreeClick() {
                if (bookTaskDetail == null) {
                    return;
                }
                // Must run before createIntent, because pageBeans is the list passed to it.
                buildPageData();
                mActivity.startActivity(FZPublishTaskActivity.createIntent(mActivity, pageBeans, bookTaskDetail.institution_id, 0, bookTaskDetail.task_book_page_info.book_id, true, "", bookTaskDetail.score_difficulty));

            }
        });
        popWin.optionOne.setText("编辑活动");
        popWin.showAtLocation(mImgTitleRight, Gravity.NO_GRAVITY,
                FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 105),
                FZUtils.dpToPx(mActivity, 80));
    }

    /**
     * 老师删除任务
     */
    private void deleteTask() {
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        //点读、习题、公开课全是2.
        map.put("status", "2");
        disposables.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.overTask(map), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String error) {
                super.onFail(error);
            }

            @Override
            public void onSuccess(FZResponse response) {
                mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
                FZToast.showShortToast(mActivity, "活动删除成功");
                FZInsTeacherTaskDetailActivity.this.finish();
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen when book_info is missing, or when book_info.isShowProgress is
        // false. Only a loaded book_info with isShowProgress true swallows the press. For types 4
        // and 5, taskDetail stays null, so back always works.
        if (taskDetail != null
                && taskDetail.read_data != null
                && taskDetail.read_data.book_info != null
                && !taskDetail.read_data.book_info.isShowProgress) {
            super.onBackPressed();
        } else if (taskDetail == null
                || taskDetail.read_data == null
                || taskDetail.read_data.book_info == null) {
            super.onBackPressed();
        }
        //忽略， 如果可以显示进度了，则不调用 super.onBackPressed();
    }

    /**
     * Builds the launch intent without KEY_ISEND, so the opened screen treats the task as ongoing
     * (isEnd false).
     */
    public static OriginJump createJumpIntent(Context context, @TaskType int taskType, String taskId, String instituteId, @Nullable String from) {
        return CommonHelper.originJumpWithInt(context, FZInsTeacherTaskDetailActivity.class, KEY_TASK_TYPE, taskType)
                .putString(KEY_INSID, instituteId)
                .putString(TASK_ID, taskId)
                .putString("key_jump_from", from);
    }

    /**
     * Same as createJumpIntent, but it also carries the end flag that the fragments and tracking
     * read.
     */
    public static OriginJump createJumpIntentWithEnd(Context context, @TaskType int taskType, String taskId, String insId, boolean isEnd, @Nullable String from) {
        return CommonHelper.originJumpWithInt(context, FZInsTeacherTaskDetailActivity.class, KEY_TASK_TYPE, taskType)
                .putString(KEY_INSID, insId)
                .putString(TASK_ID, taskId)
                .putBoolean(KEY_ISEND, isEnd)
                .putString("key_jump_from", from);
    }

    @Override
    public void onDestroy() {
        // Matches the registerReceiver call that onCreate makes on every path, including the early
        // finish.
        unregisterReceiver(finishReceiver);   //注销广播
        dimissProgressDialog();
        // Releases the shared FZFileDownloader instance when this screen is destroyed.
        FZFileDownloader.getInstance().release();// 释放下载
        // super.onDestroy runs last, after this screen's own registrations are released.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 收到刷新事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(EventBean event) {
        finish();
    }

    @Override
    public String getTrackName() {
        return "活动详情";
    }
}
