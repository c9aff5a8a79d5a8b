/*
 * Builds and submits a homework task: the user picks courses (held in the shared
 * ModuleClassGlobalData singleton), one or more classes, start and end times, and a description of
 * up to 100 characters. onCreate injects the intent extras, binds the views, creates the presenter
 * and registers on EventBus, and only then asks for classes. Courses are found on other screens
 * opened from the filter menu. The grid is rebuilt from the global selection on resume, on
 * FZEventUpdateTaskCourse and after each add or removal. The release button validates the inputs
 * before submit; onReleaseSuccess broadcasts, opens the success screen and finishes, and onDestroy
 * clears the shared selection.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.childmodule.mclass.ui.publishwork.popup.FZShowNumSelectPopup;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.HomeWrapperCourse;
import com.fz.childmodule.mclass.data.eventbus.FZEventUpdateTaskCourse;
import com.fz.childmodule.mclass.ui.choosevideo.FZWorkChooseVideoActivity;
import com.fz.childmodule.mclass.ui.publishwork.vh.FZReleaseTaskClazzVH;
import com.fz.childmodule.mclass.ui.publishwork.vh.FZReleaseTaskCourseVH;
import com.fz.childmodule.mclass.ui.select_word.SelectWordActivity;
import com.fz.childmodule.mclass.ui.taskplans.FZTaskPlanListActivity;
import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.AbsTimePickerListener;
import com.fz.lib.childbase.widget.FZDateTimePicker;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.fz.lib.childbase.widget.FZNoScrollListView;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.logger.FZLogger;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：发布作业
 */

