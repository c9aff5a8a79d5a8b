/*
 * Screen for publishing an activity task: the user picks courses, ticks classes, sets one to ten
 * dated periods, a difficulty and a description, then releases. The selected courses live in the
 * shared ModuleClassGlobalData.selectedVideos. refreshCourseList re-reads that list on every
 * resume and on each FZEventUpdateTaskCourse event, and onDestroy resets it. onCreate has to
 * inject extras and read the passed course list before initData, because initData reads mDif and
 * the first refreshCourseList seeds the shared selection from taskCourses. Release checks courses,
 * classes and period order, maps the slider to a difficulty from 1 to 5, and hands the serialized
 * periods to the presenter. A success comes back through showPublishSuccess, which opens the
 * success page and finishes the screen.
 */
package com.fz.childmodule.mclass.newClass.pages.dubWork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.childmodule.mclass.data.bean.HomeWrapperCourse;
import com.fz.childmodule.mclass.data.bean.MultiTaskTime;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.data.eventbus.FZEventUpdateTaskCourse;
import com.fz.childmodule.mclass.ui.publishwork.AbsReleaseTaskActivity;
import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
import com.fz.childmodule.mclass.ui.publishwork.popup.FZShowNumSelectPopup;
import com.fz.childmodule.mclass.ui.publishwork.vh.FZReleaseTaskCourseVH;
import com.fz.childmodule.mclass.ui.select_word.SelectWordActivity;
import com.fz.childmodule.mclass.ui.taskplans.FZTaskPlanListActivity;
import com.fz.childmodule.mclass.ui_institution.FZClassChooseDubbingActivity;
import com.fz.childmodule.mclass.ui_institution.FZInsChooseVideoActivity;
import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.childmodule.mclass.vh.FZMultiTaskItemVH;
import com.fz.childmodule.mclass.widget.TouchProgressView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.fz.lib.childbase.widget.FZNoScrollListView;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZPublishInsWorkActivity extends FZBaseActivity<FZPublishInsWorkContract.IPresenter> implements FZPublishInsWorkContract.IView, FZReleaseTaskCourseVH.FZReleaseTaskCourseVHListener, View.OnClickListener {
    public static final String TAG = FZPublishInsWorkActivity.class.getSimpleName();

    /**
     * Filled from the KEY_DIF extra by the ARouter syringe. When present, initData parses it with
     * Integer.parseInt, so a non-numeric value throws there.
     */
    @Autowired(name = "KEY_DIF")
    public String mDif;

    public TextView textSelectNum;
    public FZNoScrollGridView gridViewCourses;
    public FZNoScrollListView listViewClazz;
    public LinearLayout layoutMultiTask;
    public ViewGroup    layoutAddTask;

    public EditText       editDesc;
    public TextView       textDescNum;    // 描述字数
    public TextView       textRelease;    // 发布

    public CommonAdapter classAdapter;
    public CommonAdapter courseAdapter;
    public MenuDialog    menuDialog;

    /**
     * Courses passed in through KEY_COURSE_LIST. They are used once, to seed the shared selection
     * (see needInitCourses).
     */
    public List<FZTask.TaskCourse> taskCourses = new ArrayList<>();
    public TouchProgressView touchProgress;
    /**
     * 难度，1~5
     */
    public int difficulty;
    /**
     * getClassIds joins these ids for the subtitle search jump, and returns null while the list is
     * empty.
     */
    public List<String>              classIds            = new ArrayList<>();
    /**
     * Period rows in display order, matching the children of layoutMultiTask. getTaskTimes reads
     * times from these holders, while the release check reads tags on the child views.
     */
    public List<FZMultiTaskItemVH> multiTaskItems            = new ArrayList<>();
    /**
     * Cleared by the first refreshCourseList that finds passed-in courses, so later refreshes do
     * not add those courses to the shared selection again.
     */
    public boolean                                 needInitCourses            = true;


    /**
     * Opens the screen with only KEY_ID and the tracking source. With no course list and no
     * KEY_DIF, the grid shows only what the shared selection already holds, and the difficulty is
     * not preset.
     */
    public static OriginJump createJump(Context context, String id, String trackName) {
        return CommonHelper.originJumpWithString(context, FZPublishInsWorkActivity.class, "KEY_ID", id).putString("key_jump_from", trackName);
    }

    public static OriginJump createJumpWithCourses(Context context, String
            id, String title, String dif, ArrayList<FZTask.TaskCourse>
                                                           courses, String trackName) {
        // The course list travels as a Serializable, and onCreate casts it back to ArrayList, so
        // callers must pass an ArrayList.
        return CommonHelper.originJumpWithString(context, FZPublishInsWorkActivity.class, "key_jump_from", trackName).putString("KEY_ID", id).putString(
                "KEY_TITLE", title).putString("KEY_DIF", dif).putSerializable("KEY_COURSE_LIST", (Serializable) courses);
    }

    /**
     * Lets the class adapter reach mPresenter from outside the activity.
     */
    public static IBasePresenter getPresenter(FZPublishInsWorkActivity activity) {
        return activity.mPresenter;
    }

    @Override
    public String getTrackName() {
        return "布置活动";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initData, which reads mDif.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.child_class_activity_publish_ins_work);
        mTvTitle.setText("布置活动");
        // Without this extra, taskCourses stays the empty list it was initialised with, so no
        // courses are seeded.
        if (getIntent().getSerializableExtra("KEY_COURSE_LIST") != null) {
            taskCourses = (ArrayList<FZTask.TaskCourse>) getIntent().getSerializableExtra("KEY_COURSE_LIST");
        }
        // The presenter has to exist before initData, which takes getClasses() from it for the
        // class adapter.
        mPresenter = new FZPublishInsWorkPresenter(this);
        // Registering here lets onEvent refresh the grid. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // loadClasses runs before the adapters exist. refreshClassAdapter checks classAdapter for
        // null, so a callback that arrives this early does nothing.
        mPresenter.loadClasses();
        findView();
        initData();
    }

    private void findView() {
        ViewGroup root = (ViewGroup) findViewById(R.id.layoutRoot);
        textSelectNum = (TextView) findViewById(R.id.textSelectNum);
        gridViewCourses = (FZNoScrollGridView) findViewById(R.id.gridViewCourses);
        listViewClazz = (FZNoScrollListView) findViewById(R.id.listViewClazz);
        editDesc = (EditText) findViewById(R.id.editDesc);
        textDescNum = (TextView) findViewById(R.id.textDescNum);
        textRelease = (TextView) findViewById(R.id.textRelease);
        layoutMultiTask = (LinearLayout) findViewById(R.id.layoutMultiTask);
        layoutAddTask = (ViewGroup) findViewById(R.id.layoutAddTask);
        touchProgress = (TouchProgressView) findViewById(R.id.touchProgress);

        textRelease.setOnClickListener(this);
        layoutAddTask.setOnClickListener(this);
    }

    private void initData() {
        // The grid adapter has to exist before refreshCourseList, which calls setDatas on it.
        courseAdapter = new FZPublishInsWorkActivity$3(this);
        gridViewCourses.setAdapter(courseAdapter);
        refreshCourseList();

        classAdapter = new FZPublishInsWorkActivity$4(this, ((FZPublishInsWorkContract.IPresenter) mPresenter).getClasses());
        listViewClazz.setAdapter(classAdapter);
        textDescNum.setText("0/100");
        editDesc.addTextChangedListener(new FZPublishInsWorkActivity$5(this));
        // The slider is preset only when a difficulty was passed in.
        if (!FZUtils.isEmptyString(mDif)) {
            difficulty = Integer.parseInt(mDif);
            int progress = 0;
            // Difficulty d maps to slider progress (d - 1) * 25, so 3 gives 50. Any other value
            // falls back to the middle, 50.
            switch (difficulty) {
                case 1:
                    progress = 0;
                    break;
                case 2:
                    progress = 25;
                    break;
                case 3:
                    progress = 50;
                    break;
                case 4:
                    progress = 75;
                    break;
                case 5:
                    progress = 100;
                    break;
                default:
                    progress = 50;
                    break;
            }
            touchProgress.setInitialProgress(progress, Integer.parseInt(mDif) - 1);//发布的difficulty是从1到5，而progressview返回的是0~4，所以手动减1.
        }
        // Every screen starts with one period row, and addMultiTask gives that row its default
        // end.
        addMultiTask();
    }

    /**
     * 每次进来都得刷新课程列表
     */
    public void refreshCourseList() {
        // The grid is rebuilt from the shared selection on every call, so changes made to that
        // singleton show up without any bookkeeping here.
        List<FZICourseVideo> datas = new ArrayList<>();
        if (!taskCourses.isEmpty() && needInitCourses) {//只在第一次用传入的课程初始化源数据
            needInitCourses = false;
            // The converted courses go into the shared singleton rather than a local list, so they
            // stay until onDestroy resets it.
            ModuleClassGlobalData.getInstance().addAll(convertTaskCourse(taskCourses));
        }
        for (FZICourseVideo video : ModuleClassGlobalData.getInstance().selectedVideos) {
            datas.add(video);
        }
        // The grid always gets one entry more than the selection, ending with a null-id course.
        // With two selected courses the adapter receives three entries.
        HomeWrapperCourse addCourse = new HomeWrapperCourse();
        addCourse.id = null;
        datas.add(addCourse);
        courseAdapter.setDatas(datas);
    }

    /**
     * 把任务课程转换成课程列表数据
     */
    private List convertTaskCourse(List<FZTask.TaskCourse> courses) {
        List result = new ArrayList<>();
        // Null or empty input gives an empty list. An is_vip of 1 or more marks the course as VIP.
        if (courses != null && courses.size() > 0) {
            for (FZTask.TaskCourse course : courses) {
                FZHomeWrapperCourse wrapperCourse = new FZHomeWrapperCourse();
                wrapperCourse.id = course.course_id;
                wrapperCourse.pic = course.img;
                wrapperCourse.title = course.course_name;
                wrapperCourse.setIsVipCourse(course.is_vip >= 1);
                result.add(wrapperCourse);
            }
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes run on every resume, because a screen opened from here may have changed
        // the shared selection.
        refreshSelectNum();
        refreshCourseList();
    }

    @Override
    public void onAddClick() {
        // The dialog is built on the first tap and reused after that.
        if (menuDialog == null) {
            menuDialog = new MenuDialog(this).setMenuItems(new String[]{"配音单查找", "标题查找", "字幕查找", "主题视频"}).setOnItemClickListener(new MenuDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int index, View view) {
                    // The index follows the menu item order: dubbing-list, title and subtitle
                    // searches, then theme videos. Only the first item is tracked through
                    // trackHomeworkClick; the other three go through statisticsActivity.
                    switch (index) {
                        case 0:
                            AbsReleaseTaskActivity.trackHomeworkClick("配音单查找");
                            FZClassChooseDubbingActivity.createJump(FZPublishInsWorkActivity.this).jump();
                            break;
                        case 1:
                            statisticsActivity(FZPublishInsWorkActivity.this, "标题查找");
                            FZInsChooseVideoActivity.createJump(FZPublishInsWorkActivity.this, "").jump();
                            break;
                        case 2:
                            statisticsActivity(FZPublishInsWorkActivity.this, "字幕查找");
                            // getClassIds passes null here when no class id has been collected.
                            SelectWordActivity.createJump(FZPublishInsWorkActivity.this, getClassIds(), getTrackName()).jump();
                            break;
                        case 3:
                            statisticsActivity(FZPublishInsWorkActivity.this, "主题视频");
                            FZTaskPlanListActivity.createJump(FZPublishInsWorkActivity.this, getTrackName()).jump();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        menuDialog.show();
    }

    @Override
    public void onNumClick(final FZICourseVideo courseVideo) {
        // The chosen count is written onto the course object itself, so the grid only needs
        // notifyDataSetChanged to show it.
        new FZShowNumSelectPopup(mActivity, new FZShowNumSelectPopup.Callback() {
            @Override
            public void onNumberSelected(String classCount) {
                // Only these four course types carry classCount. Any other type is left unchanged,
                // but the grid still redraws.
                if (courseVideo instanceof SrtSearchResult) {
                    ((SrtSearchResult) courseVideo).classCount = classCount;
                } else if (courseVideo instanceof FZTaskCourseListBean) {
                    ((FZTaskCourseListBean) courseVideo).classCount = classCount;
                } else if (courseVideo instanceof FZAlbumCourse) {
                    ((FZAlbumCourse) courseVideo).classCount = classCount;
                } else if (courseVideo instanceof FZDubbingCourseBean) {
                    ((FZDubbingCourseBean) courseVideo).classCount = classCount;
                }
                courseAdapter.notifyDataSetChanged();
            }
        }).showAtLocation(textSelectNum, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Delivered on the main thread because refreshCourseList touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventUpdateTaskCourse event) {
        refreshCourseList();
    }

    @Override
    public void showMessage(String message) {
        FZToast.showShortToast(this, message);
    }

    @Override
    public void showToast(String msg) {
        FZToast.showShortToast(this, msg);
    }

    @Override
    public void showToast(int resId) {
        FZToast.showShortToast(this, mActivity.getResources().getString(resId));
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setPresenter(FZPublishInsWorkContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showPublishSuccess(FZReleaseTaskSucBean data, String names, long count) {
        onReleaseSuccess(data, names, count);
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    /**
     * The time the presenter hands to the success page: the end of the first task period.
     */
    @Override
    public long getVideoCount() {
        return getFirstEndTime();
    }

    @Override
    public void refreshClasses() {
        refreshClassAdapter();
    }

    @Override
    public void refreshClassAdapter() {
        if (classAdapter != null) {
            classAdapter.notifyDataSetChanged();
        }
    }

    private void refreshSelectNum() {
        // Counts only the selected courses, without the extra null-id entry that the grid
        // receives.
        textSelectNum.setText(String.format(getResources().getString(R.string.child_class_selectcoursenum), ModuleClassGlobalData.getInstance().selectedVideos.size()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The release checks run in order and stop at the first failure: courses first, then
        // classes, then each period's start not after its end.
        if (v.getId() == R.id.textRelease) {
            if (ModuleClassGlobalData.getInstance().selectedVideos.size() <= 0) {
                FZToast.showShortToast(this, "您还没有选择课程!");
                // Each early return records the click itself, because the tracking call at the end
                // of the method is skipped.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A null result from the presenter is treated as no class ticked.
            if (mPresenter.getSelectedIds() == null) {
                FZToast.showShortToast(this, "您还没有选择班级!");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //检查时间是否合法
            for (int i = 0; i < layoutMultiTask.getChildCount(); i++) {
                View childAt = layoutMultiTask.getChildAt(i);
                MultiTaskTime task = new MultiTaskTime();
                // Tags hold milliseconds and are compared as seconds. Rows are numbered from 1 in
                // the message, so a bad second row is reported as task 2.
                task.mStartTime = (long) childAt.findViewById(R.id.mTvStartTime).getTag() / 1000;
                task.mEndTime = (long) childAt.findViewById(R.id.mTvEndTime).getTag() / 1000;
                if (task.mStartTime > task.mEndTime) {
                    FZToast.showShortToast(this, CommonHelper.newBuilderOf("活动任务").append(i + 1).append("截止时间小于发布时间").toString());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }

            // Slider steps 0, 25, 50, 75 and 100 become difficulty 1 to 5. Any other value falls
            // back to 3.
            switch (touchProgress.getFixProgress()) {
                case 0:
                    difficulty = 1;
                    break;
                case 25:
                    difficulty = 2;
                    break;
                case 50:
                    difficulty = 3;
                    break;
                case 75:
                    difficulty = 4;
                    break;
                case 100:
                    difficulty = 5;
                    break;
                default:
                    difficulty = 3;
                    break;
            }
            // The description is trimmed, so text made only of whitespace is sent as empty.
            mPresenter.publish(getTaskTimesJson(), difficulty, editDesc.getText().toString().trim());
        } else if (v == layoutAddTask) {
            // The add row is matched by view identity, while the release button is matched by id.
            addMultiTask();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void addMultiTask() {
        // At most ten period rows are allowed. An eleventh tap only shows a toast.
        if (layoutMultiTask.getChildCount() >= 10) {
            FZToast.showShortToast(mActivity, "最多重复10次任务哦");
            return;
        }
        final FZMultiTaskItemVH itemVh = new FZMultiTaskItemVH(layoutMultiTask, new FZMultiTaskItemVH.Callback() {
            @Override
            public void onItemDelete(FZMultiTaskItemVH vh, int index) {
                // Removes the row from both the holder list and the layout, then renumbers the
                // remaining rows. Any exception, such as one from an index outside the layout, is
                // swallowed.
                try {
                    multiTaskItems.remove(vh);
                    layoutMultiTask.removeViewAt(index);
                    updateTaskList();
                } catch (Exception e) {
                }
            }
        });
        itemVh.bindView(mActivity);
        if (layoutMultiTask.getChildCount() == 0) {//第一条默认截止时间为后天的23:59:59
            // A start of -1 marks the first row as starting now; getTaskTimes turns it into the
            // current time.
            itemVh.startTime = -1;
            // 172800000 ms is two days. The date of now plus two days is kept and the time is
            // replaced, so opening at 10:00 on the 5th gives an end of 23:59:59 on the 7th.
            itemVh.endTime = System.currentTimeMillis() + 172800000L;
            int year = FZUtils.getYear(itemVh.endTime);
            int month = FZUtils.getMonth(itemVh.endTime) - 1;//calendar的月份从0开始
            Date date = new Date(itemVh.endTime);  //将时间戳转换成Date型
            Calendar calendar = Calendar.getInstance(); //获得Calendar对象
            calendar.setTime(date);  //将Date赋给Calendar
            int mDay = calendar.get(Calendar.DATE);   //然后再通过get（）取出Calendar中的日
            int mHour = 23;//设置每天的几点
            int mMinute = 59;//设置每天的几分
            int second = 59;
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(year, month, mDay, mHour, mMinute, second);
            itemVh.endTime = endCalendar.getTime().getTime();//获得毫秒数
        } else {//第一条以后的
            itemVh.startTime = (long) layoutMultiTask.getChildAt(layoutMultiTask.getChildCount() - 1).findViewById(R.id.mTvStartTime).getTag() + 86400000L;//上一条的开始时间+1天
            itemVh.endTime = (long) layoutMultiTask.getChildAt(layoutMultiTask.getChildCount() - 1).findViewById(R.id.mTvEndTime).getTag() + 86400000L;
            if (itemVh.endTime < itemVh.startTime) {//是我们的截止时间小于我们的开始时间的时候
                // Example: a shifted start of day 9 and a shifted end of day 8 become start day 9
                // and end day 10.
                itemVh.endTime = itemVh.startTime + 86400000L;
            }
        }
        // The current child count is the new row's index before it is attached, so the first row
        // is numbered 0.
        itemVh.updateView(null, layoutMultiTask.getChildCount());
        itemVh.attachTo(layoutMultiTask);
        multiTaskItems.add(itemVh);
        if (multiTaskItems.size() >= 2) { // 有至少2项时复制前一项的标题和显示状态
            FZMultiTaskItemVH from = (FZMultiTaskItemVH) CommonHelper.fromEndList(multiTaskItems, 2);
            if (from.customTitleEdit.getText() != null) {
                itemVh.customTitleEdit.setText(from.customTitleEdit.getText());
            }
            itemVh.customEditArea.setVisibility(from.customEditArea.getVisibility());
            // tipText copies customEditArea's visibility rather than its own, which keeps the two
            // in step with the copied row.
            itemVh.tipText.setVisibility(from.customEditArea.getVisibility());
        }
    }

    private void updateTaskList() {
        // Rows are renumbered by their list position. Deleting the first of three rows makes the
        // remaining two 0 and 1.
        for (int i = 0; i < multiTaskItems.size(); i++) {
            multiTaskItems.get(i).updateView(null, i);
        }
    }

    /**
     * 得到所有选用的班级id
     */
    private String getClassIds() {
        // Returns null instead of an empty string when nothing has been collected. Otherwise the
        // ids are comma-joined, so ["3", "7"] gives "3,7".
        if (Utils.isListEmpty(classIds)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < classIds.size(); i++) {
            sb.append(classIds.get(i) + (i == classIds.size() - 1 ? "" : ","));
        }
        FZLogger.debug(TAG, CommonHelper.newBuilderOf("选中班级列表id == ").append(sb.toString()).toString());
        return sb.toString();
    }

    @Override
    public void onCourseClick(FZICourseVideo courseVideo) {
        // Null courses and empty ids are ignored, so no preview is opened without an id.
        if (courseVideo == null || TextUtils.isEmpty(courseVideo.getId())) {
            return;
        }
        Intent intent = ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, courseVideo.getId(), null, null);
        new OriginJump(mActivity, intent).jump();
    }

    @Override
    public void onCloseClick(FZICourseVideo courseVideo) {
        // The course is removed from the shared selection first, then the grid and the count are
        // rebuilt so both show the removal.
        ModuleClassGlobalData.getInstance().remove(courseVideo);
        refreshCourseList();
        courseAdapter.notifyDataSetChanged();
        refreshSelectNum();
    }

    /**
     * 获取多种任务期限
     */
    private List<MultiTaskTime> getTaskTimes() {
        List<MultiTaskTime> list = new ArrayList<>();
        for (int i = 0; i < multiTaskItems.size(); i++) {
            FZMultiTaskItemVH itemVH = multiTaskItems.get(i);
            MultiTaskTime task = new MultiTaskTime();
            task.mStartTime = itemVH.startTime / 1000;
            // Integer division turns the first row's -1 into 0, and 0 is replaced with the current
            // time in seconds.
            if (task.mStartTime == 0) {
                task.mStartTime = System.currentTimeMillis() / 1000;
            }
            task.mEndTime = itemVH.endTime / 1000;
            // An empty custom title is sent as a single space.
            task.title = TextUtils.isEmpty(itemVH.customTitleEdit.getText()) ? " " : itemVH.customTitleEdit.getText().toString();
            list.add(task);
        }
        return list;
    }

    @Override
    public long getFirstEndTime() {
        // Converts the first period's end back to milliseconds, dropping the sub-second part. It
        // needs at least one row, and initData adds one.
        return getTaskTimes().get(0).mEndTime * 1000;
    }

    @Override
    protected void onDestroy() {
        // Clears the shared selection, task plan id, tag and plan flag so the next visit starts
        // fresh. Failures are swallowed so that super.onDestroy still runs.
        try {
            ModuleClassGlobalData.getInstance().reset();
            ClassSPUtil.setTaskPlanId(this, "");
            ModuleClassGlobalData.getInstance().tag = "";
            ClassSPUtil.setAddTaskPlanCourse(this, false);
            mPresenter.unsubscribe();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * 把多种任务期限拼接成提交用的字符串
     */
    private String getTaskTimesJson() {
        // Builds [[start,end ,"title"],...] in seconds. A single row with start 100, end 200 and
        // an empty title gives [[100,200 ," "]].
        List<MultiTaskTime> list = getTaskTimes();
        StringBuffer stringBuffer = new StringBuffer("[");
        for (int i = 0; i < list.size(); i++) {
            MultiTaskTime task = list.get(i);
            stringBuffer.append(CommonHelper.newBuilderOf("[").append(task.mStartTime).append(",").append(task.mEndTime).append(" ,\"").append(task.title).append("\"]").toString());
            if (i != list.size() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.append("]").toString();
    }

    @Override
    public void onReleaseSuccess(FZReleaseTaskSucBean sucBean, String taskTitle, long strTime) {
        // The broadcast is sent and the screen finishes even when sucBean is null; only the
        // success page depends on it.
        sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
        if (sucBean != null) {
            startActivity(FZReleaseSuccessActivity.createIntent(this,
                                                                sucBean, taskTitle, strTime));
        }
        finish();
    }

    /**
     * activity统计
     */
    public static void statisticsActivity(final FZPublishInsWorkActivity act, String urlStr) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            FZLogger.debug("make_homeword_click");
            properties.put("click_location", urlStr);
            properties.put("send_from", "app");
            // A tracking failure is swallowed, so the menu item still opens its screen afterwards.
            ClassProviderManager.getInstance().mTrackProvider.track("make_homeword_click", properties);
        } catch (Exception e) {
        }
    }

}