public class FZReleaseTaskActivity extends FZBaseActivity<FZReleaseTaskContract.IPresenter> implements TextWatcher,
        FZReleaseTaskContract.IView, FZReleaseTaskCourseVH.FZReleaseTaskCourseVHListener {
    @BindView(R2.id.layoutRoot)
    RelativeLayout layoutRoot;
    @BindView(R2.id.textSelectNum)
    TextView textSelectNum;
    @BindView(R2.id.gridViewCourses)
    FZNoScrollGridView gridViewCourses;
    @BindView(R2.id.textStartTime)
    TextView textStartTime;
    @BindView(R2.id.textEndTime)
    TextView textEndTime;
    @BindView(R2.id.listViewClazz)
    FZNoScrollListView listViewClazz;
    @BindView(R2.id.editDesc)
    EditText editDesc;
    @BindView(R2.id.textDescNum)
    TextView textDescNum;
    @BindView(R2.id.textRelease)
    TextView textRelease;

    /**
     * Filled by ARouter.inject in onCreate; both 0 and -1 mean that no class is preselected.
     */
    @Autowired(name = "KEY_GROUP_ID")
    int mGroupId;
    /**
     * Read from the 'key_id' extra at injection, then handed to the presenter and to the
     * title-search screen; null when the extra is absent.
     */
    @Autowired(name = "key_id")
    String mInsId;

    /**
     * courseAdapter holds the selected courses plus one trailing item; classAdapter holds the
     * classes the presenter delivers.
     */
    CommonAdapter courseAdapter;
    CommonAdapter classAdapter;
    private MenuDialog menuDialog;
    /**
     * Class ids as strings, kept in step with the presenter's getSelectedClasses map by the item
     * callbacks; contains checks keep out duplicates.
     */
    private List<String> selectedClassIds = new ArrayList<>();


    /**
     * Puts the group id under the same key that mGroupId is injected from, plus a jump-from
     * string.
     */
    public static OriginJump newOriginJump(Context from, int groupId, String jumpFrom) {
        return
                new OriginJump(from, FZReleaseTaskActivity.class)
                        .putInt("KEY_GROUP_ID", groupId)
                        .putString("key_jump_from", jumpFrom);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is built, so that mGroupId and mInsId hold
        // their values when they are passed to it.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.child_class_activity_release_task);
        // Binding needs the content view set first; the @BindView fields stay null until this
        // runs.
        ButterKnife.bind(this);
        mTvTitle.setText("布置作业");

        // 进入时默认班级
        if (mGroupId != 0 && mGroupId != -1) {
            // Only the id list gets the preset class here; the presenter receives mGroupId through
            // its constructor.
            selectedClassIds.add(String.valueOf(mGroupId));
        }

        // The presenter has to exist before initViews, which writes the default start and end
        // times into it.
        bindPresenter(new FZReleaseTaskPresenter(this, mGroupId, mInsId));
        EventBus.getDefault().register(this);
        initViews();
        mPresenter.loadClasses();
    }

    /**
     * Shared by onCreate and setPresenter, so a presenter assigned through the view contract
     * replaces the one made in onCreate.
     */
    public void bindPresenter(FZReleaseTaskContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setPresenter(FZReleaseTaskContract.IPresenter presenter) {
        bindPresenter(presenter);
    }

    private void initViews() {

        textDescNum.setText("0/100");

        Calendar start = Calendar.getInstance();
        // The default start is the current moment, stored in the presenter as Unix seconds and
        // labelled as immediate release.
        mPresenter.setStartTime(start.getTimeInMillis()/1000L);
        // The year is read before the shift below, because end is the same Calendar object as
        // start, not a copy.
        int year = start.get(Calendar.YEAR);

        textStartTime.setText("立即发布");

        Calendar end = start;
        // The default deadline is three days later: 3*24*60*60*1000 = 259,200,000 ms.
        end.setTimeInMillis(end.getTimeInMillis() + 3 * 24 * 60 * 60 * 1000L);
        mPresenter.setEndTime(end.getTimeInMillis()/1000L);

        // The year is shown only when the deadline falls in a later year; a start on Dec 30 gives
        // a Jan 2 deadline, which is shown as yyyy-MM-dd HH:mm.
        if (year == end.get(Calendar.YEAR)) {
            textEndTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(end.getTime()));
        } else {
            textEndTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(end.getTime()));
        }

        // Each grid cell reports add, close, click and count taps back to this activity as its
        // FZReleaseTaskCourseVHListener.
        courseAdapter = new CommonAdapter<FZICourseVideo>() {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int i) {
                return new FZReleaseTaskCourseVH(FZReleaseTaskActivity.this, FZReleaseTaskActivity.this);
            }
        };
        gridViewCourses.setAdapter(courseAdapter);
        // Fills the grid at once, so it shows at least the trailing item even before any course is
        // picked.
        refreshCourseList();

        classAdapter = new CommonAdapter<FZClassBean>() {
            @Override
            public BaseViewHolder<FZClassBean> createViewHolder(int i) {
                return new FZReleaseTaskClazzVH(new FZReleaseTaskClazzVH.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(FZClassBean classBean) {
                        // Selecting updates the id list and the presenter's map together; because
                        // of the contains check, selecting the same class again does nothing.
                        if (!selectedClassIds.contains(String.valueOf(classBean.id))) {
                            selectedClassIds.add(String.valueOf(classBean.id));
                            mPresenter.getSelectedClasses().put(String.valueOf(classBean.id), classBean);
                            FZLogger.debug("FZReleaseTaskActivity", "选中  onItemSelected, classBean.id == " + classBean.id);
                        }
                    }

                    @Override
                    public void onItemUnSelected(FZClassBean classBean) {
                        // Unselecting removes the id from both; if the id is not in the list, the
                        // map is left untouched as well.
                        if (selectedClassIds.contains(String.valueOf(classBean.id))) {
                            selectedClassIds.remove(String.valueOf(classBean.id));
                            mPresenter.getSelectedClasses().remove(String.valueOf(classBean.id));
                            FZLogger.debug("FZReleaseTaskActivity", "移除  onItemUnSelected, classBean.id == " + classBean.id);
                        }
                    }
                });
            }
        };
        listViewClazz.setAdapter(classAdapter);

        // The activity watches its own description box to enforce the 100-character limit.
        editDesc.addTextChangedListener(this);
    }

    @OnClick({R2.id.layoutStartTime, R2.id.layoutEndTime, R2.id.textRelease})
    public void onClick(View view) {
        if (view.getId() == R.id.layoutStartTime) {
            FZDateTimePicker timePicker = new FZDateTimePicker(this, 3, new AbsTimePickerListener() {
                @Override
                public void onTimeStringSelected(String time) {

                }

                @Override
                public void onTimeSelected(long selectTime, String yearString, String monthString, String dayString, String hourString, String minString) {
                    // A one-minute grace applies: a pick of 10:00 made at 10:00:30 passes, since
                    // 10:00 plus 60 s is not before 10:00:30.
                    if(selectTime + 60 * 1000L < System.currentTimeMillis()){
                        FZToast.showShortToast(mActivity, "发布时间不得小于当前时间");
                        return;
                    }
                    textStartTime.setText(monthString + "-" + dayString + " " + hourString + ":" + minString);
                    // Stored in seconds; the label is built from the picker's month, day, hour and
                    // minute strings.
                    mPresenter.setStartTime(selectTime/1000L);
                }
            });
            Calendar nowCalendar = Calendar.getInstance();
            // The picker opens at the stored start and falls back to now when it is 0.
            if (mPresenter.getStartTime() == 0) {
                nowCalendar.setTimeInMillis(System.currentTimeMillis());
            }else{
                nowCalendar.setTimeInMillis(mPresenter.getStartTime()*1000L);
            }

            // Calendar months are 0-based while the picker is given 1-based months, hence the +1
            // here and in the selected date.
            timePicker.setRangeStart(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH)+1, nowCalendar.get(Calendar.DAY_OF_MONTH));
            timePicker.setSelectedDateTime(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH)+1, nowCalendar.get(Calendar.DAY_OF_MONTH),
                    nowCalendar.get(Calendar.HOUR_OF_DAY), nowCalendar.get(Calendar.MINUTE));
            timePicker.show();
        } else if (view.getId() == R.id.layoutEndTime) {
            FZDateTimePicker timePicker = new FZDateTimePicker(this, 3, new AbsTimePickerListener() {
                @Override
                public void onTimeStringSelected(String time) {

                }

                @Override
                public void onTimeSelected(long selectTime, String yearString, String monthString, String dayString, String hourString, String minString) {
                    // Same one-minute grace as for the start time.
                    if(selectTime + 60 * 1000L < System.currentTimeMillis()){
                        FZToast.showShortToast(mActivity, "截止时间不得小于当前时间");
                        return;
                    }

                    // When a start is set, the deadline must be strictly later in whole seconds;
                    // equal values are rejected.
                    if(mPresenter.getStartTime() !=0 && mPresenter.getStartTime() >= (selectTime/1000L)){
                        FZToast.showShortToast(mActivity, "截止时间不得大于开始时间");
                        return;
                    }

                    textEndTime.setText(monthString + "-" + dayString + " " + hourString + ":" + minString);
                    mPresenter.setEndTime(selectTime/1000L);
                }
            });
            Calendar nowCalendar = Calendar.getInstance();
            // The range end is 180 days from now (15,552,000,000 ms), taken before nowCalendar is
            // reused for the initial selection.
            nowCalendar.setTime(new Date(System.currentTimeMillis() + 180 * 24 * 60 * 60 * 1000L));

            timePicker.setRangeEnd(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH)+1, nowCalendar.get(Calendar.DAY_OF_MONTH));

            // Opens at the stored deadline; the two-day fallback applies only when it is 0.
            if(mPresenter.getEndTime() != 0){
                nowCalendar.setTimeInMillis(mPresenter.getEndTime()*1000L);
            }else {
                nowCalendar.setTime(new Date(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000L));
            }
            timePicker.setSelectedDateTime(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH)+1, nowCalendar.get(Calendar.DAY_OF_MONTH),
                    nowCalendar.get(Calendar.HOUR_OF_DAY), nowCalendar.get(Calendar.MINUTE));
            timePicker.show();
        } else if (view.getId() == R.id.textRelease) {

            int descCount = editDesc.getText().toString().trim().length();

            // The checks run in a fixed order and stop at the first failure: courses, classes,
            // start before end, then end after now.
            if(ModuleClassGlobalData.getInstance().count() <= 0){
                FZToast.showShortToast(this, "您还没有选择课程!");
                return;
            }

            // Counts the presenter's map rather than selectedClassIds, so the preset id added in
            // onCreate is not counted by this check.
            if(mPresenter.getSelectedClasses().size() <= 0){
                FZToast.showShortToast(this, "您还没有选择班级！");
                return;
            }

            // Both sides are seconds, and equal times fail.
            if(mPresenter.getEndTime() <= mPresenter.getStartTime()){
                FZToast.showShortToast(this, "作业发布时间必须早于截止时间哦~");
                return;
            }


            // Now is converted to seconds to match the stored deadline, which may have passed
            // while the screen stayed open.
            if(mPresenter.getEndTime() <= System.currentTimeMillis()/1000L){
                FZToast.showShortToast(this, "作业截止时间必须晚于当前时间哦~");
                return;
            }


            mPresenter.submit();
        }
    }


    /**
     * Adding and removing both go through the shared global selection, then rebuild the grid and
     * the count label from it.
     */
    @Override
    public void onCourseAdded(FZICourseVideo courseVideo) {
        ModuleClassGlobalData.getInstance().add(courseVideo);
        refreshCourseList();
        courseAdapter.notifyDataSetChanged();
        updateSelectNum();
    }

    @Override
    public void onCloseClick(FZICourseVideo courseVideo) {
        ModuleClassGlobalData.getInstance().remove(courseVideo);
        refreshCourseList();
        courseAdapter.notifyDataSetChanged();
        updateSelectNum();
    }

    @Override
    public void onCourseClick(FZICourseVideo courseVideo) {
        previewCourseSrt(courseVideo);
    }

    @Override
    public void onAddClick() {
        showFilterMenu();
    }

    @Override
    public void onNumClick(final FZICourseVideo courseVideo) {
        // The count popup is anchored to the bottom of the root layout; the chosen value is stored
        // as a string on the course object itself.
        new FZShowNumSelectPopup(mActivity, new FZShowNumSelectPopup.Callback() {
            @Override
            public void onNumberSelected(String num) {
                // Only these course types carry a class count; the grid is redrawn either way.
                if (courseVideo instanceof SrtSearchResult) {
                    ((SrtSearchResult) courseVideo).classCount = num;
                } else if (courseVideo instanceof FZTaskCourseListBean) {
                    ((FZTaskCourseListBean) courseVideo).classCount = num;
                } else if (courseVideo instanceof FZAlbumCourse) {
                    ((FZAlbumCourse) courseVideo).classCount = num;
                } else if (courseVideo instanceof FZDubbingCourseBean) {
                    ((FZDubbingCourseBean) courseVideo).classCount = num;
                }
                courseAdapter.notifyDataSetChanged();
            }
        }).showAtLocation(layoutRoot, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void previewCourseSrt(FZICourseVideo courseVideo) {
        // Courses with an empty id, such as the null-id trailing item, open no preview.
        if(courseVideo != null && !TextUtils.isEmpty(courseVideo.getId())){
            Intent intent = ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, courseVideo.getId(), null, null);
            new OriginJump(mActivity, intent).jump();
        }
    }

    @Override
    public void showFilterMenu() {
        // Built on first use and reused afterwards; indexes 0, 1 and 2 open title search, subtitle
        // search and the task plan list.
        if(menuDialog == null){
            menuDialog = new MenuDialog(this)
                    .setItems(new String[]{"标题查找", "字幕查找", "主题视频"})
                    .setOnItemClickListener(new MenuDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int index, View item) {
                            switch (index) {
                                case 0:
                                    trackClick("标题查找");
                                    FZWorkChooseVideoActivity.newOriginJump(FZReleaseTaskActivity.this, mInsId, getTrackName()).jump();
                                    break;
                                case 1:
                                    trackClick("字幕查找");
                                    // Subtitle search gets the selected class ids joined with
                                    // commas, or null when none are selected.
                                    SelectWordActivity.createJump(FZReleaseTaskActivity.this, getSelectedClassIdsText(), getTrackName()).jump();
                                    break;
                                case 2://主题视频
                                    trackClick("主题视频");
                                    FZTaskPlanListActivity.createJump(FZReleaseTaskActivity.this, getTrackName()).jump();
                                    break;
                            }
                        }
                    });
        }
        menuDialog.show();
    }

    /**
     * Any exception from tracking is swallowed, so a menu tap still navigates.
     */
    private void trackClick(String itemName){
        try {
            HashMap<String, Object> trackMap = new HashMap<>();
            FZLogger.debug("make_homeword_click");
            trackMap.put("click_location", itemName);
            trackMap.put("send_from", "app");
            ClassProviderManager.getInstance().mTrackProvider.track("make_homeword_click", trackMap);
        }catch (Exception e){/**/}
    }

    /**
     * The global selection can change while other screens are on top, so the count and the grid
     * are redrawn on each return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateSelectNum();
        refreshCourseList();

    }

    /**
     * 清空用户当前选择课程
     */
    @Override
    protected void onDestroy() {
        // Clears the shared selection and the stored values so the next task starts empty; any
        // exception is swallowed so that super.onDestroy still runs.
        try {
            ModuleClassGlobalData.getInstance().reset();
            ClassSPUtil.putString(this, "");
            ModuleClassGlobalData.getInstance().tag = "";
            ClassSPUtil.putBoolean(this, false);
            mPresenter.unsubscribe();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
    /**/
        }
        super.onDestroy();
    }

    /**
     * The adapter gets a fresh list, not the shared one, with a HomeWrapperCourse with a null id
     * appended last; two picked courses give three cells.
     */
    public void refreshCourseList() {
        List<FZICourseVideo> videos = new ArrayList<FZICourseVideo>();
        for (FZICourseVideo courseVideo : ModuleClassGlobalData.getInstance().selectedVideos) {
            videos.add(courseVideo);
        }

        HomeWrapperCourse wrap = new HomeWrapperCourse();
        wrap.id = null;
        videos.add(wrap);
        courseAdapter.setData(videos);
    }

    /**
     * Delivered on the main thread, so the grid can be rebuilt directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventUpdateTaskCourse event) {
        refreshCourseList();
    }

    /**
     * Formats the global selection count into the selected-course string resource.
     */
    private void updateSelectNum() {
        textSelectNum.setText(String.format(getResources().getString(R.string
                        .child_class_selectcoursenum),
                ModuleClassGlobalData.getInstance().count()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as length 0.
        int length = 0;
        if (s != null) {
            length = s.toString().length();
        }

        // Text over 100 characters is cut back to 100; the setText call fires this watcher again
        // with length 100, which passes without a second toast.
        if (length > 100) {
            editDesc.setText(s.toString().substring(0, 100));
            length = 100;
            FZToast.showShortToast(this, "详情文字不能超过100字!");
        }
        // Shows how many characters remain; 30 typed gives 70/100.
        textDescNum.setText(String.valueOf((100 - length) + "/" + 100));
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(int toastRes) {

    }

    @Override
    public void showToast(String msg) {
        FZToast.showShortToast(this, msg);
    }

    @Override
    public void showMessage(String msg) {
        FZToast.showShortToast(this, msg);
    }

    /**
     * Skipped when the adapter is not yet made; initViews creates it before loadClasses is
     * called.
     */
    @Override
    public void showClassList(List<FZClassBean> classList) {
        if (classAdapter != null) {
            classAdapter.setData(classList);
        }
    }

    @Override
    public void showClasses(List<FZClassBean> classes) {
        showClassList(classes);
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    /**
     * Returns the trimmed description, so whitespace-only input yields an empty string.
     */
    @Override
    public String getContent() {
        return getDescription();
    }

    @Override
    public String getDescription() {
        return editDesc.getText().toString().trim();
    }


    @Override
    public void onReleaseSuccess(FZReleaseTaskSucBean releaseSuccessBean, String jumpFrom, long baseId) {
        // The broadcast goes out before the null check, so it is sent even when no success data
        // came back; the screen finishes in both cases.
        sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));

        if (releaseSuccessBean != null) {
            Intent intent = FZReleaseSuccessActivity.createIntent(this, releaseSuccessBean, jumpFrom, baseId);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public String getTrackName() {
        return "布置作业";
    }

    /**
     * Joins the ids with commas and no trailing separator: ["12","34"] gives "12,34"; an empty
     * list gives null.
     */
    private String getSelectedClassIdsText(){
        if(Utils.isEmpty(selectedClassIds)){
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < selectedClassIds.size(); i++){
            builder.append(selectedClassIds.get(i) + (i == selectedClassIds.size() - 1 ? "" : ","));
        }

        FZLogger.debug("FZReleaseTaskActivity", "选中班级列表id == " + builder.toString());
        return builder.toString();
    }

}
